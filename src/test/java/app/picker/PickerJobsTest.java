/*
 * Exercises the settings tile's saved-location row, its folder browser and the design editor's
 * image picker under Robolectric, on folders made under root. Each test builds the main activity
 * in start and opens fragments by clicking through it. It reaches each fragment with shown, which
 * idles the main looper and looks it up by its class's simple name. List rows are clicked with
 * tap, and popup items are picked by title with choose. Outcomes are read from fragment fields,
 * toasts and values read back through r.
 */
package app.picker;

import static app.sticker.StickerJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import android.graphics.Bitmap;

import app.editor.SettingsDialogFragment;
import app.editor.ShirtDesignFragment;
import app.picker.ui.FileBrowserFragment;
import app.picker.ui.PhotoBrowserFragment;
import app.resources.StringIds;
import app.ui2.resources.media.picker.ImagePickerDialog;
import b.b.k.r;
import c.c.y.sheet.ActionSheetInput;

/** The settings tile's saved location, its folder browser, and the design's image picker, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerJobsTest {
    private MainActivity activity;
    /**
     * Read when JUnit creates the instance, which it does for each test, so the folder paths are
     * rebuilt per test.
     */
    private final String root = r.w0();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles first so pending clicks and fragment transactions finish. It gives null when no
     * fragment carries the class's simple name as its tag, which is how the tests check that a
     * dialog has closed.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Row 0 of the settings list is the saved location; clicking it opens the folder browser.
     */
    private FileBrowserFragment openBrowser() {
        activity.findViewById(R.id.layoutSettings).performClick();
        SettingsDialogFragment settings = shown(SettingsDialogFragment.class);
        settings.listView.performItemClick(null, 0, 0);
        return shown(FileBrowserFragment.class);
    }

    /**
     * Idles so the list has laid out its rows, then passes the row view for the position.
     * getChildAt counts only laid-out children, so the first visible position is subtracted:
     * position 5 with row 3 at the top is child 2.
     */
    private static void tap(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /**
     * Fires the listener of the first item whose title matches. A missing title fails the test
     * instead of passing silently.
     */
    private static void choose(String title) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().equals(title)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * File.mkdirs returns false when the folder already exists, so every path given must be new.
     */
    private static void mkdirs(String... paths) {
        for (String path : paths) {
            assertTrue(new File(path).mkdirs());
        }
    }

    /**
     * Writes a blank 8×8 PNG, making any missing parent folders. The bytes are PNG whatever
     * extension the name carries.
     */
    private static void png(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void settingsTileShowsTheSavedLocationRow() {
        activity.findViewById(R.id.layoutSettings).performClick();
        SettingsDialogFragment settings = shown(SettingsDialogFragment.class);
        View row = settings.listView.getChildAt(0);
        // The settings list has a single row; its detail shows root plus the app folder by
        // default, and the ad view stays hidden.
        assertEquals(1, settings.listView.getCount());
        assertEquals("Saved location", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        assertEquals(root + "/ThunStudio", ((TextView) row.findViewById(R.id.tvDetail)).getText().toString());
        assertEquals(View.GONE, settings.dialog.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void browserListsSortedVisibleFoldersAndRowZeroChoosesTheShownFolder() throws Exception {
        // The hidden folder and the plain file must not appear as rows. beta holds x, y and p.png.
        mkdirs(root + "/beta/x", root + "/beta/y", root + "/Alpha/z", root + "/.hidden");
        png(root + "/beta/p.png");
        new File(root, "file.txt").createNewFile();
        FileBrowserFragment browser = openBrowser();

        // There are three rows: the root row first, then Alpha, then beta. Details count every
        // entry, files included, so Alpha has 1 item and beta has 3.
        assertEquals(3, browser.listView.getCount());
        assertEquals("Root folder", browser.entries.get(0).name);
        assertEquals("Alpha", browser.entries.get(1).name);
        assertEquals("1 item", browser.entries.get(1).detail);
        assertEquals("beta", browser.entries.get(2).name);
        assertEquals("3 items", browser.entries.get(2).detail);

        // Row 0 chooses the folder being shown without a menu. The browser closes, the saved
        // location becomes root, and the settings row shows it.
        tap(browser.listView, 0);
        SettingsDialogFragment settings = shown(SettingsDialogFragment.class);
        assertNull(shown(FileBrowserFragment.class));
        assertEquals(root, r.y0(activity));
        assertEquals(root, settings.items.get(0).detail);
    }

    @Test
    public void selectOrOpenAFolderAndBackGoesUpThenCloses() {
        mkdirs(root + "/Alpha/inner", root + "/beta");
        FileBrowserFragment browser = openBrowser();

        // Any other row opens a popup. Open makes that folder current; the list then begins with a
        // row named after it, followed by its subfolders.
        tap(browser.listView, 1);
        choose("Open");
        assertEquals(root + "/Alpha", browser.currentDir.getPath());
        assertEquals("Alpha", browser.entries.get(0).name);
        assertEquals("inner", browser.entries.get(1).name);

        // Header left goes up one level.
        browser.dialog.findViewById(R.id.ivLeft).performClick();
        assertEquals(root, browser.currentDir.getPath());
        tap(browser.listView, 1);
        choose("Open");
        // Inside a subfolder, the back key (down, then up) also goes up one level rather than
        // closing the browser.
        browser.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        browser.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(root, browser.currentDir.getPath());

        // Row 2 is beta. Select saves it, closes the browser, and the settings row shows the new
        // path.
        tap(browser.listView, 2);
        choose("Select");
        assertNull(shown(FileBrowserFragment.class));
        assertEquals(root + "/beta", r.y0(activity));
        assertEquals(root + "/beta", shown(SettingsDialogFragment.class).items.get(0).detail);

        // In the reopened browser, a single ACTION_UP of back closes it at once.
        browser = openBrowser();
        browser.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(shown(FileBrowserFragment.class));
    }

    /**
     * Header right shows a menu with New folder, which opens a text input sheet. The OK label has
     * no listener, so its parent is clicked; find comes from StickerJobsTest.
     */
    private static void newFolder(FileBrowserFragment browser, String name) {
        browser.dialog.findViewById(R.id.ivRight).performClick();
        choose("New folder");
        ((TextView) ActionSheetInput.dialog.findViewById(R.id.et)).setText(name);
        ((View) find(ActionSheetInput.dialog.getWindow().getDecorView(), "OK").getParent()).performClick();
    }

    @Test
    public void newFolderIsMadeAndListedAndAnExistingNameIsRefused() {
        mkdirs(root + "/beta");
        FileBrowserFragment browser = openBrowser();

        // The new folder is made on disk and appended as the last row.
        newFolder(browser, "gamma");
        assertTrue(new File(root, "gamma").isDirectory());
        assertEquals("gamma", browser.entries.get(browser.entries.size() - 1).name);

        // A name already present gives the already-exists toast and adds no row. The rows stay
        // three: root, beta and gamma.
        newFolder(browser, "beta");
        assertEquals(activity.getString(StringIds.folderNameAlreadyExist), ShadowToast.getTextOfLatestToast());
        assertEquals(3, browser.entries.size());
    }

    private ImagePickerDialog openPicker() {
        // Permissions are granted from the activity's own list, so the Design tile opens the
        // editor without asking. The editor's image tool then opens the picker.
        shadowOf(activity.getApplication()).grantPermissions(activity.permissions);
        activity.findViewById(R.id.layoutDesign).performClick();
        ShirtDesignFragment design = shown(ShirtDesignFragment.class);
        design.dialog.findViewById(R.id.layoutImage).performClick();
        return shown(ImagePickerDialog.class);
    }

    @Test
    public void imagePickerListsFoldersWithImagesThenPhotosAndATapPicks() throws Exception {
        // Only folders holding images are listed. Empty and Docs, which has a text file only, are
        // left out, leaving Camera and Pics.
        png(root + "/Pics/b.png");
        png(root + "/Pics/a.jpg");
        png(root + "/Camera/c.png");
        mkdirs(root + "/Empty", root + "/Docs");
        new File(root, "Docs/note.txt").createNewFile();
        ImagePickerDialog picker = openPicker();

        AdapterView<?> folders = picker.content.findViewById(R.id.lv);
        assertEquals(2, folders.getCount());
        // Camera comes before Pics, and the Pics group counts its two images.
        assertEquals("Camera", picker.groups.get(0).name);
        assertEquals(2, picker.groups.get(1).count);
        tap(folders, 1);
        AdapterView<?> photos = picker.content.findViewById(R.id.gridView);
        assertEquals(2, photos.getCount());
        // a folder and its photos can be handed on whole
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(picker.groups.get(1));

        // Tapping photo 0 picks a.jpg, which comes before b.png. The picker closes and the photo
        // becomes the front layout's only child, its path stored under the key ending in 1.
        tap(photos, 0);
        assertNull(shown(ImagePickerDialog.class));
        ShirtDesignFragment design = shown(ShirtDesignFragment.class);
        assertEquals(1, design.frontLayout.getChildCount());
        assertEquals(root + "/Pics/a.jpg", r.b0(activity, design.imageFilePathOriginKey + "1"));
    }

    @Test
    public void previewShowsThePhotoAndItsSelectPicks() throws Exception {
        png(root + "/Pics/a.png");
        png(root + "/Pics/b.png");
        ImagePickerDialog picker = openPicker();
        tap((AdapterView<?>) picker.content.findViewById(R.id.lv), 0);
        AdapterView<?> photos = picker.content.findViewById(R.id.gridView);
        // Long-clicking photo 1 of two opens the preview, titled 2/2: the one-based position over
        // the count.
        photos.getOnItemLongClickListener().onItemLongClick(photos, null, 1, 1);
        PhotoBrowserFragment preview = shown(PhotoBrowserFragment.class);
        assertEquals("2/2", preview.titleText.getText().toString());
        // The preview holds the same list instance as the picker's group, not a copy.
        assertSame(picker.groups.get(0).items, preview.photos);
        // Tapping the shown page hides both the header and the footer bar.
        preview.viewPager.getChildAt(0).performClick();
        assertEquals(View.GONE, preview.headerBar.getVisibility());
        assertEquals(View.GONE, preview.footerBar.getVisibility());

        // Select in the preview picks the shown photo and closes both the preview and the picker.
        preview.dialog.findViewById(R.id.layoutSelect).performClick();
        assertNull(shown(PhotoBrowserFragment.class));
        assertNull(shown(ImagePickerDialog.class));
        assertFalse(shown(ShirtDesignFragment.class).frontLayout.getChildCount() == 0);
    }

    @Test
    public void aFolderGoneSinceListingIsNotOpenedAndNoPhotosShowsNoData() {
        mkdirs(root + "/Alpha");
        FileBrowserFragment browser = openBrowser();
        // Alpha is deleted after the browser has listed it, so its row is stale.
        new File(root, "Alpha").delete();
        // Open on the stale row shows the file-not-found toast and leaves the browser at root.
        tap(browser.listView, 1);
        choose("Open");
        assertEquals(activity.getString(StringIds.fileNotFound), ShadowToast.getTextOfLatestToast());
        assertEquals(root, browser.currentDir.getPath());

        browser.dismiss();
        // With no images anywhere, the picker has no groups and shows its empty-state text view.
        ImagePickerDialog picker = openPicker();
        assertEquals(0, picker.groups.size());
        assertEquals(View.VISIBLE, picker.content.findViewById(R.id.tv).getVisibility());

        // with the storage root gone, the browser lists nothing and back still closes it
        picker.dismiss();
        // root is empty once Alpha is gone, so delete succeeds; the browser is then reopened with
        // root missing.
        assertTrue(new File(root).delete());
        browser = openBrowser();
        browser.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(shown(FileBrowserFragment.class));
    }
}
