/*
 * Shows a pager of photos that opens at a given index. The header shows n/total, and the footer's
 * text and icon show whether the current photo is selected. position is the shared state: it is
 * set by the constructor, updated by PhotoPageChangeListener on each swipe, and read by onClick to
 * pick the photo to toggle or describe. Choosing select toggles the item through the callback's
 * controller and closes the browser.
 */
package app.picker.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import java.util.List;

import b.b.k.r;
import androidx.fragment.app.DialogFragment;
import app.ui2.ColorRes;
import app.ui2.DrawableIds;
import app.ui2.WidgetIdRes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import com.app.picker.photo.adapter.PhotoPagerAdapter;
import com.app.picker.photo.adapter.PhotoSelectionController;
import com.app.picker.photo.adapter.PhotoSelectionHandler;
import c.c.w.m.model.FileItem;
import sdk.core.media.gallery.pager.FadeZoomPageTransformer;

/**
 * Displays photos one per page and lets the user
 * select or deselect the current photo
 */
public class PhotoBrowserFragment extends DialogFragment implements View.OnClickListener {
    public Activity activity;
    public Dialog dialog;

    public PhotoSelectionListener callback;
    /**
     * Each FileItem's selected flag drives the footer label and icon for its page.
     */
    public List<FileItem> photos;
    /**
     * Zero-based index of the photo on screen. The title adds one, so index 2 of 10 reads 3/10.
     */
    public int position;
    public RelativeLayout headerBar;
    public TextView selectText;
    public LinearLayout footerBar;
    public ImageView selectButton;


    public ImageView backButton;
    public ViewPager viewPager;
    public TextView titleText;
    /**
     * Event time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP to detect a short
     * tap.
     */
    public long lastTouchTime = 0;
    public PhotoPagerAdapter pagerAdapter;

    public PhotoBrowserFragment(List<FileItem> photos,
                                int position, PhotoSelectionListener callback) {
        this.photos = photos;
        this.position = position;
        this.callback = callback;
    }

    /**
     * This interface declares no methods. onClick casts the callback to PhotoSelectionHandler to
     * reach its controller, so the callback passed in must be one.
     */
    public interface PhotoSelectionListener {
    }

    @Override
    public void onResume() {
        r.I0(activity, (AdView) dialog.findViewById(WidgetIdRes.adView));
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        dialog = r.p0(activity);
        dialog.setContentView(LayoutIds.photo_picker_dialog_photo_browser);
        dialog.show();
        // These views are kept in fields because the listener classes change them after this
        // method returns.
        headerBar = dialog.findViewById(WidgetIdRes.header);
        footerBar = dialog.findViewById(WidgetIdRes.footer);
        backButton = dialog.findViewById(WidgetIdRes.ivLeft);
        selectButton = dialog.findViewById(WidgetIdRes.ivSelect);
        titleText = dialog.findViewById(WidgetIdRes.tvTitle);
        selectText = dialog.findViewById(WidgetIdRes.tvSelect);
        viewPager = dialog.findViewById(WidgetIdRes.viewPager);
        headerBar.setBackgroundColor(r.Y(activity, ColorRes.crystalBlur));
        backButton.setImageResource(DrawableIds.ic_back);
        titleText.setText(position + 1 + "/" + photos.size());
        // A selected photo shows deselect with a cancel icon, and an unselected one shows select
        // with a done icon. PhotoPageChangeListener repeats this on each page change.
        selectText.setText(photos.get(position).selected ? getString(StringIds.deselect) :
                getString(StringIds.select));
        selectButton.setImageResource(photos.get(position).selected ? DrawableIds.ic_cancel : DrawableIds.ic_done);
        // The adapter is given both the click and touch bar togglers, which act on this fragment's
        // headerBar and footerBar.
        pagerAdapter = new PhotoPagerAdapter(activity, photos,
                new BarsToggleClickListener(this),
                new BarToggleTouchListener(null));
        viewPager.setAdapter(pagerAdapter);
        // The start page is set after the adapter so the pages exist. The page-change listener is
        // added later, so this first jump skips it and the title set above stays.
        viewPager.setCurrentItem(position);
        // ViewPager raises any limit below 1 to 1, so one neighbour on each side is still kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageTransformer(true, new FadeZoomPageTransformer());
        dialog.findViewById(WidgetIdRes.layoutSelect).setOnClickListener(this);
        dialog.findViewById(WidgetIdRes.layoutInfo).setOnClickListener(this);
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        dialog.findViewById(WidgetIdRes.ivLeft).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        r.w1(v);
        // All three clickable views share this handler and are told apart by id.
        if (v.getId() == WidgetIdRes.ivLeft) {
            dismiss();
        } else if (v.getId() == WidgetIdRes.layoutSelect) {
            // The controller's items list is indexed by the same position as photos, so both lists
            // must hold the photos in the same order.
            PhotoSelectionController.toggleSelection(((PhotoSelectionHandler) callback).controller,
                    ((PhotoSelectionHandler) callback).controller.items.get(position));
            dismiss();
        } else if (v.getId() == WidgetIdRes.layoutInfo) {
            r.a2(activity, photos.get(position).file);
        }
    }


    /**
     * Being an inner class, this listener reads and writes the fragment's lastTouchTime and bars
     * directly.
     */
    public class BarToggleTouchListener implements View.OnTouchListener {

        public BarToggleTouchListener(BarsToggleClickListener onClickListener) {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = event.getEventTime();
                    break;
                case MotionEvent.ACTION_UP:
                    // A press released within 100 ms counts as a tap: down at 5000 and up at 5080
                    // toggles the bars, but up at 5150 does not.
                    if (event.getEventTime() - lastTouchTime <= 100) {
                        if (headerBar.getVisibility() == View.VISIBLE) {
                            headerBar.startAnimation(AnimationUtils.loadAnimation(
                                    activity, android.R.anim.fade_out));
                            headerBar.setVisibility(View.GONE);
                            footerBar.startAnimation(AnimationUtils.loadAnimation(
                                    activity, android.R.anim.fade_out));
                            footerBar.setVisibility(View.GONE);
                        } else {
                            headerBar.setVisibility(View.VISIBLE);
                            headerBar.startAnimation(AnimationUtils.loadAnimation(
                                    activity, android.R.anim.fade_in));
                            footerBar.setVisibility(View.VISIBLE);
                            footerBar.startAnimation(AnimationUtils.loadAnimation(
                                    activity, android.R.anim.fade_in));
                        }
                    }
                    break;
            }
            // The event is never consumed, so the view's own touch handling still runs after this.
            return false;
        }


    }

}
