/*
 * Keeps PhotoBrowserFragment's header and footer in step with the ViewPager. On each page
 * selection it stores the new index in the fragment's position, which onClick later reads, and
 * redraws the n/total title and the select or deselect state. The scroll callbacks are left empty.
 */
package app.picker.ui;

import androidx.viewpager.widget.ViewPager;

import app.ui2.DrawableIds;
import app.resources.StringIds;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PhotoBrowserFragment fragment;

    public PhotoPageChangeListener(PhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is written first because the title and selected state are read from it; for
        // example, page 4 of 12 shows 5/12.
        this.fragment.position = position;
        this.fragment.titleText.setText(this.fragment.position + 1 + "/" + this.fragment.photos.size());
        this.fragment.selectText.setText(this.fragment.photos.get(position).selected ? this.fragment.getString(StringIds.deselect) :
                this.fragment.getString(StringIds.select));
        this.fragment.selectButton.setImageResource(this.fragment.photos.get(position).selected ? DrawableIds.ic_cancel : DrawableIds.ic_done);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
