/*
 * Drives the design editor end to end under Robolectric: open() starts MainActivity and taps the
 * Design tile, and the static helpers here are shared with DrawingJobsTest. Sheets are reached
 * through ShadowDialog's latest dialog and clicked by the row holding a given text, with the main
 * looper idled after steps so posted work lands before assertions. Items are added to whichever
 * side is being designed, and last() reads back the newest one. frameJob holds the move, scale,
 * rotate, hide and delete checks shared by stickers, labels and photos, and it expects the item to
 * sit in frontLayout.
 */
package app.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.editor.ShirtDesignFragment;
import app.ui2.resources.media.picker.ImagePickerDialog;

import b.b.k.r;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Text, stickers and their frames in the design editor, as the Design tile opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerJobsTest {

    /**
     * Both storage permissions are granted on the application before the activity is built, so
     * they are already held when setup() brings it up.
     */
    static ShirtDesignFragment open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.layoutDesign).performClick();
        ShadowLooper.idleMainLooper();
        return (ShirtDesignFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ShirtDesignFragment.class.getSimpleName());
    }

    /** The first TextView under v that shows text. */
    public static TextView find(View v, String text) {
        // Searches depth-first, testing a view before its children and children in index order, so
        // the first match in that order wins; text must match exactly, and null means no match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the row of the latest sheet that shows this text. */
    static View tap(String text) {
        // The row is the matching TextView's parent; the text must be present in the latest
        // dialog, because find's result is dereferenced at once.
        View row = (View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
        return row;
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same instant and meta state is 0; the event is recycled
        // after dispatch, as obtain draws from a shared pool.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void gesture(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        // The middle move sits at the midpoint, e.g. (160, 40) for a stroke from (20, 40) to (300,
        // 40); the looper is idled only after the up event.
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
        ShadowLooper.idleMainLooper();
    }

    static Bitmap pixels(View v) {
        // Renders at the view's current laid-out size; a zero width or height makes createBitmap
        // throw, so only views that have been laid out can be sampled.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static TextStickerView addText(ShirtDesignFragment f, String text) {
        f.dialog.findViewById(R.id.layoutText).performClick();
        ShadowLooper.idleMainLooper();
        // The OK row is found before typing so the test can see it start disabled and turn enabled
        // once the field holds text.
        View ok = (View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), f.getString(R.string.ok)).getParent();
        assertFalse(ok.isEnabled());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText(text);
        assertTrue(ok.isEnabled());
        ok.performClick();
        ShadowLooper.idleMainLooper();
        return (TextStickerView) last(f);
    }

    static ClipartStickerView addSticker(ShirtDesignFragment f) {
        f.dialog.findViewById(R.id.layoutStickers).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup grid = ShadowDialog.getLatestDialog().findViewById(R.id.flowLayout);
        // The sticker grid is expected to hold 37 cells, and the first is picked.
        assertEquals(37, grid.getChildCount());
        grid.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return (ClipartStickerView) last(f);
    }

    /** The top item on the side being designed. */
    static View last(ShirtDesignFragment f) {
        // The last child is drawn last and so lies on top; isBackSide decides which layout is
        // read, so the result follows the side being designed.
        ViewGroup side = f.isBackSide ? f.backLayout : f.frontLayout;
        return side.getChildAt(side.getChildCount() - 1);
    }

    @Test
    public void textToolPlacesALabelAndItsMenuEditsIt() {
        ShirtDesignFragment f = open();
        TextStickerView label = addText(f, "Hello");
        assertEquals("Hello", label.getTextView().getText().toString());
        assertSame(label.getTextView(), f.stickerLabelText);
        assertEquals(View.VISIBLE, f.menuTextLayout.getVisibility());

        f.alignmentText.performClick();
        tap(f.getString(R.string.textAlignLeft));
        // Only the horizontal gravity bits are compared, so vertical gravity on the label doesn't
        // affect the check.
        assertEquals(Gravity.LEFT, label.getTextView().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Reopened, the sheet offers the current alignment as the one choice that can't be tapped.
        f.alignmentText.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(((View) find(sheet, f.getString(R.string.textAlignLeft)).getParent()).hasOnClickListeners());
        assertTrue(((View) find(sheet, f.getString(R.string.textAlignRight)).getParent()).hasOnClickListeners());
    }

    @Test
    public void textMenuSetsFontColourBackgroundAndContent() {
        ShirtDesignFragment f = open();
        // "Other" is added first so the background step can show that the colour reaches only the
        // selected label while "Other" keeps colour 0.
        TextView other = addText(f, "Other").getTextView();
        TextView label = addText(f, "Hello").getTextView();
        Typeface before = label.getTypeface();
        f.fontText.performClick();
        tap("Zero");
        assertNotSame(before, label.getTypeface());

        int original = label.getCurrentTextColor();
        f.textColorText.performClick();
        ((ColorPicker) ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker)).setColor(Color.BLUE);
        // The colour applies while the picker changes, before any button is tapped; Cancel then
        // restores the colour read beforehand.
        assertEquals(Color.BLUE, label.getCurrentTextColor());
        tap(f.getString(R.string.cancel));
        assertEquals(original, label.getCurrentTextColor());

        f.backgroundTextLabel.performClick();
        ((ColorPicker) ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker)).setColor(Color.YELLOW);
        assertEquals(Color.YELLOW, ((GradientDrawable) label.getBackground()).getColor().getDefaultColor());
        assertEquals(0, ((GradientDrawable) other.getBackground()).getColor().getDefaultColor());

        f.contentText.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("Bye");
        tap(f.getString(R.string.ok));
        assertEquals("Bye", label.getText().toString());
    }

    @Test
    public void stickerFromTheGridAndItsMenu() {
        ShirtDesignFragment f = open();
        ClipartStickerView sticker = addSticker(f);
        assertNotNull(sticker.clipArtView.getDrawable());
        assertSame(sticker.clipArtView, f.selectedImage);
        assertEquals(View.VISIBLE, f.menuStickerLayout.getVisibility());

        f.effectStickerText.performClick();
        tap(f.getString(R.string.effectBlackWhite));
        assertNotNull(sticker.clipArtView.getColorFilter());
        f.flipStickerText.performClick();
        // Flip is checked as a horizontal mirror: scaleX of -1 with zero tolerance.
        assertEquals(-1f, sticker.clipArtView.getScaleX(), 0f);
    }

    /** Drag, resize, rotate, hide (done) and delete on a placed sticker and a placed label. */
    @Test
    public void placedItemsDragResizeRotateHideAndDelete() {
        ShirtDesignFragment f = open();
        ClipartStickerView sticker = addSticker(f);
        frameJob(f, sticker, sticker.clipArtView, f.menuStickerLayout);
        TextStickerView label = addText(f, "Hi");
        frameJob(f, label, label, f.menuTextLayout);

        // turned a quarter, a label's scale handle dragged 60 px left along the screen grows its
        // height by 120 and leaves its width
        TextStickerView turned = addText(f, "Turned");
        // Turned 90 degrees, the label's height lies along screen x: the handle dragged 60 px left
        // adds 120 to the height, and the top margin falls by 60, half the growth, so the centre
        // stays put.
        turned.setRotation(90);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) turned.getLayoutParams();
        int width = p.width, height = turned.getHeight(), top = p.topMargin;
        gesture(turned.findViewById(R.id.sacle), 0, 0, -60, 0);
        assertEquals(width, p.width);
        assertEquals(height + 120, p.height);
        assertEquals(top - 60, p.topMargin);
    }

    /** On the back, a touched sticker or label comes to the top of the back's items. */
    @Test
    public void backItemsComeToTheTopWhenTouched() {
        ShirtDesignFragment f = open();
        // After the switch to the back, the label added last starts on top; a 10 px drag on the
        // sticker, then on the label, moves each touched item to the last child, while the front
        // layout stays empty.
        f.reverseButton.performClick();
        ClipartStickerView sticker = addSticker(f);
        TextStickerView label = addText(f, "Back");
        assertSame(label, last(f));
        gesture(sticker.clipArtView, 100, 100, 110, 100);
        assertSame(sticker, last(f));
        gesture(label, 100, 100, 110, 100);
        assertSame(label, last(f));
        assertEquals(0, f.frontLayout.getChildCount());
    }

    /** The same frame on a photo picked through the Image tool. */
    @Test
    public void placedPhotoDragResizeRotateHideAndDelete() throws Exception {
        ShirtDesignFragment f = open();
        // A 200 by 100 PNG is written into a Pictures folder under r.w0() before the Image tool
        // opens, so the picker has a file to offer.
        File photo = new File(r.w0(), "Pictures/red.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.dialog.findViewById(R.id.layoutImage).performClick();
        ShadowLooper.idleMainLooper();
        ImagePickerDialog picker = (ImagePickerDialog) f.getFragmentManager().findFragmentByTag("ImagePickerDialog");
        ((ListView) picker.content.findViewById(R.id.lv)).performItemClick(null, 0, 0);
        ((GridView) picker.content.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        // Clicking the first list row and then the first grid cell places the photo, which is
        // expected to be the front layout's first child.
        ShadowLooper.idleMainLooper();
        StickerView photoItem = (StickerView) f.frontLayout.getChildAt(0);
        frameJob(f, photoItem, photoItem.clipartImage, f.menuImageLayout);
    }

    static void frameJob(ShirtDesignFragment f, RelativeLayout item, View dragHandle, View menu) {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) item.getLayoutParams();
        // Margins and width are read before any gesture; the width must be positive, since the
        // size checks below add to it.
        int left = p.leftMargin, top = p.topMargin, width = item.getWidth();
        assertTrue(width > 0);

        // Dragging from (100, 100) to (130, 120) moves the item by the same 30 and 20 px through
        // its left and top margins.
        gesture(dragHandle, 100, 100, 130, 120);
        assertEquals(left + 30, p.leftMargin);
        // the selection frame is a thin outline: across its middle only the edges are drawn, and
        // it adds no padding, so the close handle keeps its corner
        View frame = item.findViewById(R.id.layoutParentImage);
        Bitmap drawn = pixels(frame);
        int opaque = 0;
        // Counts non-transparent pixels along the frame's middle row; at most 8 means only its two
        // side edges are drawn there.
        for (int x = 0; x < drawn.getWidth(); x++) {
            opaque += Color.alpha(drawn.getPixel(x, drawn.getHeight() / 2)) > 0 ? 1 : 0;
        }
        assertTrue(opaque > 0 && opaque <= 8);
        assertEquals(0, item.findViewById(R.id.del).getLeft());
        assertEquals(top + 20, p.topMargin);
        // past the parent's edge the margin stays where it was
        gesture(dragHandle, 100, 100, 2000, 100);
        assertEquals(left + 30, p.leftMargin);

        // the scale handle dragged 50 px right grows the item by 100 about its centre
        gesture(item.findViewById(R.id.sacle), 0, 0, 50, 0);
        assertEquals(width + 100, p.width);
        // Growing by 100 about the centre moves the left edge 50 px back, from left + 30 to left -
        // 20.
        assertEquals(left + 30 - 50, p.leftMargin);
        // below 236 px the last size is kept
        gesture(item.findViewById(R.id.sacle), 0, 0, -100, 0);
        assertEquals(width + 100, p.width);

        // the rotate handle swept a quarter turn clockwise around the centre
        int[] at = new int[2];
        f.frontLayout.getLocationOnScreen(at);
        // The centre is in screen coordinates: the front layout's screen position plus the item's
        // margins plus half its size, which is why frameJob expects the item in frontLayout.
        float cx = at[0] + p.leftMargin + item.getWidth() / 2f, cy = at[1] + p.topMargin + item.getHeight() / 2f;
        // The sweep runs from 100 px right of the centre to 100 px below it through the 45-degree
        // point; with screen y pointing down that is a clockwise quarter turn, checked to within 1
        // degree.
        gesture(item.findViewById(R.id.rotate), cx + 100, cy, cx, cy + 100);
        assertEquals(90f, item.getRotation(), 1f);

        // Done leaves the selection frame INVISIBLE, so it still takes space, and sets the menu
        // GONE; delete then drops the front child count by one and detaches the item.
        item.findViewById(R.id.done).performClick();
        assertEquals(View.INVISIBLE, item.findViewById(R.id.layoutParentImage).getVisibility());
        assertEquals(View.GONE, menu.getVisibility());
        int count = f.frontLayout.getChildCount();
        item.findViewById(R.id.del).performClick();
        assertEquals(count - 1, f.frontLayout.getChildCount());
        assertNull(item.getParent());
    }
}
