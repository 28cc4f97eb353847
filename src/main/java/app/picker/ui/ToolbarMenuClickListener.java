/*
 * Builds its popup on every click, so the hidden-file item's label matches the setting at that
 * moment. Both actions remove the saved scroll for currentDir before reloading it through
 * loadDirectory, so the listing is not scrolled back to a stored row.
 */
package app.picker.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.io.File;

import b.b.k.r;
import app.resources.StringIds;

/**
 * Toolbar overflow menu for FileBrowserFragment. It either refreshes the current folder, or flips
 * the hidden-file setting and reloads.
 */
public class ToolbarMenuClickListener implements View.OnClickListener {

    public final FileBrowserFragment fragment;

    public ToolbarMenuClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        r.w1(view);
        PopupMenu menu = new PopupMenu(fragment.activity, view);
        menu.getMenu().add(fragment.getString(StringIds.refresh));
        // The label is fixed when the menu is built and captured as final. The click handler
        // matches against this same string, so it works whichever of the two labels was shown.
        final String hiddenFileLabel = r.T0(fragment.activity) ? fragment.getString(StringIds.hiddenFileHide) :
                fragment.getString(StringIds.hiddenFileShow);
        menu.getMenu().add(hiddenFileLabel);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getTitle().equals(fragment.getString(StringIds.refresh))) {
                    fragment.scrollPositions.remove(fragment.currentDir.getPath());
                    fragment.loadDirectory(new File(fragment.currentDir.getAbsolutePath()));
                } else if (item.getTitle().equals(hiddenFileLabel)) {
                    // The setting is read again at click time and its opposite is stored, so the
                    // value written here is the reverse of the one in force when the item is
                    // chosen.
                    r.D1(fragment.activity, "showHiddenFile",
                            !r.T0(fragment.activity));
                    fragment.scrollPositions.remove(fragment.currentDir.getPath());
                    fragment.loadDirectory(new File(fragment.currentDir.getAbsolutePath()));
                }
                return true;
            }
        });
        menu.show();
    }

}
