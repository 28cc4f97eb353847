/*
 * Opens the Ideas screen the way the home screen does, by clicking its tile and starting the
 * Intent that MainActivity sent, then checks the tabbed grids and the Watch and Save actions for
 * the first idea. Storage permissions are granted first because both actions write files. grid()
 * finds a tab's fragment by the position argument the pager gives it, choose() opens an idea's
 * popup menu and fires one item, and waitFor() drains the main looper until work from another
 * thread has posted its result back.
 */
package com.drasazo.thunstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.editor.IdeasGridFragment;
import app.sticker.EditorMenus;
import app.picker.ui.ImageViewerFragment;
import b.b.k.r;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The Ideas tile: IdeasActivity's tabs, and Watch / Save of an idea. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdeasJobsTest {
    private IdeasActivity ideas;

    @Before
    public void openIdeas() {
        // Granted before any activity starts, so the file writes in Watch and Save are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutIdeas).performClick();
        // IdeasActivity is built from the exact Intent MainActivity started, so any extras put
        // there reach it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IdeasActivity.class.getName(), next.getComponent().getClassName());
        ideas = Robolectric.buildActivity(IdeasActivity.class, next).setup().get();
        // Drains the looper so the pager's tab fragments are attached before grid() looks for
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ideasShowFourTabsOfTwoColumnGridsAndBackCloses() {
        ViewPager pager = ideas.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(ideas.getString(R.string.familyuniform), pager.getAdapter().getPageTitle(3));
        assertEquals(ideas.getString(R.string.menuIdeas),
                ((TextView) ideas.findViewById(R.id.header).findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView grid = grid(0).recyclerView;
        // The first tab holds nine ideas.
        assertEquals(9, grid.getAdapter().getItemCount());
        // Each tab shows the whole of its own list (the layer ideas are ten).
        assertEquals(EditorMenus.getLayerStickers().size(), grid(1).recyclerView.getAdapter().getItemCount());
        // Each grid has two columns.
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The header's back button finishes the screen.
        ideas.findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
        assertTrue(ideas.isFinishing());
    }

    @Test
    public void watchWritesTheIdeaToTheWatchCacheAndOpensTheViewer() {
        choose(0);
        // Watch writes the file off the main thread, so the viewer fragment only appears later.
        waitFor(() -> ideas.getSupportFragmentManager().findFragmentByTag("ImageViewerFragment") != null);
        ImageViewerFragment viewer = (ImageViewerFragment) ideas.getSupportFragmentManager().findFragmentByTag("ImageViewerFragment");
        // The image goes into .cacheImage/.cacheWatch under the path built from r.y0(ideas).
        assertEquals(new File(r.y0(ideas) + "/.cacheImage/.cacheWatch"), viewer.file.getParentFile());
        // A successful decode shows that a real image was written, not just an empty file.
        assertNotNull(BitmapFactory.decodeFile(viewer.file.getPath()));
        // The loading popup is hidden once the viewer has opened.
        assertFalse(grid(0).loadingView.dialog.isShowing());
        viewer.getDialog().findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ideas.getSupportFragmentManager().findFragmentByTag("ImageViewerFragment") == null);
    }

    @Test
    public void saveWritesANewPngAndTheLoadingPopupTurnsIntoSaved() {
        IdeasGridFragment grid = grid(0);
        choose(1);
        String saved = ideas.getString(R.string.savedImageSuccessfully);
        // contentEquals is used because getText returns a CharSequence.
        waitFor(() -> saved.contentEquals(grid.loadingView.messageView.getText()));
        // Only names ending in .png are counted, so the .cacheImage folder is left out.
        File[] files = new File(r.y0(ideas)).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, files.length);
        assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
        // The popup's close button dismisses it.
        grid.loadingView.closeButton.performClick();
        assertFalse(grid.loadingView.dialog.isShowing());
    }

    private IdeasGridFragment grid(int position) {
        for (Fragment f : ideas.getSupportFragmentManager().getFragments()) {
            // The pager stores each tab's index under this argument key, which is how tabs are
            // told apart.
            if (f instanceof IdeasGridFragment && f.getArguments().getInt("FragmentPagerItem:Position") == position) {
                return (IdeasGridFragment) f;
            }
        }
        // Fails if no fragment exists for that position.
        throw new AssertionError("no tab " + position);
    }

    /** Taps the first idea and picks menu item (0 Watch, 1 Save). */
    private void choose(int item) {
        RecyclerView grid = grid(0).recyclerView;
        // The holder only exists once the grid is laid out, which the setup and idle have done.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_ShirtIdeas).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(ideas.getString(R.string.watch), menu.getMenu().getItem(0).getTitle().toString());
        // Calls the menu's listener directly instead of clicking a shown menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
    }

    /** The idea is written on a worker thread that posts back to the main thread. */
    private static void waitFor(BooleanSupplier done) {
        // Ten seconds of real time, checked on each pass.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Sleeping gives the worker thread time to run; idling then runs what it posted.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
