package sdk.core.media.gallery.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * The empty body compiles only if ViewPager.i declares no abstract methods.
 */
public class PageChangeListener implements ViewPager.i {
}
