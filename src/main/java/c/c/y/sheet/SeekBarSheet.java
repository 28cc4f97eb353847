/*
 * Shows a slider sheet at the bottom of the screen. The constructor inflates the outer layout
 * once, and addTitle appends title rows. Each show() appends a slider row plus confirm and cancel
 * rows, then opens a new dialog around the same rootView. Slider moves update the progress text
 * and progressListener. Confirm reports the slider's value through callback.onConfirm, while
 * cancel and the outer tap report the progress field through onCancel. A repeat show() first
 * removes the three rows added by the previous call.
 */
package c.c.y.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import b.b.k.r;

import app.ui2.ColorRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.ui2.WidgetIdRes;

public class SeekBarSheet
{
    public Activity activity;
    public View rootView;
    public LinearLayout container;
    public Dialog dialog;
    public int max=100;
	public int min=0;
    public int progress=0;
    public String unit="";
    public SeekBarCallback callback;
    /**
     * Once true, the outer layout stays transparent on later shows, because nothing resets it.
     */
    public boolean transparentOverlay=false;
	public SeekBarSheet.SeekBarProgressListener progressListener;
	
    public SeekBarSheet(Activity a)
    {
        activity=a;
        rootView=LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_parent_bottom,null);
        container=rootView.findViewById(WidgetIdRes.llAction);
        r.y1(activity,container);
        // The dialog is dismissed before onCancel runs, and the value passed is the progress
        // field, which slider moves never update.
        rootView.findViewById(WidgetIdRes.rlParent).setOnClickListener(new View.OnClickListener()
		    {
                @Override
                public void onClick(View p1)
                {
                    dialog.dismiss();
                    if (callback!=null)
                        callback.onCancel(progress);
                }
            });
    }
    
    public void show()
    {
        // Shown before: the last show's slider and buttons go, and the root leaves the old dialog.
        if (dialog != null)
        {
            // Removes exactly the slider, confirm and cancel rows from the end, so addTitle must
            // come before the first show(); a title added later would be among those three rows.
            // The root is detached because a view that still has a parent cannot become another
            // dialog's content.
            container.removeViews(container.getChildCount() - 3, 3);
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ViewGroup seekBarLayout=(ViewGroup)LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_seekbar,null);
        final TextView progressText=seekBarLayout.findViewById(WidgetIdRes.tvProgress);
        final SeekBar seekBar=seekBarLayout.findViewById(WidgetIdRes.sb);
        // For example, progress 30, max 100 and unit "kg" give "30/100 kg"; when r.U0 is true for
        // unit, the text is just "30/100".
        if (r.U0(unit))
			progressText.setText(progress+"/"+max);
        else progressText.setText(progress+"/"+max+" "+unit);
		
        r.Q1(activity, progressText);
		seekBar.getThumb().setColorFilter(r.S0(activity) ?r.S(activity):  Color.WHITE, PorterDuff.Mode.SRC_IN);
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            seekBar.getProgressDrawable().setTint(r.Y(activity, r.S0(activity) ?ColorRes.border: ColorRes.borderDark));
            seekBar.setProgressTintList(ColorStateList.valueOf(r.S0(activity) ?r.S(activity): Color.WHITE));
        }
		
		r.A1(activity, seekBarLayout.findViewById(WidgetIdRes.viewLine));
        // setMin exists only from API 26; below that the bar starts at 0, and onStopTrackingTouch
        // pulls a low value back up to min.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            seekBar.setMin(min);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {

                @Override
                public void onProgressChanged(SeekBar p1, int p2, boolean p3)
                {
                    // unit and max are read at each move, so changing them after show() alters the
                    // text shown afterwards.
                    if (r.U0(unit))
				        progressText.setText(p2+"/"+max);
                    else progressText.setText(p2+"/"+max+ " "+unit);
					
					if (progressListener != null)
						progressListener.onProgress(p2);
                }

                @Override
                public void onStartTrackingTouch(SeekBar p1)
                {
                }

                @Override
				//Validation
                public void onStopTrackingTouch(SeekBar p1)
                {
					// A release below min snaps back: with min 10, a release at 4 shows "10/max"
					// and sets progress to 10. That also runs onProgressChanged, which passes 10
					// to progressListener.
					if (p1.getProgress() < min)
					{
						if (r.U0(unit))
						progressText.setText(min+"/"+max);
                        else progressText.setText(min+"/"+max+ " "+unit);
						p1.setProgress(min);
					}
                }
            });
        container.addView(seekBarLayout);
        
		ViewGroup confirm=(ViewGroup)LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button,null);
        TextView confirmText=(TextView)confirm.findViewById(WidgetIdRes.tv);
        confirmText.setText(activity.getString(StringIds.ok));
        r.Q1(activity, confirmText);

        View l1=confirm.findViewById(WidgetIdRes.viewLine);
        r.A1(activity, l1);

        confirm.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View p1)
                {
                    r.w1(p1);
					dialog.dismiss();
                    // Reports the slider's current value, not the progress field.
                    if (callback!=null)
						callback.onConfirm(seekBar.getProgress());
                }
            });
        container.addView(confirm);

        ViewGroup cancel=(ViewGroup)LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button,null);
        TextView cancelText=(TextView)cancel.findViewById(WidgetIdRes.tv);
        cancelText.setText(activity.getString(StringIds.cancel));
        r.Q1(activity, cancelText);

        View l2=cancel.findViewById(WidgetIdRes.viewLine);
        r.A1(activity, l2);

        cancel.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View p1)
                {
                    r.w1(p1);
					dialog.dismiss();
					if (callback != null)
						callback.onCancel(progress);
                }
            });
        container.addView(cancel);
		
		if (transparentOverlay)
			rootView.findViewById(WidgetIdRes.rlParent).setBackgroundColor(Color.TRANSPARENT);
        dialog=r.q0(activity, StyleIds.dialogAnimFadeInOut);
        dialog.setContentView(rootView);
        // The dialog is created anew on each show(), so the dialog field holds only the latest
        // one.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
    
    public void addTitle(String title)
    {
        ViewGroup v=(ViewGroup)LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title,null);
        TextView tv=v.findViewById(WidgetIdRes.tv);
        tv.setText(title);
		r.Q1(activity, tv);

		View l = v.findViewById(WidgetIdRes.viewLine);
		r.A1(activity, l);

		container.addView(v);
    }

    /**
     * onConfirm gets the slider value; onCancel gets the progress field as it stands when cancel
     * is tapped.
     */
    public interface SeekBarCallback
    {
        public void onConfirm(int p);
        public void onCancel(int p);
    }

	public interface SeekBarProgressListener
	{
		public void onProgress(int value);
	}
}
