/*
 * Drives the shirt design editor end to end under Robolectric with native graphics. Each test
 * builds the main activity, opens the editor through its Design tile, then clicks the editor's
 * views, header menus and the sheets it shows. After each step it idles the main looper so posted
 * work and fragment transactions run. Results are checked on the fragment's public fields, on
 * values read back through r, on files written to disk and on pixels of drawn bitmaps. Most tests
 * call open first; pickPhoto also needs the editor open, because it clicks inside its dialog.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui2.resources.media.picker.ImagePickerDialog;
import b.b.k.r;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The design editor's jobs (issues 4 and 5) as the Design tile opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignJobsTest {
    /**
     * Both storage permissions are granted together; open grants them before the activity is
     * built, so the first tap on the tile goes straight to the editor.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by open, or directly in the permission test; every helper below that reaches the
     * activity reads this field.
     */
    private MainActivity main;
    private ShirtDesignFragment f;

    /**
     * Clicks the tile and idles so the fragment transaction commits. The lookup by tag gives null
     * when the tile did not add the editor, as happens while storage permission is missing.
     */
    private ShirtDesignFragment tapDesign() {
        main.findViewById(R.id.layoutDesign).performClick();
        ShadowLooper.idleMainLooper();
        return (ShirtDesignFragment) main.getSupportFragmentManager().findFragmentByTag("ShirtDesignFragment");
    }

    private void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        f = tapDesign();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose whole text
     * equals the given text. Hidden views are skipped, so a label in a gone layout is not matched.
     * Null comes back when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row or button showing text in the sheet or popup shown last. */
    private static void tap(String text) {
        // The text must be showing in the latest dialog. The label itself usually has no listener,
        // so the loop climbs to the nearest ancestor that has one, such as the row or button that
        // holds it.
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a header icon by id. A non-negative item then fires that index of the popup the icon
     * opened, straight through its listener. Pass -1 for an icon that opens no menu.
     */
    private void header(int id, int item) {
        f.dialog.findViewById(R.id.header).findViewById(id).performClick();
        if (item >= 0) {
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Draws the view as it appears, alpha and colour filters included, into a bitmap of its
     * laid-out size. The view must already have a non-zero width and height, or createBitmap
     * throws.
     */
    private static Bitmap shown(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /**
     * Works only while the shirt image holds a BitmapDrawable; any other drawable type fails the
     * cast.
     */
    private static Bitmap shirt(ShirtDesignFragment f) {
        return ((BitmapDrawable) f.tshirtImage.getDrawable()).getBitmap();
    }

    /** A 200x100 red photo under Pictures, picked through the picker's folder list and grid. */
    private void pickPhoto() throws Exception {
        // pickedPhotoIsPlacedCentredWithTheImageMenu builds this same path again to check which
        // source the placed photo recorded.
        File photo = new File(r.w0(), "Pictures/red.png");
        photo.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image tool opens the picker. Row 0 of its folder list and cell 0 of its grid are
        // taken to be the Pictures folder and the red photo.
        f.dialog.findViewById(R.id.layoutImage).performClick();
        ShadowLooper.idleMainLooper();
        ImagePickerDialog picker = (ImagePickerDialog) main.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog");
        ((ListView) picker.content.findViewById(R.id.lv)).performItemClick(null, 0, 0);
        ((GridView) picker.content.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void designTileAsksForStoragePermissionsThenOpensTheEditorOnce() {
        // No grant is made here, so the tile's first tap must ask for permission instead of
        // opening the editor.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(tapDesign());
        // The allow button sits on the explanation sheet; tapping it makes the activity request
        // permissions, and that request is captured next.
        tap(main.getString(R.string.allow));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Robolectric records a permission request but never answers it. The test therefore grants
        // both permissions and calls onRequestPermissionsResult itself with the captured request
        // code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        f = (ShirtDesignFragment) main.getSupportFragmentManager().findFragmentByTag("ShirtDesignFragment");
        // Once the result arrives, the editor's dialog shows with the Design title, and its design
        // area is laid out square.
        assertTrue(f.dialog.isShowing());
        assertEquals(main.getString(R.string.design),
                ((TextView) f.dialog.findViewById(R.id.header).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(f.shirtDesignLayout.getWidth(), f.shirtDesignLayout.getHeight());

        // A second tap while the editor is open must not stack another fragment; exactly one
        // ShirtDesignFragment stays attached.
        tapDesign();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof ShirtDesignFragment).count());
    }

    @Test
    public void shirtToolPicksModelAndColour() {
        open();
        // The shirt tool shows its menu with four models, one of them labelled sweater.
        f.dialog.findViewById(R.id.layoutShirt).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, f.menuShirtLayout.getVisibility());
        assertEquals(4, f.categoryList.getChildCount());
        assertNotNull(withText(f.categoryList, main.getString(R.string.sweater)));

        // Choosing model 1 hides the model list and fills the colour list with eight colours.
        f.categoryList.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, f.categoryList.getVisibility());
        assertEquals(8, f.colorList.getAdapter().getItemCount());
        f.colorList.getChildAt(1).performClick();
        assertEquals(1, f.selectedColorIndex);
        // The expected colour is pixel (5,5) of that model's front drawable, read through r.r with
        // 10. It must match pixel (50,50) of the shirt bitmap, so the shirt shows the chosen
        // drawable.
        assertEquals(r.r(main, R.drawable.cotru_den_truoc, 10).getPixel(5, 5), shirt(f).getPixel(50, 50));
    }

    @Test
    public void reverseSwitchesToTheBackAndReturns() {
        open();
        f.reverseButton.performClick();
        assertTrue(f.isBackSide);
        assertEquals(View.VISIBLE, f.backLayout.getVisibility());
        assertEquals(View.GONE, f.frontLayout.getVisibility());
        assertEquals(View.VISIBLE, f.paintViewBack.getVisibility());
        // front placeholders are squares, backs are discs: the back's corner is empty
        assertEquals(0, Color.alpha(shirt(f).getPixel(0, 0)));

        // The same button toggles back: isBackSide clears and the corner pixel is fully opaque
        // again, at alpha 255.
        f.reverseButton.performClick();
        assertFalse(f.isBackSide);
        assertEquals(View.VISIBLE, f.frontLayout.getVisibility());
        assertEquals(255, Color.alpha(shirt(f).getPixel(0, 0)));
    }

    @Test
    public void doneWritesTheChosenSidesAsPng() throws Exception {
        open();
        f.dialog.findViewById(R.id.layoutShirt).performClick();
        ShadowLooper.idleMainLooper();
        // Model 0 with colour 2 gives the red shirt whose colour is later checked at the centre of
        // the saved file.
        f.categoryList.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        f.colorList.getChildAt(2).performClick();
        // Header right with menu item 0 saves one side. The file appears on its own schedule, so
        // the test polls the folder named by r.y0.
        header(R.id.ivRight, 0);
        File dir = new File(r.y0(main));
        // Waits up to 200 × 20 ms = 4 s for the folder to exist. It then waits 100 ms more so the
        // file inside is complete before it is decoded.
        for (int i = 0; i < 200 && dir.list() == null; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        File[] saved = dir.listFiles();
        // Exactly one picture is written, and it is as wide as the design area.
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(f.shirtDesignLayout.getWidth(), png.getWidth());
        // the red t-shirt (do) fills the middle of the picture
        assertEquals(r.r(main, R.drawable.cotron_do_truoc, 10).getPixel(5, 5), png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // After the save, the saving popup shows the success message with a Close button, and the
        // reverse control is visible again.
        assertEquals(main.getString(R.string.savedImageSuccessfully), f.savingPopup.messageView.getText().toString());
        assertEquals(main.getString(R.string.close), f.savingPopup.closeButton.getText().toString());
        assertEquals(View.VISIBLE, f.reverseLayout.getVisibility());
        f.savingPopup.closeButton.performClick();

        // Menu item 2 writes two more pictures, for three in all. Idling 600 ms of looper time
        // lets its delayed steps run.
        header(R.id.ivRight, 2);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        File[] all = dir.listFiles();
        assertEquals(3, all.length);
        // Only a back picture has a transparent pixel at (2,2), so exactly one of the three files
        // counts as a back.
        int backs = 0;
        for (File png2 : all) {
            backs += Color.alpha(BitmapFactory.decodeFile(png2.getPath()).getPixel(2, 2)) == 0 ? 1 : 0;
        }
        assertEquals(1, backs);
    }

    @Test
    public void headerBackClosesAndBackKeyAsksFirst() {
        open();
        // Only the ACTION_UP of back is sent. The editor stays open and shows a confirmation
        // instead of closing.
        f.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(f.dialog.isShowing());
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.confirmExitDesign)));
        // OK on the confirmation dismisses the dialog and also removes the fragment.
        tap(main.getString(R.string.ok));
        assertFalse(f.dialog.isShowing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShirtDesignFragment"));

        f = tapDesign();
        // Header left closes the editor at once, with no confirmation; -1 is passed because that
        // icon opens no menu.
        header(R.id.ivLeft, -1);
        assertFalse(f.dialog.isShowing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShirtDesignFragment"));
    }

    @Test
    public void pickedPhotoIsPlacedCentredWithTheImageMenu() throws Exception {
        open();
        pickPhoto();
        // The picked photo becomes the front layout's only child.
        assertEquals(1, f.frontLayout.getChildCount());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) f.frontLayout.getChildAt(0).getLayoutParams();
        // The photo is half of r.z0's value wide, and both margins are a quarter of it. For
        // example, 1080 gives width 540 and margins 270, so the photo spans 270 to 810.
        int half = r.z0(main) / 2;
        assertEquals(half, lp.width);
        assertEquals(half / 2, lp.leftMargin);
        assertEquals(half / 2, lp.topMargin);
        assertEquals(View.VISIBLE, f.menuImageLayout.getVisibility());
        // The photo's content description serves as its id. Appended to imageFilePathOriginKey, it
        // forms the key under which r.b0 gives back the source path.
        assertEquals(new File(r.w0(), "Pictures/red.png").getPath(),
                r.b0(main, f.imageFilePathOriginKey + f.selectedImage.getContentDescription()));
        // The shown bitmap keeps the file's 200-pixel width.
        assertEquals(200, ((BitmapDrawable) f.selectedImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void imageMenuFlipsFadesAndBordersThePhoto() throws Exception {
        open();
        pickPhoto();
        // The id is kept for the per-photo border keys checked below.
        String id = f.selectedImage.getContentDescription().toString();
        // Flip mirrors the photo horizontally through scaleX.
        f.flipText.performClick();
        assertEquals(-1f, f.selectedImage.getScaleX(), 0f);

        // Opacity opens a sheet with a seek bar. Setting it to 100 must leave image alpha at 155
        // before OK is tapped.
        f.opacityText.performClick();
        ShadowLooper.idleMainLooper();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb)).setProgress(100);
        assertEquals(155, f.selectedImage.getImageAlpha());
        tap(main.getString(R.string.ok));

        // Border menu item 1 sets the width: a bar value of 20 is stored under borderSizeKey plus
        // the photo id.
        f.borderText.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        ShadowLooper.idleMainLooper();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb)).setProgress(20);
        tap(main.getString(R.string.ok));
        assertEquals(20, r.a0(main, f.borderSizeKey + id, 0));

        // Item 0 is the colour choice. After OK and 200 ms of looper time, a non-zero colour is
        // stored. The width shows as padding of 20 dp in pixels, for example 20 at density 1 or 40
        // at density 2, and the photo's frame gets a background.
        f.borderText.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ShadowLooper.idleMainLooper();
        tap(main.getString(R.string.ok));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNotEquals(0, r.a0(main, f.borderColorKey + id, 0));
        int pad = (int) (20 * main.getResources().getDisplayMetrics().density);
        assertEquals(pad, f.selectedImage.getPaddingLeft());
        assertNotNull(f.selectedView.getBackground());

        // Change reopens the image picker for the selected photo.
        f.changeText.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog"));
    }

    @Test
    public void cropResultReplacesTheSelectedPhoto() throws Exception {
        open();
        pickPhoto();
        f.cropText.performClick();
        ShadowLooper.idleMainLooper();
        // Choosing the 1:1 ratio starts the crop screen for a result; the started intent is taken
        // next.
        tap("1:1");
        // Robolectric only records started activities, so the test builds the crop activity from
        // that intent and hands its result code and data back to the main activity.
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadowOf(main).receiveResult(crop, cropScreen.getResultCode(), cropScreen.getResultIntent());
        // The new bitmap arrives later. The loop polls up to 100 × 20 ms until the width is no
        // longer the original 200.
        for (int i = 0; i < 100 && ((BitmapDrawable) f.selectedImage.getDrawable()).getBitmap().getWidth() == 200; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Bitmap cropped = ((BitmapDrawable) f.selectedImage.getDrawable()).getBitmap();
        // The 200×100 photo cropped at 1:1 is expected to come back as 100×100.
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        // The stored source path now points at the cropped copy under .cachePhoto.
        assertTrue(r.b0(main, f.imageFilePathOriginKey + f.selectedImage.getContentDescription()).contains(".cachePhoto"));

        // A result with code 96 and an empty intent ends in the general error toast.
        shadowOf(main).receiveResult(crop, 96, new Intent());
        assertEquals(main.getString(app.resources.StringIds.errorGeneral), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void effectsTurnThePhotoGreySepiaAndBack() throws Exception {
        open();
        pickPhoto();
        View photo = f.selectedImage;
        // One centre sample is taken per effect, from the drawn view, so the effect is measured as
        // displayed.
        int[] seen = new int[3];
        String[] effects = {main.getString(R.string.effectBlackWhite), main.getString(R.string.effectSepia),
                main.getString(R.string.defaultText)};
        // Each round reopens the effect sheet and taps the next label: grey, then sepia, then
        // default.
        for (int i = 0; i < 3; i++) {
            f.effectText.performClick();
            ShadowLooper.idleMainLooper();
            tap(effects[i]);
            seen[i] = shown(photo).getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        }
        // Grey has equal red and blue, sepia has more red than blue, and default gives back pure
        // red, the photo's own colour.
        assertEquals(Color.red(seen[0]), Color.blue(seen[0]));
        assertTrue(Color.blue(seen[1]) < Color.red(seen[1]));
        assertEquals(Color.RED, seen[2]);
    }
}
