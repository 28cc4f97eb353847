/*
 * Drives the front drawing surface through the design editor that StickerJobsTest.open starts,
 * reusing its touch, tap and pixel helpers. draw() must run first in each test, since it sets the
 * fragment and paint-view fields that click and inked read. Strokes go in as synthetic down, move
 * and up events. Results are read back by rendering the view into a bitmap and sampling single
 * pixels, so each pixel check names a point on or off the expected stroke.
 */
package app.sticker;

import static app.sticker.StickerJobsTest.gesture;
import static app.sticker.StickerJobsTest.open;
import static app.sticker.StickerJobsTest.pixels;
import static app.sticker.StickerJobsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import app.editor.ShirtDesignFragment;

import b.b.k.r;

import com.drasazo.thunstudio.R;
import com.drasazo.thunstudio.helper.paint.PaintView;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** The Draw tool on the front paint view, driven by touch events. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingJobsTest {

    ShirtDesignFragment f;
    PaintView paint;

    /**
     * Opens a fresh editor, picks the Draw tile and keeps the front paint view; no looper idle
     * runs here, so the first click or gesture is what flushes posted work.
     */
    PaintView draw() {
        f = open();
        f.dialog.findViewById(R.id.layoutDraw).performClick();
        paint = f.paintViewFront;
        return paint;
    }

    /**
     * Runs pending main-looper tasks after the click, so a sheet or state change posted by the
     * click is in place before the next step.
     */
    void click(int id) {
        f.dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Any colour counts as ink here, because the check looks only at non-zero alpha and relies on
     * untouched areas rendering with zero alpha.
     */
    boolean inked(int x, int y) {
        return Color.alpha(pixels(paint).getPixel(x, y)) != 0;
    }

    /**
     * gesture sends its middle move at the midpoint, so a stroke from x = 20 to 300 at y = 40
     * passes (160, 40) exactly; once the Shirt tile is chosen, the same stroke at y = 200 must
     * leave its midpoint blank.
     */
    @Test
    public void drawToolStartsWithTheRedMarkerAndStopsWhenAnotherToolOpens() {
        draw();
        assertEquals(View.VISIBLE, f.menuDrawLayout.getVisibility());
        assertEquals(View.VISIBLE, f.undoButton.getVisibility());
        assertEquals(View.VISIBLE, f.redoButton.getVisibility());
        assertEquals(261, paint.getShapeType());
        assertEquals(20, paint.getCurStrokeWidth());

        gesture(paint, 20, 40, 300, 40);
        assertEquals(Color.RED, pixels(paint).getPixel(160, 40));

        click(R.id.layoutShirt);
        gesture(paint, 20, 200, 300, 200);
        assertFalse(inked(160, 200));
    }

    @Test
    public void eachShapeTypeDrawsItsOwnOutline() {
        draw();
        // dash free hand: 40 px dashes and gaps (width 20, round caps) from x = 20
        click(R.id.ivBrush);
        tap(f.getString(R.string.dash));
        assertEquals(262, paint.getShapeType());
        gesture(paint, 20, 100, 300, 100);
        // With 20 px round caps the first dash spans about x = 10 to 70 and the next starts near
        // 90, so x = 40 is inked and x = 80 falls in the gap.
        assertTrue(inked(40, 100));
        assertFalse(inked(80, 100));
        click(R.id.iv_Undo);
        click(R.id.ivBrush);
        tap(f.getString(R.string.marker));

        // label, type, from, to, a point on the outline, a point off it
        Object[][] shapes = {
                {R.string.brushTypeLine, 256, new int[]{40, 160, 280, 160, 160, 160, 254, 145}},
                {R.string.arrow, 263, new int[]{40, 160, 280, 160, 254, 145, 160, 130}},
                {R.string.brushTypeRectangle, 257, new int[]{60, 60, 260, 260, 60, 160, 160, 160}},
                {R.string.brushTypeCircle, 258, new int[]{100, 160, 220, 160, 160, 100, 160, 160}},
                {R.string.brushTypeOvals, 259, new int[]{40, 100, 280, 220, 40, 160, 160, 160}},
                {R.string.brushTypeFreeHand, 261, new int[]{40, 40, 280, 280, 160, 160, 60, 160}},
        };
        // Worked rows: the line's off point (254, 145) sits 15 px above a 20 px stroke, yet must
        // be inked for the arrow; the circle dragged from x = 100 to 220 is checked at (160, 100),
        // 60 px above the drag's midpoint; rectangle and oval are inked on their left edges and
        // empty at their centres.
        for (Object[] s : shapes) {
            int[] p = (int[]) s[2];
            click(R.id.ivShapeFree);
            tap(f.getString((Integer) s[0]));
            assertEquals(s[1], paint.getShapeType());
            gesture(paint, p[0], p[1], p[2], p[3]);
            assertTrue(s[1] + " on", inked(p[4], p[5]));
            assertFalse(s[1] + " off", inked(p[6], p[7]));
            // Undoing each shape before the next keeps its ink from satisfying or spoiling the
            // next row's checks, and the assertion after it shows undo removed the shape.
            click(R.id.iv_Undo);
            assertFalse(inked(p[4], p[5]));
        }
    }

    @Test
    public void brushSizeAndColourApplyToTheNextStroke() {
        draw();
        click(R.id.ivResize);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb)).setProgress(60);
        tap(f.getString(R.string.ok));
        click(R.id.ivColorpalette);
        ((ColorPicker) ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker)).setColor(Color.BLUE);
        tap(f.getString(R.string.ok));
        assertEquals(60, paint.getCurStrokeWidth());

        gesture(paint, 20, 160, 300, 160);
        // At width 60 the stroke around y = 160 spans y = 130 to 190, so y = 185 is covered; at
        // the default width 20 it would end at y = 170.
        assertEquals(Color.BLUE, pixels(paint).getPixel(160, 185));
    }

    @Test
    public void eraserClearsOnlyWhereItPasses() {
        draw();
        gesture(paint, 20, 160, 300, 160);
        click(R.id.ivEraser);
        assertEquals(260, paint.getShapeType());
        gesture(paint, 160, 100, 160, 220);
        assertFalse(inked(160, 160));
        assertTrue(inked(60, 160));
    }

    @Test
    public void undoRedoWalkTheHistoryAndANewStrokeDropsTheUndone() {
        draw();
        gesture(paint, 20, 60, 300, 60);
        gesture(paint, 20, 200, 300, 200);
        click(R.id.iv_Undo);
        assertTrue(inked(160, 60));
        assertFalse(inked(160, 200));
        click(R.id.iv_Redo);
        assertTrue(inked(160, 200));

        // Undoing the second stroke again and then drawing a new one must discard it: the
        // following redo brings back nothing, and only the stroke at y = 130 shows.
        click(R.id.iv_Undo);
        gesture(paint, 20, 130, 300, 130);
        click(R.id.iv_Redo);
        assertFalse(inked(160, 200));
        assertTrue(inked(160, 130));
    }

    @Test
    public void clearAllAsksFirstThenEmptiesTheHistory() {
        draw();
        gesture(paint, 20, 60, 300, 60);
        click(R.id.ivEraser);
        click(R.id.ivRefresh);
        // Refresh opens a confirmation first, so the stroke stays until OK is tapped on that
        // sheet.
        assertTrue(inked(160, 60));
        tap(f.getString(R.string.ok));
        assertFalse(inked(160, 60));
        // clearing with the eraser on returns to the marker
        assertEquals(261, paint.getShapeType());
        click(R.id.iv_Undo);
        click(R.id.iv_Redo);
        assertFalse(inked(160, 60));
    }

    @Test
    public void drawingIsInTheExportedPng() throws Exception {
        draw();
        gesture(paint, 20, 160, 300, 160);
        f.dialog.findViewById(R.id.header).findViewById(R.id.ivRight).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        File dir = new File(r.y0(f.activity));
        // Polls up to 100 times, 50 ms apart (about 5 s), until the folder lists at least one
        // file.
        for (int i = 0; i < 100 && (dir.listFiles() == null || dir.listFiles().length == 0); i++) Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        Bitmap png = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        // The red stroke at y = 160 passes (160, 160), so the exported PNG must carry the drawing
        // at the view's coordinates.
        assertEquals(Color.RED, png.getPixel(160, 160));
    }
}
