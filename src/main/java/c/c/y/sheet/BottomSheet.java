/*
 * Builds a dialog anchored to the bottom of the screen: the constructor inflates a container, and
 * the add methods append title, message and button rows to it in call order. show() must come
 * after all add calls, because it appends a cancel row unless hasCancelButton is set, then creates
 * the dialog, attaches the content view and shows it. Each action row runs its listener and then
 * dismisses the dialog, which fires the optional dismissCallback. cancelable, cancelText and
 * statusBarColor are read only in show(), so they must be set before it.
 */
package c.c.y.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.r;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.ui2.WidgetIdRes;

public class BottomSheet {
    /**
     * Created in show(); the row click handlers read it at click time, after it has been assigned.
     */
    public Dialog dialog;
    public Activity activity;
    public View contentView;
    public LinearLayout buttonContainer;
    public TextView messageView;
    public TextView titleView;
    /**
     * When true, show() skips appending its own cancel row.
     */
    public boolean hasCancelButton = false;
    /**
     * Read in show(): passed to setCancelable for the back key, and also decides whether a click
     * on the rlParent view dismisses.
     */
    public boolean cancelable = true;
    public DismissCallback dismissCallback;
    /**
     * Label for the automatic cancel row; show() uses the cancel string resource instead when
     * r.U0(cancelText) is true.
     */
    public String cancelText = "";
    /**
     * Zero keeps the dialog from r.q0; any other value selects a translucent platform theme and is
     * applied as the status bar color in one branch.
     */
    public int statusBarColor = 0;

    /**
     * The parent layout is inflated with no root, so it has no parent until show() sets it as the
     * dialog's content; rows are added into llAction.
     */
    public BottomSheet(Activity activity) {
        this.activity = activity;
        this.hasCancelButton = false;
        this.cancelable = true;
        contentView = LayoutInflater.from(activity)
                .inflate(LayoutIds.action_sheet_parent_bottom,
                        null);
        buttonContainer = contentView.findViewById(WidgetIdRes.llAction);
        r.y1(activity, buttonContainer);
    }

    /**
     * Appends a row whose click runs the caller's listener and then dismisses the sheet; rows
     * appear in the order added, above the cancel row that show() appends last.
     */
    public void addButton(final String label, final View.OnClickListener listener) {
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        final TextView textView = parent.findViewById(WidgetIdRes.tv);
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so dismissCallback fires after the caller's
                // action.
                listener.onClick(v);
                r.w1(v);
                dialog.dismiss();
            }
        });

        textView.setText(label);
        r.Q1(activity, textView);
        r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));
        buttonContainer.addView(parent);
    }

    /**
     * Works like addButton, but when clickable is false the row gets no click listener and its
     * text goes through r.R1 instead of r.Q1, so taps do nothing.
     */
    public void addOptionalButton(final String label, final View.OnClickListener listener, boolean clickable) {
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        final TextView textView = parent.findViewById(WidgetIdRes.tv);
        if (clickable) {
            r.Q1(activity, textView);
            parent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    r.w1(v);
                    dialog.dismiss();
                }
            });
        } else {
            r.R1(activity, textView);
        }

        textView.setText(label);
        r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));
        buttonContainer.addView(parent);
    }

    /**
     * Works like addButton, with the label taken from the ok string resource.
     */
    public void addOkButton(final View.OnClickListener listener) {
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
        final TextView textView = parent.findViewById(WidgetIdRes.tv);
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                r.w1(v);
                dialog.dismiss();
            }
        });

        textView.setText(activity.getString(StringIds.ok));
        r.Q1(activity, textView);
        r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));
        buttonContainer.addView(parent);
    }

    /**
     * Appends at the current end of llAction, so calling it after buttons places the title below
     * them; titleView holds only the latest title.
     */
    public void addTitle(String message) {
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
        titleView = parent.findViewById(WidgetIdRes.tv);
        r.Q1(activity, titleView);
        r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));
        titleView.setText(message);
        buttonContainer.addView(parent);
    }

    /**
     * Reuses the title row layout; each call replaces messageView, so it holds the last message
     * added.
     */
    public void addMessage(String message) {
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
        messageView = parent.findViewById(WidgetIdRes.tv);
        messageView.setText(message);
        r.Q1(activity, messageView);
        r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));
        buttonContainer.addView(parent);
    }

    /**
     * Call after all rows are added, since the cancel row is appended here at the end.
     */
    public void show() {
        // The automatic cancel row only dismisses and calls no caller listener, so dismissCallback
        // is the only hook for it.
        if (!hasCancelButton) {
            ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_button, null);
            final TextView textView = parent.findViewById(WidgetIdRes.tv);
            parent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    r.w1(v);
                    dialog.dismiss();
                }
            });
            textView.setText(r.U0(cancelText) ? activity.getString(StringIds.cancel) : cancelText);
            r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));
            r.Q1(activity, textView);
            buttonContainer.addView(parent);
        }

        // a non-zero status bar color builds a translucent dialog instead of the default one
        if (statusBarColor != 0) {
            // When r.Q0 holds, the fullscreen translucent theme is used; otherwise the plain
            // translucent theme gets status bar handling on Lollipop and later.
            if (r.Q0(activity)) {
                dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            } else {
                dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
                    // effect.
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // When r.S0 holds, a white status bar with dark icons replaces statusBarColor.
                    if (r.S0(activity)) {
                        dialog.getWindow().setStatusBarColor(Color.WHITE);
                        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        dialog.getWindow().setStatusBarColor(statusBarColor);
                    }
                }
            }
            // Gives the translucent dialog the same fade animation style that the other branch
            // passes to r.q0, and keeps the soft keyboard hidden when it opens.
            dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialogAnimFadeInOut;
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        } else {
            dialog = r.q0(activity, StyleIds.dialogAnimFadeInOut);
        }
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Without cancelable, no rlParent listener is set and the back key does not cancel, so the
        // sheet closes only through its rows.
        dialog.setCancelable(cancelable);
        if (cancelable) {
            contentView.findViewById(WidgetIdRes.rlParent).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Fires on every dismissal path, including row clicks, the back key and rlParent taps.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
            }
        });
        dialog.show();

    }

    /**
     * Argument-free callback, invoked from the dialog's dismiss listener.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
