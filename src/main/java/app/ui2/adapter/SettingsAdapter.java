/*
 * Binds a list of SheetItem rows to recycled item_menu views for a ListView, and takes every
 * colour from the theme helpers in r. Each getView call sets every visible property of the row
 * (text colour, icon, detail line, switch), whichever branch it takes. That way a recycled view
 * never keeps state from the row it showed before.
 */
package app.ui2.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.drasazo.thunstudio.R;

import java.util.List;

import b.b.k.r;
import sdk.core.model.SheetItem;

/**
 * Rows of the drawer and of the settings dialog (layout item_menu). A SheetItem's icon is 0 for
 * none, and its detail shows as a second line when not empty.
 */
public class SettingsAdapter extends BaseAdapter {

    public final Activity activity;
    /**
     * The adapter keeps the caller's list itself, so rows reflect later changes to that list once
     * the view is refreshed.
     */
    public final List<SheetItem> items;

    public SettingsAdapter(Activity activity, List<SheetItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused without checking its layout, which only works because every
        // row here is inflated from item_menu.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_menu, parent, false);
        SheetItem item = items.get(position);
        ImageView icon = view.findViewById(R.id.iv);
        TextView text = view.findViewById(R.id.tv);
        TextView detail = view.findViewById(R.id.tvDetail);
        Switch toggle = view.findViewById(R.id.swItem);

        text.setText(item.text);
        // Section titles use the app colour in the light theme and white otherwise, while other
        // rows use the theme text colour from Q1. Both branches set a colour, so a recycled title
        // row cannot pass its colour on.
        if (item.sectionTitle) {
            // section title: coloured, no icon, no switch
            text.setTextColor(r.S0(activity) ? r.S(activity) : Color.WHITE);
        } else {
            r.Q1(activity, text);
        }
        if (item.iconRes != 0) {
            icon.setImageResource(item.iconRes);
            r.I1(activity, icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        // U0 treats both null and an empty string as no detail, and in either case the second line
        // is hidden.
        if (r.U0(item.detail)) {
            detail.setVisibility(View.GONE);
        } else {
            detail.setText(item.detail);
            r.Q1(activity, detail);
            detail.setVisibility(View.VISIBLE);
        }
        toggle.setVisibility(item.hasSwitch ? View.VISIBLE : View.GONE);
        // The checked state is set even when the switch is hidden, so a recycled row never shows a
        // stale switch state.
        toggle.setChecked(item.switchOn);
        return view;
    }
}
