/*
 * Backs the folder browser's list from a list of FileEntry objects, one row per entry, with the
 * entry's icon resource, name and detail text. The adapter reads the list it was given directly,
 * so changes to that list show only after notifyDataSetChanged.
 */
package com.app.picker.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasazo.thunstudio.R;

import java.util.List;

import app.resources.LayoutIds;
import b.b.k.r;
import com.app.picker.model.FileEntry;

/**
 * Rows of the folder browser: icon, name and item count of each entry.
 */
public class FileListAdapter extends BaseAdapter {

    public Activity activity;
    public List<FileEntry> entries;

    public FileListAdapter(Activity activity, List<FileEntry> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is inflated only once; every view in it is set again below, so no text or
        // icon from an earlier entry is left behind.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(LayoutIds.item_folder_picker, parent, false);
        }
        FileEntry entry = entries.get(position);
        ImageView icon = view.findViewById(R.id.iv);
        TextView name = view.findViewById(R.id.tv);
        TextView detail = view.findViewById(R.id.tvDetail);
        icon.setImageResource(entry.icon);
        name.setText(entry.name);
        r.Q1(activity, name);
        detail.setText(entry.detail);
        // Row 0 (the folder shown) has no detail line.
        detail.setVisibility(entry.detail.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }
}
