/*
 * Gathers the view ids that dialogs and sheets look up with findViewById into one class of int
 * constants, so callers write WidgetIdRes.x rather than R.id.x. Each field holds the same value as
 * the R.id field it copies, so either name finds the same view, and several of the screens below
 * mix the two.
 */
package app.ui2;

import com.drasazo.thunstudio.R;

/**
 * View ids the sheets, pickers and popups look up; each one is the R.id of that name.
 */
public final class WidgetIdRes {
    public static final int adView = R.id.adView;
    public static final int btAction = R.id.btAction;
    public static final int btCancel = R.id.btCancel;
    public static final int btClose = R.id.btClose;
    public static final int colorPicker = R.id.colorPicker;
    public static final int et = R.id.et;
    public static final int flowLayout = R.id.flowLayout;
    public static final int footer = R.id.footer;
    /**
     * ImagePickerDialog finds its included header bar with this id and passes it to
     * HeaderBar.setup each time it switches between folders and photos.
     */
    public static final int header = R.id.header;
    public static final int iv = R.id.iv;
    public static final int ivLeft = R.id.ivLeft;
    public static final int ivSelect = R.id.ivSelect;
    public static final int ivSpinner = R.id.ivSpinner;
    public static final int layoutAction = R.id.layoutAction;
    public static final int layoutBar = R.id.layoutBar;
    /**
     * This is the frame in ImagePickerDialog whose children are removed and re-inflated on every
     * switch between the folder list and the photo grid.
     */
    public static final int layoutContent = R.id.layoutContent;
    public static final int layoutContentMain = R.id.layoutContentMain;
    public static final int layoutInfo = R.id.layoutInfo;
    /**
     * ImagePickerDialog tints the view with this id as its background, white for the light theme
     * or the app colour otherwise.
     */
    public static final int layoutParent = R.id.layoutParent;
    public static final int layoutSelect = R.id.layoutSelect;
    public static final int llAction = R.id.llAction;
    public static final int llTitle = R.id.llTitle;
    /**
     * This has the same value as R.id.lv, which ImagePickerDialog uses directly to find its folder
     * ListView.
     */
    public static final int lv = R.id.lv;
    public static final int opacityBar = R.id.opacityBar;
    public static final int pbProgress = R.id.pbProgress;
    public static final int rlOpacityBar = R.id.rlOpacityBar;
    public static final int rlParent = R.id.rlParent;
    public static final int rlSVBar = R.id.rlSVBar;
    public static final int rlValueBar = R.id.rlValueBar;
    public static final int sb = R.id.sb;
    public static final int sv = R.id.sv;
    public static final int svBar = R.id.svBar;
    public static final int tv = R.id.tv;
    public static final int tvMessage = R.id.tvMessage;
    public static final int tvOpacityBar = R.id.tvOpacityBar;
    public static final int tvProgress = R.id.tvProgress;
    public static final int tvSVBar = R.id.tvSVBar;
    public static final int tvSelect = R.id.tvSelect;
    public static final int tvTitle = R.id.tvTitle;
    public static final int v = R.id.v;
    public static final int valueBar = R.id.valueBar;
    public static final int viewLine = R.id.viewLine;
    public static final int viewPager = R.id.viewPager;
}
