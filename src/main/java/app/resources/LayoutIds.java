/*
 * Maps layout names to fixed int resource ids as compile-time constants, so each reference is
 * replaced by its number when callers compile, and a changed value reaches a caller only after
 * that caller is recompiled. Values rise in listing order from 2131427356 to 2131427432 with no
 * repeats, so any set of them can share one switch as case labels.
 */
package app.resources;

// Layout resource ids.
public final class LayoutIds {
    /**
     * The eleven action_sheet constants hold the unbroken run 2131427356 to 2131427366.
     */
    public static final int action_sheet_child_button = 2131427356;
    public static final int action_sheet_child_color_picker = 2131427357;
    public static final int action_sheet_child_grid = 2131427358;
    public static final int action_sheet_child_input = 2131427359;
    public static final int action_sheet_child_seekbar = 2131427360;
    public static final int action_sheet_child_title = 2131427361;
    public static final int action_sheet_parent_bottom = 2131427362;
    public static final int action_sheet_parent_grid = 2131427363;
    public static final int action_sheet_parent_top = 2131427364;
    public static final int action_sheet_popup = 2131427365;
    public static final int action_sheet_popup_full = 2131427366;
    /**
     * Values are not contiguous: action_sheet_popup_full is 2131427366 and this one is 2131427369,
     * so adding one to an id gives 2131427367, which no constant here holds; look ids up by name
     * rather than by offset.
     */
    public static final int browser_actions_context_menu_page = 2131427369;
    public static final int browser_actions_context_menu_row = 2131427370;
    public static final int custom_dialog = 2131427371;
    public static final int dialog_confirm_exit = 2131427373;
    public static final int dialog_gridview = 2131427375;
    public static final int dialog_listview = 2131427376;
    public static final int dialog_listview_3_action = 2131427377;
    public static final int dialog_listview_padding_big = 2131427378;
    public static final int dialog_media_player = 2131427381;
    public static final int dialog_photo_browser = 2131427382;
    public static final int dialog_photo_browser_slide = 2131427383;
    public static final int dialog_request_permissions = 2131427385;
    public static final int dialog_select_theme = 2131427386;
    public static final int dialog_set_password = 2131427387;
    public static final int dialog_video_picker = 2131427389;
    public static final int dialog_web_browser = 2131427390;
    public static final int item_folder_picker = 2131427393;
    public static final int item_library = 2131427395;
    public static final int item_library_slide = 2131427396;
    public static final int item_menu = 2131427397;
    public static final int item_menu_main = 2131427398;
    public static final int item_music = 2131427399;
    public static final int item_video = 2131427402;
    /**
     * From here through photo_picker_item_photo, the twelve values run unbroken from 2131427403 to
     * 2131427414.
     */
    public static final int notification_action = 2131427403;
    public static final int notification_action_tombstone = 2131427404;
    public static final int notification_template_custom_big = 2131427405;
    public static final int notification_template_icon_group = 2131427406;
    public static final int notification_template_part_chronometer = 2131427407;
    public static final int notification_template_part_time = 2131427408;
    public static final int photo_picker_dialog = 2131427409;
    public static final int photo_picker_dialog_photo_browser = 2131427410;
    public static final int photo_picker_fragment_folder = 2131427411;
    public static final int photo_picker_fragment_photo = 2131427412;
    public static final int photo_picker_item_folder = 2131427413;
    public static final int photo_picker_item_photo = 2131427414;
    /**
     * The ui_ constants start after a jump from 2131427414 to 2131427427, and ui_toast skips
     * 2131427431.
     */
    public static final int ui_empty = 2131427427;
    public static final int ui_error = 2131427428;
    public static final int ui_header = 2131427429;
    public static final int ui_header_3_action = 2131427430;
    public static final int ui_toast = 2131427432;
}
