package com.app.picker.photo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import b.b.k.r;
import c.c.w.m.model.FileItem;

/**
 * One page per photo for PhotoBrowserFragment's pager; a tap on a page toggles the browser's bars.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    public final Activity activity;
    public final List<FileItem> photos;
    public final View.OnClickListener tapListener;

    /**
     * The touch listener is not attached: it toggles the bars on the same tap as tapListener, so
     * the two together would leave them as they were.
     */
    public PhotoPagerAdapter(Activity activity, List<FileItem> photos, View.OnClickListener tapListener,
                             View.OnTouchListener touchListener) {
        this.activity = activity;
        this.photos = photos;
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        page.setImageBitmap(r.q(photos.get(position).file.getPath(), r.z0(activity)));
        page.setOnClickListener(tapListener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
