package sdk.core.media.ui.sheet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import app.editor.ShirtDesignFragment;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StickerGridTest {

    @Test
    public void stickerGridWrapsFourPerRowAndTapPlacesSticker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.layoutDesign).performClick();
        ShadowLooper.idleMainLooper();
        ShirtDesignFragment f = (ShirtDesignFragment) a.getSupportFragmentManager()
                .findFragmentByTag(ShirtDesignFragment.class.getSimpleName());
        f.dialog.findViewById(R.id.layoutStickers).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup grid = sheet.findViewById(R.id.flowLayout);
        assertEquals(37, grid.getChildCount());
        View first = grid.getChildAt(0), fourth = grid.getChildAt(3), fifth = grid.getChildAt(4);
        assertTrue(first.getWidth() > 0);
        assertEquals(first.getTop(), fourth.getTop());
        assertTrue(fourth.getRight() <= grid.getWidth());
        assertEquals(first.getLeft(), fifth.getLeft());
        assertEquals(first.getBottom(), fifth.getTop());
        assertTrue(grid.getHeight() >= 10 * first.getHeight());

        int stickers = f.frontLayout.getChildCount();
        fifth.performClick();
        assertFalse(sheet.isShowing());
        assertEquals(stickers + 1, f.frontLayout.getChildCount());
        assertEquals(View.VISIBLE, f.menuStickerLayout.getVisibility());
    }
}
