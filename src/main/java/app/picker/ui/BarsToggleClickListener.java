/*
 * Shows or hides the header and footer bars of a PhotoBrowserFragment on each click. It reads and
 * writes the fragment's public view fields directly, so the fragment's onCreateDialog must already
 * have filled them in. Visible bars fade out and become GONE; otherwise both bars become VISIBLE
 * again.
 */
package app.picker.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

public class BarsToggleClickListener implements View.OnClickListener {

    public final PhotoBrowserFragment fragment;

    public BarsToggleClickListener(PhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the header's visibility picks the branch, and the footer simply follows it.
        if (this.fragment.headerBar.getVisibility() == View.VISIBLE) {
            // The fade-out starts before GONE is set, so the parent keeps drawing the view while
            // it fades instead of removing it at once.
            this.fragment.headerBar.startAnimation(AnimationUtils.loadAnimation(
                    this.fragment.activity, android.R.anim.fade_out));
            this.fragment.headerBar.setVisibility(View.GONE);
            this.fragment.footerBar.startAnimation(AnimationUtils.loadAnimation(
                    this.fragment.activity, android.R.anim.fade_out));
            this.fragment.footerBar.setVisibility(View.GONE);
        } else {
            // When showing, visibility is set first so the fade-in plays on a view that is already
            // drawn.
            this.fragment.headerBar.setVisibility(View.VISIBLE);
            this.fragment.headerBar.startAnimation(AnimationUtils.loadAnimation(
                    this.fragment.activity, android.R.anim.fade_in));
            this.fragment.footerBar.setVisibility(View.VISIBLE);
        }
    }

}
