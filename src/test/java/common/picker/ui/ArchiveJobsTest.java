/*
 * Opens the Archive from the home tile and checks its grid of saved PNGs, which are sorted newest
 * first, each opening in the image viewer, and the empty-folder message. start() grants storage
 * permissions and keeps the folder from r.x0(activity); png() writes small images there with a
 * chosen modified time before the archive opens. openArchive() clicks the tile, drains the looper
 * and returns the dialog of the ArchiveFragment, which holds the grid.
 */
package common.picker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.drasazo.thunstudio.MainActivity;
import com.drasazo.thunstudio.R;

import app.picker.ui.ImageViewerFragment;
import b.b.k.r;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The Archive tile: the saved PNGs, newest first, each opening in the viewer; an empty folder says so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArchiveJobsTest {
    private MainActivity activity;
    private File saved;

    @Before
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The folder the test files are written into, built from r.x0(activity).
        saved = new File(r.x0(activity));
    }

    @Test
    public void archiveListsSavedPngsNewestFirstAndOpensOne() throws Exception {
        // The modified times give the expected order: the newer file first.
        File older = png("older.png", 1_000_000L);
        File newer = png("newer.png", 2_000_000L);
        // A text file and a hidden folder sit beside the images; they must not be listed, so the
        // count stays at 2.
        new File(saved, "notes.txt").createNewFile();
        new File(saved, ".cacheImage").mkdirs();
        Dialog dialog = openArchive();
        GridView grid = dialog.findViewById(R.id.gvArchive);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer, grid.getAdapter().getItem(0));
        assertEquals(older, grid.getAdapter().getItem(1));
        assertEquals(View.GONE, dialog.findViewById(R.id.tvEmpty).getVisibility());
        // Position 1 is the older image; a null view is passed, so only the position reaches the
        // listener.
        grid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ImageViewerFragment viewer = (ImageViewerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ImageViewerFragment.class.getSimpleName());
        assertEquals(older, viewer.file);
    }

    @Test
    public void emptyArchiveShowsNoDataAndBackCloses() {
        Dialog dialog = openArchive();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvEmpty).getVisibility());
        // The header's back button removes the archive fragment.
        dialog.findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ArchiveFragment.class.getSimpleName()));
    }

    private Dialog openArchive() {
        activity.findViewById(R.id.layoutArchive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((ArchiveFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ArchiveFragment.class.getSimpleName())).getDialog();
    }

    private File png(String name, long modified) throws Exception {
        File file = new File(saved, name);
        // A small red 8x8 image, enough to be a valid PNG.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the write, because writing the file sets its time to now.
        file.setLastModified(modified);
        return file;
    }
}
