/*
 * Shows a color picker in a bottom dialog and reports the outcome through ColorCallback. The
 * constructor inflates the container and makes taps on rlParent dismiss the dialog and report
 * onCancel with originalColor. show() then adds, in order, the picker row, an OK row, an optional
 * default row and a cancel row, and creates and shows the dialog. The configuration fields must be
 * set before show(), which reads them once. Only OK reports the picker's current color; the
 * default row just moves the picker and keeps the dialog open.
 */
package c.c.y.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.r;

import app.ui2.DimenRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.ui2.WidgetIdRes;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.ValueBar;

public class ColorPickerSheet {
    public Dialog dialog;
    public Activity activity;
    /**
     * Shows only the value bar, overwrites originalColor with r.S(activity) in show(), and always
     * adds a default row whose color is chosen by r.S0.
     */
    public boolean valueOnly = false;
    /**
     * Shows only the value bar but keeps originalColor as the caller set it.
     */
    public boolean barOnly = false;
    /**
     * Only consulted in the SV-bar layout; when true, the opacity row keeps its visibility as
     * inflated and no opacity bar is attached.
     */
    public boolean hideOpacity = false;
    public int originalColor = Color.BLACK;
    /**
     * White is the marker for no default row, so outside valueOnly mode white itself can never be
     * offered as a default.
     */
    public int defaultColor = Color.WHITE;
    public boolean transparentBackground = false;
    /**
     * Applied to the opacity bar only when greater than zero, so zero keeps the bar's own initial
     * value.
     */
    public int opacity = 0;
    public View contentView;
    public LinearLayout buttonContainer;
    public ColorCallback callback;
    public ColorPicker.OnColorChangedListener colorChangedListener;

    /**
     * The outside-tap handler is wired here, so tapping rlParent always cancels; it reads dialog,
     * which exists only after show().
     */
    public ColorPickerSheet(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_parent_bottom, null);
        buttonContainer = contentView.findViewById(WidgetIdRes.llAction);
        r.y1(activity, buttonContainer);
        contentView.findViewById(WidgetIdRes.rlParent).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null)
                    callback.onCancel(originalColor);
            }
        });
    }

    public void show() {
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_color_picker, null);
        // The bar area height is r.z0 minus twice paddingBig, halved; for example 1080 and 32 give
        // (1080 - 64) / 2 = 508 px.
        int screenLongSize = r.z0(activity) -
                (activity.getResources().getDimensionPixelSize(DimenRes.paddingBig) * 2);
        int svBarLayoutSize = screenLongSize / 2;
        View layoutBar = parent.findViewById(WidgetIdRes.layoutBar);
        layoutBar.getLayoutParams().height = svBarLayoutSize;
        layoutBar.requestLayout();

        final ColorPicker picker = parent.findViewById(WidgetIdRes.colorPicker);
        SVBar svBar = parent.findViewById(WidgetIdRes.svBar);
        ValueBar valueBar = parent.findViewById(WidgetIdRes.valueBar);
        OpacityBar opacityBar = parent.findViewById(WidgetIdRes.opacityBar);
        TextView tvSVBar = parent.findViewById(WidgetIdRes.tvSVBar);
        TextView tvOpacityBar = parent.findViewById(WidgetIdRes.tvOpacityBar);
        r.Q1(activity, tvSVBar);
        r.Q1(activity, tvOpacityBar);
        r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));

        // each bar is attached to the picker and synced with its current color
        if (valueOnly) {
            picker.addValueBar(valueBar);
            parent.findViewById(WidgetIdRes.rlSVBar).setVisibility(View.GONE);
            // Overwrites any originalColor set by the caller, so onCancel reports r.S(activity) in
            // this mode.
            originalColor = r.S(activity);
        } else if (barOnly) {
            picker.addValueBar(valueBar);
            parent.findViewById(WidgetIdRes.rlSVBar).setVisibility(View.GONE);
        } else {
            parent.findViewById(WidgetIdRes.rlValueBar).setVisibility(View.GONE);
            picker.addSVBar(svBar);
            if (!hideOpacity) {
                if (opacity > 0)
                    opacityBar.setOpacity(opacity);
                picker.addOpacityBar(opacityBar);
                parent.findViewById(WidgetIdRes.rlOpacityBar).setVisibility(View.VISIBLE);
            }
        }
        picker.getColor();
        // The old center color shows originalColor, the same value onCancel returns.
        picker.setOldCenterColor(originalColor);
        picker.setOnColorChangedListener(colorChangedListener);
        buttonContainer.addView(parent);

        ViewGroup parent_2 = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        final TextView tvOk = parent_2.findViewById(WidgetIdRes.tv);
        tvOk.setText(activity.getString(StringIds.ok));
        r.Q1(activity, tvOk);
        r.A1(activity, parent_2.findViewById(WidgetIdRes.viewLine));
        buttonContainer.addView(parent_2);
        // OK reads the picker's color at click time, so changes made by the bars and the default
        // row are included.
        parent_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                r.w1(v);
                dialog.dismiss();
                if (callback != null)
                    callback.onConfirm(picker.getColor());
            }
        });

        // In valueOnly mode the default row always appears; otherwise it appears only when
        // defaultColor differs from white, so for example Color.RED adds one.
        if (valueOnly) {
            int color = r.S0(activity)
                    ? r.T(activity)
                    : r.U(activity);
            addDefaultButton(picker, color);
        } else if (defaultColor != Color.WHITE) {
            addDefaultButton(picker, defaultColor);
        }

        ViewGroup parent_3 = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        final TextView tvCancel = parent_3.findViewById(WidgetIdRes.tv);
        tvCancel.setText(activity.getString(StringIds.cancel));
        r.Q1(activity, tvCancel);
        r.A1(activity, parent_3.findViewById(WidgetIdRes.viewLine));
        // Reports the same originalColor as the outside-tap handler.
        parent_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                r.w1(v);
                dialog.dismiss();
                if (callback != null)
                    callback.onCancel(originalColor);
            }
        });
        buttonContainer.addView(parent_3);

        if (transparentBackground) {
            contentView.findViewById(WidgetIdRes.rlParent).setBackgroundColor(Color.TRANSPARENT);
        }

        // No dismiss listener is set, so the callbacks fire only from the row and rlParent click
        // handlers.
        dialog = r.q0(activity, StyleIds.dialogAnimFadeInOut);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        dialog.show();

    }

    /**
     * Moves the picker to the given color without dismissing or calling back; the choice takes
     * effect only if OK is pressed afterwards.
     */
    public final void addDefaultButton(final ColorPicker picker, final int defaultColor) {
        ViewGroup parent_2 = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        final TextView tvDefault = parent_2.findViewById(WidgetIdRes.tv);
        tvDefault.setText(activity.getString(StringIds.defaultText));
        r.Q1(activity, tvDefault);
        r.A1(activity, parent_2.findViewById(WidgetIdRes.viewLine));
        buttonContainer.addView(parent_2);
        parent_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                r.w1(v);
                picker.setColor(defaultColor);
            }
        });
    }

    /**
     * Rows appear in call order, so a title added before show() sits above the picker.
     */
    public void addTitle(String message) {
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
        final TextView textView = parent.findViewById(WidgetIdRes.tv);
        textView.setText(message);
        r.Q1(activity, textView);
        r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));
        buttonContainer.addView(parent);
    }

    /**
     * onConfirm gets the picker's color at the moment OK is pressed; onCancel gets originalColor
     * from either the cancel row or an rlParent tap.
     */
    public interface ColorCallback {
        void onConfirm(int color);

        void onCancel(int originalColor);
    }
}
