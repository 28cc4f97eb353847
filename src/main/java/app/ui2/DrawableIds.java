/*
 * Collects the drawable resource ids that the UI code reads as constants, instead of reaching into
 * the generated R class itself. The fields are plain ints with no logic, and pairs such as
 * bg_popup and bg_popup_dark sit side by side.
 */
package app.ui2;

import com.drasazo.thunstudio.R;

/**
 * Drawables the sheets, popups and drawer use; each one is the R.drawable of that name.
 */
public final class DrawableIds {
    public static final int bg_edittext = R.drawable.bg_edittext;
    public static final int bg_edittext_dark = R.drawable.bg_edittext_dark;
    public static final int bg_footer = R.drawable.bg_footer;
    public static final int bg_footer_dark = R.drawable.bg_footer_dark;
    public static final int bg_popup = R.drawable.bg_popup;
    public static final int bg_popup_dark = R.drawable.bg_popup_dark;
    /**
     * ImagePickerDialog hands this to HeaderBar.setup as the left button icon in both its folder
     * view and its photo view, and that button steps back or closes.
     */
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_cancel = R.drawable.ic_cancel;
    public static final int ic_color = R.drawable.ic_color;
    public static final int ic_done = R.drawable.ic_done;
    public static final int ic_download = R.drawable.ic_download;
    public static final int ic_email = R.drawable.ic_email;
    public static final int ic_expand = R.drawable.ic_expand;
    public static final int ic_heart = R.drawable.ic_heart;
    public static final int ic_more = R.drawable.ic_more;
    public static final int ic_power = R.drawable.ic_power;
    public static final int ic_share = R.drawable.ic_share;
    public static final int ic_star = R.drawable.ic_star;
    public static final int list_selector = R.drawable.list_selector;
    public static final int list_selector_dark = R.drawable.list_selector_dark;
}
