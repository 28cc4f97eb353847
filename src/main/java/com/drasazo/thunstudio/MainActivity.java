/*
 * Runs the home screen: four feature tiles (design, ideas, archive, settings), a header that opens
 * a left drawer of settings rows, and a circular avatar. onCreate first writes default preferences
 * (theme, colours, export folder), then inflates the layout, gives all four tiles one computed
 * height, colours everything through applyTheme, prepares EditorMenus, attaches click handling and
 * fills the drawer list. Design, ideas and archive taps pass through r.r1 with the storage
 * permissions and a callback that opens a dialog fragment or IdeasActivity; settings opens its
 * dialog directly. Back closes the drawer, else asks for confirmation or finishes, depending on
 * r.P0. Activity results are forwarded to every fragment the manager holds.
 */
package com.drasazo.thunstudio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.DrawerToggleListener;
import app.editor.SettingsDialogFragment;
import app.editor.ShirtDesignFragment;
import app.sticker.EditorMenus;
import b.b.k.r;
import common.DontShowAgainListener;
import app.ui2.ExitClickListener;
import app.ui2.DrawableIds;
import app.ui2.SettingsItemClickListener;
import app.resources.StringIds;
import app.ui2.WidgetIdRes;
import app.ui2.adapter.SettingsAdapter;
import app.ui2.callback.MainActivityHandler;
import common.callback.PermissionCallback;
import sdk.core.model.SheetItem;
import common.picker.ui.ArchiveFragment;
import c.c.y.sheet.FullPopup;
import c.c.y.sheet.FullPopupCancelListener;
import app.ui2.helper.HeaderBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    public final Activity activity = this;
    private List<String> designList = new ArrayList<>();
    private List<String> archiveList = new ArrayList<>();
    private List<String> settingsList = new ArrayList<>();
    private List<String> ideasList = new ArrayList<>();
    /**
     * Passed to r.r1 before the design, ideas and archive tiles act; the settings tile does not
     * use it.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public DrawerLayout drawerLayout;
    public RelativeLayout designLayout, ideasLayout, archiveLayout, settingsLayout;
    public TextView designText, ideasText, archiveText, settingsText;
    public ImageView userAvatar, userLoginIcon, designIcon, ideasIcon, archiveIcon, settingsIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set default theme when none is saved yet
        if (r.W(activity) == 0) {
            r.B1(activity, "appTheme", 1);
            // The current and default colour keys get the same value, so both start out equal.
            r.B1(activity, "appColor", Color.parseColor("#1f5ba0"));
            r.B1(activity, "appDefaultColor", Color.parseColor("#1f5ba0"));
        }

        // Setup window
        r.Y1(activity);

        // Set default export location if none is saved
        String savedLocation = r.w0() + File.separator + "ThunStudio";
        if (r.U0(r.y0(activity))) {
            r.C1(activity, "savedLocation", savedLocation);
        }

        // Set content view
        setContentView(R.layout.activity_main);

        // Initialize view
        drawerLayout = findViewById(R.id.drawerLayout);
        designLayout = findViewById(R.id.layoutDesign);
        ideasLayout = findViewById(R.id.layoutIdeas);
        archiveLayout = findViewById(R.id.layoutArchive);
        settingsLayout = findViewById(R.id.layoutSettings);
        designText = findViewById(R.id.tvDesign);
        ideasText = findViewById(R.id.tvIdeas);
        archiveText = findViewById(R.id.tvArchive);
        settingsText = findViewById(R.id.tvSettings);
        userAvatar = findViewById(R.id.ivUserAvatar);
        userLoginIcon = findViewById(R.id.ivUserLogin);
        designIcon = findViewById(R.id.ivDesign);
        ideasIcon = findViewById(R.id.ivIdeas);
        archiveIcon = findViewById(R.id.ivArchive);
        settingsIcon = findViewById(R.id.ivSettings);

        // Setup button layout
        HeaderBar.setup(activity, findViewById(R.id.header), R.drawable.ic_menu, new DrawerToggleListener(this));

        // Setup feature button layout
        int size = (r.z0(activity) - getResources().getDimensionPixelSize(R.dimen.paddingNormal)*2 - r.L(activity, 7))/2;
        designLayout.getLayoutParams().height = size;
        // Changing the LayoutParams height in place does not start a layout pass by itself, so
        // each tile asks for one.
        designLayout.requestLayout();
        ideasLayout.getLayoutParams().height = size;
        ideasLayout.requestLayout();
        archiveLayout.getLayoutParams().height = size;
        archiveLayout.requestLayout();
        settingsLayout.getLayoutParams().height = size;
        settingsLayout.requestLayout();

        // Setup alpha
        designIcon.setImageAlpha(200);
        ideasIcon.setImageAlpha(200);
        archiveIcon.setImageAlpha(200);
        settingsIcon.setImageAlpha(200);
        userLoginIcon.setImageAlpha(200);

        // Setup theme
        applyTheme();

        // Initialize editor menus
        EditorMenus.initMenus();
        EditorMenus.initColors();
        EditorMenus.initFonts();
        EditorMenus.initStickers();

        // Setup button click listener
        designLayout.setOnClickListener(this);
        ideasLayout.setOnClickListener(this);
        archiveLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);

        // Setup drawer menu list
        createDrawerMenu(findViewById(R.id.layoutLeft), findViewById(R.id.header), new SettingsHandler(this));
    }

    /**
     * Recolours the screen from the result of r.S0: when true, tiles take r.S and text and icons
     * turn white; when false, tiles are white, text uses the text colour resource and icons are
     * tinted r.S. The avatar ring follows the icon colour. A placeholder avatar is drawn only when
     * r.U0 is true for the saved "accessToken". refreshTheme lets other code run it again.
     */
    public final void applyTheme() {
        r.y1(activity, findViewById(R.id.layoutParent));
        r.y1(activity, findViewById(R.id.viewArchive));
        r.y1(activity, findViewById(R.id.viewSettings));
        designLayout.setBackgroundColor(r.S0(activity) ? r.S(activity) : Color.WHITE);
        ideasLayout.setBackgroundColor(r.S0(activity) ? r.S(activity) : Color.WHITE);
        archiveLayout.setBackgroundColor(r.S0(activity) ? r.S(activity) : Color.WHITE);
        settingsLayout.setBackgroundColor(r.S0(activity) ? r.S(activity) : Color.WHITE);
        designText.setTextColor(r.S0(activity) ? Color.WHITE : r.Y(activity, R.color.text));
        ideasText.setTextColor(r.S0(activity) ? Color.WHITE : r.Y(activity, R.color.text));
        archiveText.setTextColor(r.S0(activity) ? Color.WHITE : r.Y(activity, R.color.text));
        settingsText.setTextColor(r.S0(activity) ? Color.WHITE : r.Y(activity, R.color.text));
        userLoginIcon.setColorFilter(r.S0(activity) ? Color.WHITE : r.S(activity), PorterDuff.Mode.SRC_IN);
        designIcon.setColorFilter(r.S0(activity) ? Color.WHITE : r.S(activity), PorterDuff.Mode.SRC_IN);
        ideasIcon.setColorFilter(r.S0(activity) ? Color.WHITE : r.S(activity), PorterDuff.Mode.SRC_IN);
        archiveIcon.setColorFilter(r.S0(activity) ? Color.WHITE : r.S(activity), PorterDuff.Mode.SRC_IN);
        settingsIcon.setColorFilter(r.S0(activity) ? Color.WHITE : r.S(activity), PorterDuff.Mode.SRC_IN);

        GradientDrawable shape =  (GradientDrawable) activity.getResources().getDrawable(R.drawable.bg_user_avatar);
        shape.setColor(r.S0(activity) ? Color.WHITE : r.S(activity));
        userAvatar.setBackgroundDrawable(shape);

        if (r.U0(r.b0(activity, "accessToken"))) {
            // Draw a plain circular avatar when no access token is saved
            Bitmap bimage = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            bimage.eraseColor(r.S0(activity) ? Color.WHITE : r.S(activity));
            ImageView imageView = userAvatar;
            // Crop to a centered square
            if (bimage.getWidth() >= bimage.getHeight()) {
                bimage = Bitmap.createBitmap(bimage, bimage.getWidth()/2 - bimage.getHeight()/2, 0,
                        bimage.getHeight(), bimage.getHeight());
            } else {
                bimage = Bitmap.createBitmap(bimage, 0, bimage.getHeight()/2 - bimage.getWidth()/2,
                        bimage.getWidth(), bimage.getWidth());
            }
            // Asking for a thumbnail at the bitmap's own size keeps it at 600x600.
            Bitmap image = ThumbnailUtils.extractThumbnail(bimage, bimage.getWidth(), bimage.getHeight());

            // The output side is min(width, height), 600 here, so the mask canvas is square.
            Bitmap output = Bitmap.createBitmap(image.getWidth() > image.getHeight() ?
                    image.getHeight() : image.getWidth(),
                    image.getWidth() > image.getHeight() ?
                            image.getHeight() : image.getWidth(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, image.getWidth(),image.getHeight());
            // The division runs on ints before becoming a float: 600 / 2 gives a centre and radius
            // of 300, so the circle touches all four edges.
            final float roundPx = (image.getWidth() > image.getHeight() ?
                    image.getHeight() : image.getWidth())/2;

            paint.setAntiAlias(true);
            // Clears the canvas to fully transparent, so pixels outside the circle stay
            // transparent.
            canvas.drawARGB(0, 0, 0, 0);
            // Only this paint's alpha matters for the mask; the circle is covered by the bitmap
            // drawn next.
            paint.setColor(0xff424242);
            canvas.drawCircle(roundPx, roundPx, roundPx, paint);
            // SRC_IN keeps the bitmap's pixels only where the circle is already opaque, which
            // yields a round avatar.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(image, rect, rect, paint);
            imageView.setImageBitmap(output);
        }
    }

    /**
     * Android creates activities through a public no-argument constructor.
     */
    public MainActivity() {
    }

    public static void refreshTheme(MainActivity activity) {
        activity.applyTheme();
    }

    /**
     * Handed to the drawer's click listener, whose colour row reaches the activity through it.
     */
    public static final class SettingsHandler implements MainActivityHandler {
        public final MainActivity mainActivity;

        public SettingsHandler(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes priority: back closes it and goes no further.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Close navigation drawer if still open
            drawerLayout.closeDrawers();
        } else {
            // r.P0 also sets the initial state of the confirm-exit switch row in the drawer (see
            // createDrawerMenu).
            if (r.P0(activity)) {
                // Ask for confirmation before exiting
                FullPopup popup = new FullPopup(activity);
                DontShowAgainListener dontShowListener = new DontShowAgainListener(activity);
                String dontShowText = activity.getString(StringIds.dontShowThisAgain);
                // These two fields are assigned before show(); the rest of the popup is set up
                // after it.
                popup.dontShowListener = dontShowListener;
                popup.dontShowText = dontShowText;
                popup.show();
                String message = activity.getString(StringIds.confirmExitMessage);
                String cancelText = activity.getString(StringIds.cancel);
                String okText = activity.getString(StringIds.ok);
                ExitClickListener exitListener = new ExitClickListener(activity);
                // Hides the spinner and progress bar and reveals the message and action row,
                // turning the popup into a two-button confirmation.
                popup.spinner.clearAnimation();
                popup.spinner.setVisibility(View.GONE);
                if (popup.messageView.getVisibility() == View.GONE) {
                    popup.messageView.setVisibility(View.VISIBLE);
                }
                popup.messageView.setText(message);
                if (popup.progressBar.getVisibility() == View.VISIBLE) {
                    popup.progressBar.setVisibility(View.GONE);
                }
                if (popup.dialog.findViewById(WidgetIdRes.layoutAction).getVisibility() == View.GONE) {
                    popup.dialog.findViewById(WidgetIdRes.layoutAction).setVisibility(View.VISIBLE);
                }
                Button extraButton = popup.cancelButton;
                // cancelButton is null-checked before use; it is hidden so only the close (Cancel)
                // and action (OK) buttons remain.
                if (extraButton != null && extraButton.getVisibility() == View.VISIBLE) {
                    popup.cancelButton.setVisibility(View.GONE);
                }
                popup.closeButton.setText(cancelText);
                // Cancel goes to FullPopupCancelListener on this popup; OK goes to
                // ExitClickListener.
                popup.closeButton.setOnClickListener(new FullPopupCancelListener(popup));
                popup.actionButton.setText(okText);
                popup.actionButton.setOnClickListener(exitListener);
                popup.actionButton.setVisibility(View.VISIBLE);
                Button shownExtraButton = popup.dontShowBox;
                // The dont-show box is made visible when hidden; its text and listener were set
                // before show().
                if (shownExtraButton != null && shownExtraButton.getVisibility() == View.GONE) {
                    popup.dontShowBox.setVisibility(View.VISIBLE);
                }
            } else {
                // With r.P0 false, back ends the activity without asking.
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Passes each result to every fragment this manager returns, skipping null entries, so
        // open dialog fragments receive results delivered to the activity.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutDesign:
            {
                // Every tile branch calls r.w1 on the tapped view before acting.
                r.w1(view);
                // The design dialog opens from inside the r.r1 callback; its result argument is
                // not read here.
                r.r1(activity, getSupportFragmentManager(), true, permissions, new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean result) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        String tag = ShirtDesignFragment.class.getSimpleName();
                        // A new dialog is created and shown only when r.M returns true for the
                        // tag, which is the fragment class's simple name and is also the tag
                        // passed to show.
                        if (r.M(fragmentManager, tag)) {
                            ShirtDesignFragment shirtDesignFragment = new ShirtDesignFragment();
                            shirtDesignFragment.show(fragmentManager, tag);
                        }
                    }
                });
            }
            break;

            case R.id.layoutIdeas:
            {
                r.w1(view);
                r.r1(activity, getSupportFragmentManager(), true, permissions, new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean result) {
                        // MainActivity.this is needed because a bare this would be the anonymous
                        // callback.
                        startActivity(new Intent(MainActivity.this, IdeasActivity.class));
                    }
                });
            }
            break;

            case R.id.layoutArchive:
            {
                r.w1(view);
                r.r1(activity, getSupportFragmentManager(), true, permissions, new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean result) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        String tag = ArchiveFragment.class.getSimpleName();
                        if (r.M(fragmentManager, tag)) {
                            ArchiveFragment archiveFragment = new ArchiveFragment();
                            archiveFragment.show(fragmentManager, tag);
                        }
                    }
                });
            }
            break;

            case R.id.layoutSettings:
            {
                r.w1(view);
                // Settings skips the permission step and opens its dialog directly, using the same
                // r.M tag check as the other dialogs.
                FragmentManager fragmentManager = getSupportFragmentManager();
                String tag = SettingsDialogFragment.class.getSimpleName();
                if (r.M(fragmentManager, tag)) {
                    SettingsDialogFragment settingsFragment = new SettingsDialogFragment();
                    settingsFragment.show(fragmentManager, tag);
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Fills the left drawer's list with ten SheetItem rows in three groups and wires it to
     * SettingsItemClickListener. The first and eighth rows have icon 0 and a true fourth argument,
     * unlike the rest. The full-screen and confirm-exit rows set the sixth argument to true and
     * carry r.R0 and r.P0 as their current values.
     */
    private void createDrawerMenu(View leftLayout, View header, MainActivityHandler mListener) {
        r.y1(this, leftLayout);
        ArrayList<SheetItem> list = new ArrayList<>();

        // Themes
        list.add(new SheetItem(0, r.V(this), "", true, false, false, false));
        list.add(new SheetItem(DrawableIds.ic_heart, getString(StringIds.selectTheme), "", false, false, false, false));
        list.add(new SheetItem(DrawableIds.ic_color, getString(StringIds.selectColor), "", false, false, false, false));

        // General settings
        list.add(new SheetItem(DrawableIds.ic_expand, getString(StringIds.fullScreen), "", false, false, true, r.R0(this)));
        list.add(new SheetItem(DrawableIds.ic_power, getString(StringIds.confirmExit), "", false, false, true, r.P0(this)));
        list.add(new SheetItem(DrawableIds.ic_star, getString(StringIds.rateApp), "", false, false, false, false));
        list.add(new SheetItem(DrawableIds.ic_share, getString(StringIds.shareApp), "", false, false, false, false));

        // From developer
        list.add(new SheetItem(0, getString(StringIds.fromDeveloper), "", true, false, false, false));
        list.add(new SheetItem(DrawableIds.ic_download, getString(StringIds.moreApps), "", false, false, false, false));
        list.add(new SheetItem(DrawableIds.ic_email, getString(StringIds.contactUs), "", false, false, false, false));
        SettingsAdapter adapter = new SettingsAdapter(this, list);
        // The list view is looked up by resource name at run time, so the layout under leftLayout
        // must contain an id named "lvLeft".
        ListView lv = (ListView) leftLayout.findViewById(getResources().getIdentifier("lvLeft", "id", getPackageName()));
        lv.setAdapter(adapter);
        // The listener receives the same list and adapter instances the ListView uses, plus the
        // header, the drawer layout and the handler.
        lv.setOnItemClickListener(new SettingsItemClickListener(null, list, adapter, this, header, leftLayout, mListener, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes "NO" to "isFirstApp" on every destroy, not only on the first run.
        r.C1(activity, "isFirstApp", "NO");
    }
}
