/*
 * Builds a full-screen popup from a fixed layout holding a spinner, a message, a progress bar,
 * close, action and optional cancel buttons, an optional check box and an ad view. Callers set the
 * public fields and then call show(). show() creates a new dialog, wires the optional parts, sizes
 * the content area, colors each view by r.S0 and shows the dialog. The widget fields are filled
 * only by show(), so they stay null until then.
 */
package c.c.y.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.b.k.r;

import app.ui2.AnimationRes;
import app.ui2.ColorRes;
import app.ui2.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.ui2.WidgetIdRes;

import com.drasazo.thunstudio.R;
import com.google.android.gms.ads.AdView;

/**
 * Full-screen variant. message, cancelText, cancelListener, dontShowText, dontShowListener and
 * cancelable are read only in show().
 */
public class FullPopup
{
	public Activity activity;
	public Dialog dialog;
	public ImageView spinner;
	
	public TextView messageView;
	public String message;

	public ProgressBar progressBar;

	/**
	 * Filled by show(). Close and action get no click listener there, and cancel stays hidden
	 * unless cancelListener is set.
	 */
	public Button closeButton, actionButton, cancelButton;
	public boolean cancelable=true;
    public String cancelText;
    public View.OnClickListener cancelListener;
	// A "don't show this again" check box (dontShowBox) appears only when dontShowListener is set.
	public String dontShowText;
	public CompoundButton.OnCheckedChangeListener dontShowListener;
	public CheckBox dontShowBox;

	public FullPopup(Activity a)
	{
		activity = a;
	}
	
	public void show()
	{
		dialog = r.q0(activity, StyleIds.dialogAnimFadeInOut);
		dialog.setContentView(LayoutIds.action_sheet_popup_full);
		dialog.setCancelable(cancelable);

        View contentLayout = dialog.findViewById(WidgetIdRes.layoutContent);   
        View contentMainLayout = dialog.findViewById(WidgetIdRes.layoutContentMain);
        
		spinner = (ImageView)dialog.findViewById(WidgetIdRes.ivSpinner);
		messageView = (TextView)dialog.findViewById(WidgetIdRes.tvMessage);
		progressBar = (ProgressBar)dialog.findViewById(WidgetIdRes.pbProgress);
		closeButton = (Button)dialog.findViewById(WidgetIdRes.btClose);
		actionButton = (Button)dialog.findViewById(WidgetIdRes.btAction);
        cancelButton = (Button)dialog.findViewById(WidgetIdRes.btCancel);

		// When r.U0 is true for message, it is replaced by the processing string and written back
		// to the field, so later shows keep that text.
		if (r.U0(message))
			message = activity.getString(StringIds.processing);
		messageView.setText(message);

        // cancelText replaces the layout's button text only when r.U0 is false for it.
        if (cancelListener != null)
        {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(cancelListener);
            if (!r.U0(cancelText))
                cancelButton.setText(cancelText);
        }

        dontShowBox = (CheckBox)dialog.findViewById(R.id.cbDontShow);
        if (dontShowListener != null)
        {
            dontShowBox.setVisibility(View.VISIBLE);
            dontShowBox.setOnCheckedChangeListener(dontShowListener);
            if (!r.U0(dontShowText))
                dontShowBox.setText(dontShowText);
            r.Q1(activity, dontShowBox);
        }
        
        // content area takes two fifths of the screen height
	    float heightScreen=activity.getResources().getDisplayMetrics().heightPixels;
        // The cast applies before the division, so the math is integer: a 1921-pixel screen gives
        // 1921/5 = 384, times 2 = 768.
        int layoutHeight=(int)heightScreen/5*2;
        contentLayout.getLayoutParams().height=layoutHeight;
        contentLayout.requestLayout();
        
        r.y1(activity, dialog.findViewById(WidgetIdRes.layoutParent));
        r.A1(activity, dialog.findViewById(WidgetIdRes.viewLine));
        r.I1(activity, spinner);
        r.Q1(activity, messageView);
		// setTint and setProgressTintList need API 21, so older devices keep the layout's progress
		// colors.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			progressBar.getProgressDrawable().setTint(r.Y(activity, r.S0(activity) ? ColorRes.border : ColorRes.borderDark));
			progressBar.setProgressTintList(ColorStateList.valueOf(r.S0(activity) ? r.S(activity) : Color.WHITE));
		}
        contentMainLayout.setBackgroundResource(r.S0(activity)?DrawableIds.bg_popup:DrawableIds.bg_popup_dark);
		closeButton.setTextColor(r.S0(activity)?r.S(activity):Color.WHITE);
		actionButton.setTextColor(r.S0(activity)?r.S(activity):Color.WHITE);
        cancelButton.setBackgroundResource(r.S0(activity)?DrawableIds.list_selector:DrawableIds.list_selector_dark);
        cancelButton.setTextColor(r.S0(activity)?r.Y(activity, ColorRes.text):Color.WHITE);

		r.d2(activity, spinner, AnimationRes.rotate_spinner);
		dialog.show();

		// Looked up only after show(), once the content is displayed, and then passed to r.I0.
		AdView adView = (AdView)dialog.findViewById(WidgetIdRes.adView);
		r.I0(activity, adView);
	}
	
}
