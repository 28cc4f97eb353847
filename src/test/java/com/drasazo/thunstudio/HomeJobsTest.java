/*
 * Starts MainActivity under Robolectric as a first start, then checks the saved default
 * preferences, the size and colour of the home tiles, what each drawer row does and how the back
 * press behaves. start() runs before every test and keeps the controller, the default preferences
 * and the drawer list. The helpers click a drawer row by position and then drain the main looper,
 * tap the view showing a given text, and draw frames so the drawer's slide can finish. The theme
 * test needs the controller because choosing dark recreates the activity.
 */
package com.drasazo.thunstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.sticker.StickerJobsTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import b.b.k.r;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home screen, its drawer rows and the back press, through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * Kept because a theme change recreates the activity: controller.get() then returns the new
     * instance, while activity still points at the old one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SharedPreferences prefs;
    private ListView drawer;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so views are laid
        // out and have real heights before any assertion.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The asserted keys are read here, so the tests check what the activity itself saved on
        // its first start; no test writes them beforehand except where a test sets one explicitly.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The left drawer's list; click() and row() use positions in its adapter.
        drawer = activity.findViewById(R.id.lvLeft);
    }

    @Test
    public void firstStartSavesDefaultsAndBuildsTheHomeScreen() {
        // The default app colour, expected in both appColor and appDefaultColor and as every
        // tile's background.
        int blue = Color.parseColor("#1f5ba0");
        assertEquals(1, prefs.getInt("appTheme", 0));
        assertEquals(blue, prefs.getInt("appColor", 0));
        assertEquals(blue, prefs.getInt("appDefaultColor", 0));
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ThunStudio",
                prefs.getString("savedLocation", null));
        // Tile side is the screen width minus padding on both sides minus a 7dp gap, halved so two
        // tiles share a row; for example, at 720px wide, density 2 and a 16px padding, the gap is
        // (int)(14.5) = 14 and the side is (720 - 32 - 14) / 2 = 337.
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (activity.getResources().getDisplayMetrics().widthPixels
                - 2 * activity.getResources().getDimensionPixelSize(R.dimen.paddingNormal) - (int) (7 * density + 0.5f)) / 2;
        for (int id : new int[]{R.id.layoutDesign, R.id.layoutIdeas, R.id.layoutArchive, R.id.layoutSettings}) {
            assertEquals(size, activity.findViewById(id).getHeight());
            assertEquals(blue, ((ColorDrawable) activity.findViewById(id).getBackground()).getColor());
        }
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvArchive)).getCurrentTextColor());
        // The avatar is white at (300, 300) and transparent at (5, 5), so the corner is left clear
        // around the drawn shape.
        Bitmap avatar = ((BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.ivUserAvatar)).getDrawable()).getBitmap();
        assertEquals(Color.WHITE, avatar.getPixel(300, 300));
        assertEquals(Color.TRANSPARENT, avatar.getPixel(5, 5));
        // Positions used below: 1 theme, 2 colour, 3 full screen, 4 confirm exit, 5 rate, 6 share,
        // 8 more apps, 9 contact.
        assertEquals(10, drawer.getAdapter().getCount());
        assertEquals("Contact us", row(9).text());
    }

    @Test
    public void menuButtonOpensTheDrawer() {
        // The menu button sits inside the header, so it is looked up through R.id.header first.
        activity.findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
        // isDrawerOpen only turns true once the slide has finished, and the slide only advances
        // when frames are drawn.
        frames();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void selectThemeOutsideChangesNothingAndDarkRecreatesTheWholeScreen() {
        click(1);
        // Clicking the sheet's outer layout closes it without a choice: the theme stays 1 and no
        // fragment is left behind.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutParent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("appTheme", 0));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        // Reopened without animation so that row 1 can be clicked again and so the recreated
        // screen can be checked to keep the drawer open.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        click(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvThemeDark).performClick();
        // Choosing dark saves theme 2 and recreates the activity; idling lets the recreation run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs.getInt("appTheme", 0));
        MainActivity recreated = controller.get();
        assertTrue(recreated != activity);
        assertTrue(recreated.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(recreated.drawerLayout.isDrawerOpen(GravityCompat.START));
        int blue = prefs.getInt("appColor", 0);
        // In the dark theme the settings tile turns white, while the status bar and drawer
        // background keep the saved app colour.
        assertEquals(Color.WHITE, ((ColorDrawable) recreated.findViewById(R.id.layoutSettings).getBackground()).getColor());
        assertEquals(blue, recreated.getWindow().getStatusBarColor());
        assertEquals(blue, ((ColorDrawable) recreated.findViewById(R.id.layoutLeft).getBackground()).getColor());
        TextView title = recreated.findViewById(R.id.header).findViewById(R.id.tvTitle);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
    }

    @Test
    public void selectColorSavesItAndRecoloursTheTiles() {
        click(2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ColorPicker picker = sheet.findViewById(R.id.colorPicker);
        // The expected value is read back from the picker rather than taken as Color.RED, so the
        // check compares with exactly what the picker reports.
        picker.setColor(Color.RED);
        int chosen = picker.getColor();
        // Tapping OK saves the colour and repaints the tiles before tap() returns, since tap()
        // drains the looper.
        tap(sheet.getWindow().getDecorView(), "OK");
        assertEquals(chosen, prefs.getInt("appColor", 0));
        assertEquals(chosen, ((ColorDrawable) activity.findViewById(R.id.layoutDesign).getBackground()).getColor());
    }

    @Test
    public void fullScreenRowTogglesPreferenceFlagAndSwitch() {
        // The first click turns the flag on in the preferences, in the window flags and on the
        // row's switch; the second click turns the window flag and the switch off again.
        click(3);
        assertTrue(prefs.getBoolean("fullScreen", false));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // row() builds a fresh row view from the adapter, so the switch shows the state the
        // adapter reads now, not a cached view.
        assertTrue(row(3).toggle.isChecked());
        click(3);
        assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(row(3).toggle.isChecked());
    }

    @Test
    public void confirmExitRowTogglesPreferenceAndSwitch() {
        // Confirm exit is on by default.
        assertTrue(row(4).toggle.isChecked());
        click(4);
        assertFalse(prefs.getBoolean("confirmExit", true));
        assertFalse(row(4).toggle.isChecked());
    }

    @Test
    public void rateAppAsksThenOpensTheStorePage() {
        click(5);
        // The store page is only opened after OK in the confirmation dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // Only the end of the link is pinned, so the scheme and host are not part of the check.
        assertTrue(sent.getDataString().endsWith("details?id=com.drasazo.thunstudio"));
    }

    @Test
    public void shareAppAsksThenOpensAChooserWithTheLink() {
        click(6);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // Sharing goes through a chooser; the ACTION_SEND Intent is carried as the chooser's
        // EXTRA_INTENT.
        Intent inner = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.drasazo.thunstudio"));
    }

    @Test
    public void moreAppsWithoutNetworkShowsErrorInternet() {
        // With no active network, the connectivity check finds no connection and a toast appears
        // instead of a page.
        shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(8);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertEquals(activity.getString(R.string.errorInternet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsOpensAMailChooser() {
        click(9);
        Intent inner = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, inner.getAction());
        assertEquals("mailto:", inner.getDataString());
        // One recipient is sent; its address is not pinned.
        assertEquals(1, inner.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        // Opened without animation, then frames are drawn so the drawer is fully open before back
        // is pressed.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        frames();
        // With the drawer open, back closes it and leaves the activity running.
        activity.onBackPressed();
        frames();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksWhenConfirmExitIsOnAndOkFinishes() {
        // Confirm exit is on by default, so back shows a popup instead of finishing.
        activity.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        View root = popup.getWindow().getDecorView();
        assertEquals(View.VISIBLE, find(root, activity.getString(R.string.confirmExitMessage)).getVisibility());
        assertEquals(View.VISIBLE, find(root, activity.getString(R.string.dontShowThisAgain)).getVisibility());
        // The popup offers only OK; Cancel is hidden.
        assertEquals(View.GONE, popup.findViewById(R.id.btCancel).getVisibility());
        assertFalse(activity.isFinishing());
        tap(root, "OK");
        assertTrue(activity.isFinishing());
        // OK alone keeps the question for the next start; only the check box turns it off.
        assertTrue(r.P0(activity));
    }

    @Test
    public void backFinishesAtOnceWhenConfirmExitIsOff() {
        // commit() writes synchronously, so the next back press already reads false.
        prefs.edit().putBoolean("confirmExit", false).commit();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // ---- helpers ----

    /** The drawer slides in computeScroll, which runs when the window is drawn: draw some frames. */
    private void frames() {
        // The canvas matches the decor's size; each of five rounds advances looper time by 200ms
        // and draws once, which gives the drawer one second to settle.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            decor.draw(canvas);
        }
    }

    private void click(int position) {
        // getView builds a new row view for the position, which also serves as the id; idling then
        // runs whatever the click posted, such as a dialog or a recreate.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Row row(int position) {
        // A new view is built on each call, so it reflects the current preferences.
        return new Row(drawer.getAdapter().getView(position, null, drawer));
    }

    /**
     * Wraps one drawer row view and its switch, if it has one.
     */
    private static final class Row {
        final View view;
        final Switch toggle;

        Row(View view) {
            this.view = view;
            this.toggle = view.findViewById(R.id.swItem);
        }

        String text() {
            return ((TextView) view.findViewById(R.id.tv)).getText().toString();
        }
    }

    /** Clicks the view showing text, or its nearest clickable parent (the sheets' rows). */
    static void tap(View root, String text) {
        // Climbs from the view with the text through its parents until one has a click listener,
        // then clicks that one and drains the looper.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
