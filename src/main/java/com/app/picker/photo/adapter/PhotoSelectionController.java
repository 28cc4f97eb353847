/*
 * Adapter for the photo grid of one folder in ImagePickerDialog, built over a list of FileItem
 * objects. The static toggleSelection flips an item's selected flag, redraws the grid and hands
 * the item to the picker's pick when it becomes selected. getView sizes each cell as a square
 * whose side is a third of r.z0 for the picker's activity.
 */
package com.app.picker.photo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drasazo.thunstudio.R;

import java.util.List;

import app.resources.LayoutIds;
import app.ui2.resources.media.picker.ImagePickerDialog;
import b.b.k.r;
import c.c.w.m.model.FileItem;

/**
 * The photo grid of one folder in ImagePickerDialog, three square cells a row.
 */
public class PhotoSelectionController extends BaseAdapter {

    public final ImagePickerDialog picker;
    public final List<FileItem> items;

    public PhotoSelectionController(ImagePickerDialog picker, List<FileItem> items) {
        this.picker = picker;
        this.items = items;
    }

    /**
     * Flips the photo's selected state. The picker takes one photo, so selecting it picks it.
     */
    public static void toggleSelection(PhotoSelectionController controller, FileItem item) {
        item.selected = !item.selected;
        // Deselecting only redraws the grid; the picker is not called.
        controller.notifyDataSetChanged();
        if (item.selected) {
            controller.picker.pick(item);
        }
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Integer division: if r.z0 gives 1080 the cell side is 360, and 1081 also gives 360.
        int size = r.z0(picker.activity) / 3;
        if (view == null) {
            view = picker.activity.getLayoutInflater().inflate(LayoutIds.photo_picker_item_photo, parent, false);
            // Layout params are set only when a cell is inflated, so a recycled cell keeps the
            // size it was given then.
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        ((ImageView) view.findViewById(R.id.iv)).setImageBitmap(r.q(items.get(position).file.getPath(), size));
        return view;
    }
}
