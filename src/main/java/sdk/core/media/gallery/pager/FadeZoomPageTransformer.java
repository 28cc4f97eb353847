package sdk.core.media.gallery.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for the photo pager: the page leaving to the left slides as usual, the page
 * coming from the right fades in and grows from 75% under it (the pager draws pages in reverse
 * order for it).
 */
public class FadeZoomPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0 || position >= 1) {
            // The current page, the one leaving to the left and the pages off screen stay as they are.
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            // Held in place against the scroll, so it shows beneath the page sliding out.
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
