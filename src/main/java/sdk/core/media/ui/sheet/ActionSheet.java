/*
 * Builds a bottom dialog of icon items laid out in a flow grid, with a separate title area and an
 * action area for the cancel row. The constructor inflates the grid layout and colors its
 * backgrounds according to r.S0. addItem and addItemWithOption append tiles to flowLayout, and
 * addTitle appends to titleLayout. show() creates a dialog from r.q0, attaches contentView and
 * shows it. Tapping an item runs its listener through ActionSheetClickListener and then dismisses
 * the dialog. Tile sizes are computed when items are added, so columns must be set before adding
 * them.
 */
package sdk.core.media.ui.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.r;

import app.ui2.ColorRes;
import app.ui2.WidgetIdRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;

import sdk.core.media.image.ImageHelper;

import com.desasdk.media.views.FlowLayout;

public class ActionSheet {
    /**
     * Stays set after dismissal, which show() uses to tell a repeat call from the first one.
     */
    public Dialog dialog;
    public Activity activity;
    public View contentView;
    public LinearLayout actionLayout;
    public FlowLayout flowLayout;
    public LinearLayout titleLayout;
    public TextView titleView;
    public boolean hasCancelButton = false;
    public boolean cancelable = true;
    public DismissCallback dismissCallback;
    public String cancelText = "";
    /**
     * Number of tiles per row, used to size the icons; it is read at add time and must be
     * non-zero, since it is a divisor.
     */
    public int columns = 4;

    public interface DismissCallback {
        void onDismiss();
    }

    public ActionSheet(Activity activity) {
        this.activity = activity;
        this.hasCancelButton = false;
        this.cancelable = true;
        contentView = LayoutInflater.from(activity)
                .inflate(LayoutIds.action_sheet_parent_grid,
                        null);
        flowLayout = contentView.findViewById(WidgetIdRes.flowLayout);
        titleLayout = contentView.findViewById(WidgetIdRes.llTitle);
        actionLayout = contentView.findViewById(WidgetIdRes.llAction);
        // When r.S0 holds, every background is white, otherwise r.S(activity); the divider v gets
        // the border or borderDark color resource.
        contentView.findViewById(WidgetIdRes.sv)
                .setBackgroundColor(r.S0(activity)
                        ? Color.WHITE
                        : r.S(activity));
        contentView.findViewById(WidgetIdRes.v)
                .setBackgroundColor(r.Y(activity,
                        r.S0(activity)
                                ? ColorRes.border
                                : ColorRes.borderDark));
        titleLayout.setBackgroundColor(r.S0(activity)
                ? Color.WHITE
                : r.S(activity));
        actionLayout.setBackgroundColor(!r.S0(activity)
                ? r.S(activity)
                : Color.WHITE);
    }

    /**
     * The icon is a square of r.z0 minus r.L(activity, 41), split evenly over columns; for example
     * 1080 and 123 with 4 columns give (1080 - 123) / 4 = 239 px, because integer division drops
     * the remainder.
     */
    public void addItem(int resId,
                        String label,
                        View.OnClickListener listener,
                        boolean keepIconColor) {
        final ViewGroup parent =
                (ViewGroup) LayoutInflater.from(activity)
                        .inflate(LayoutIds.action_sheet_child_grid,
                                null);
        final ImageView iv = parent.findViewById(WidgetIdRes.iv);
        int screenWidth = r.z0(activity);
        int size = (screenWidth - r.L(activity, 41)) / columns;
        iv.getLayoutParams().width = size;
        iv.getLayoutParams().height = size;
        iv.requestLayout();
        ImageHelper.load(activity, resId, iv, true);
        // When keepIconColor is true, the r.I1 call on the icon is skipped.
        if (!keepIconColor) {
            r.I1(activity, iv);
        }

        // The label view is made visible and filled only when r.U0(label) is false; otherwise it
        // stays as inflated.
        if (!r.U0(label)) {
            final TextView tv = parent.findViewById(WidgetIdRes.tv);
            tv.setVisibility(View.VISIBLE);
            tv.setText(label);
            r.Q1(activity, tv);
        }

        // The click goes through ActionSheetClickListener, so the caller's listener runs before
        // the sheet dismisses.
        parent.setOnClickListener(new ActionSheetClickListener(this, listener));
        flowLayout.addView(parent);
    }

    /**
     * Builds the same tile as addItem; when clickable is false the tile gets no click listener,
     * r.R1 is applied to the label after r.Q1, and the icon goes through r.J1.
     */
    public void addItemWithOption(int resId,
                                  String label,
                                  View.OnClickListener listener,
                                  boolean clickable,
                                  boolean keepIconColor) {
        final ViewGroup parent =
                (ViewGroup) LayoutInflater.from(activity)
                        .inflate(LayoutIds.action_sheet_child_grid,
                                null);
        final ImageView iv = parent.findViewById(WidgetIdRes.iv);
        int screenWidth = r.z0(activity);
        int size = (screenWidth - r.L(activity, 41)) / columns;
        iv.getLayoutParams().width = size;
        iv.getLayoutParams().height = size;
        iv.requestLayout();
        ImageHelper.load(activity, resId, iv, true);
        if (!keepIconColor) {
            r.I1(activity, iv);
        }

        if (!r.U0(label)) {
            final TextView tv = parent.findViewById(WidgetIdRes.tv);
            tv.setVisibility(View.VISIBLE);
            tv.setText(label);
            r.Q1(activity, tv);
            if (clickable) {
                r.Q1(activity, tv);
            } else {
                r.R1(activity, tv);
            }
        }

        if (clickable) {
            parent.setOnClickListener(new ActionSheetClickListener(this, listener));
        } else {
            r.J1(activity, iv);
        }
        flowLayout.addView(parent);
    }

    /**
     * Titles go into titleLayout, apart from flowLayout, so their position does not depend on when
     * items are added.
     */
    public void addTitle(String message) {
        ViewGroup parent = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutIds.action_sheet_child_title, null);
        titleView = parent.findViewById(WidgetIdRes.tv);
        titleView.setText(message);
        r.Q1(activity, titleView);
        r.A1(activity, parent.findViewById(WidgetIdRes.viewLine));
        titleLayout.addView(parent);
    }

    /**
     * Each call builds a fresh dialog around contentView; the first, when hasCancelButton is false,
     * appends a cancel button.
     */
    public void show() {
        // On a repeat call the content view is detached from the old dialog first, because a view
        // can have only one parent; the cancel row is skipped then, since the first call already
        // handled it.
        if (dialog != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        } else if (!hasCancelButton) {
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
            actionLayout.addView(parent);
        }

        DisplayMetrics dm = new DisplayMetrics();
        Rect rect = new Rect();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // A new dialog replaces the old one on each call, and the listeners below are attached to
        // it again.
        dialog = r.q0(activity, StyleIds.dialogAnimFadeInOut);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(cancelable);
        // When cancelable, a tap on rlParent dismisses; setCancelable also governs the back key.
        if (cancelable) {
            contentView.findViewById(WidgetIdRes.rlParent).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Fires for item taps, the cancel row and outside taps, and calls dismissCallback if one
        // is set.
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
}
