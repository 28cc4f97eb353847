/*
 * Shows a centered loading popup with a spinner, a message and a progress bar. Callers set message
 * and cancelable, call show() to build a fresh dialog, and close it with dismiss() or the listener
 * classes. Unlike the full-screen variant, the colors here do not switch on r.S0.
 */
package c.c.y.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.b.k.r;

import app.ui2.AnimationRes;
import app.ui2.ColorRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.ui2.WidgetIdRes;

public class LoadingPopup
{
	public Activity activity;
	public Dialog dialog;
	public ImageView spinner;
	public TextView messageView;
	public String message;
	public ProgressBar progressBar;
	public Button closeButton, actionButton;
	public boolean cancelable=true;

	public LoadingPopup(Activity a)
	{
		activity = a;
	}
	
	public void show()
	{
		dialog = r.q0(activity, StyleIds.dialogAnimFadeInOut);
		dialog.setContentView(LayoutIds.action_sheet_popup);
		// When cancelable is true, the back key and a tap on the outer layout both close the
		// popup. Otherwise the back key is blocked and the outer layout gets no listener here.
		dialog.setCancelable(cancelable);

		if (cancelable)
			dialog.findViewById(WidgetIdRes.layoutParent).setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View p)
					{
						dismiss();
					}
				});

		spinner = (ImageView)dialog.findViewById(WidgetIdRes.ivSpinner);
		messageView = (TextView)dialog.findViewById(WidgetIdRes.tvMessage);
		progressBar = (ProgressBar)dialog.findViewById(WidgetIdRes.pbProgress);
		closeButton = (Button)dialog.findViewById(WidgetIdRes.btClose);
		actionButton = (Button)dialog.findViewById(WidgetIdRes.btAction);

		// When r.U0 is true for message, it becomes the processing string and stays in the field
		// for later shows.
		if (r.U0(message))
			message = activity.getString(StringIds.processing);
		messageView.setText(message);
	
		r.T1(activity, spinner);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			progressBar.getProgressDrawable().setTint(r.Y(activity, ColorRes.border));
			progressBar.setProgressTintList(ColorStateList.valueOf(r.S(activity)));
		}
		closeButton.setTextColor(r.S(activity));
		actionButton.setTextColor(r.S(activity));
	
		r.d2(activity, spinner, AnimationRes.rotate_spinner);
		dialog.show();
	}
	
	/**
	 * Does nothing before show(); after that, dismisses the most recently created dialog.
	 */
	public void dismiss()
	{
		if (dialog != null)
		{
			dialog.dismiss();
		}
	}
}
