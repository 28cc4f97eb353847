/*
 * Lets the user change the saved location from the settings list. Clicking row 0 opens a
 * FileBrowserFragment when M allows it for that tag; the chosen folder's absolute path is stored
 * through C1 under savedLocation, written into the row's detail, and the list redraws.
 */
package app.editor;

import android.view.View;
import android.widget.AdapterView;

import com.app.callback.FileCallback;
import app.picker.ui.FileBrowserFragment;

import java.io.File;

public class SavedLocationItemClickListener implements AdapterView.OnItemClickListener {

    public final SettingsDialogFragment fragment;

    public SavedLocationItemClickListener(SettingsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Other rows do nothing; SettingsDialogFragment adds one row, the saved location, at index
        // 0.
        if (position == 0) { // edit saved location
            if (b.b.k.r.M(fragment.getFragmentManager(), FileBrowserFragment.class.getSimpleName())) {
                new FileBrowserFragment(new FileCallback() {
                    @Override
                    public void onFileSelected(File file) {
                        b.b.k.r.C1(fragment.activity, "savedLocation", file.getAbsolutePath());
                        fragment.items.get(position).detail = file.getAbsolutePath();
                        fragment.adapter.notifyDataSetChanged();
                    }
                }).show(fragment.getFragmentManager(), FileBrowserFragment.class.getSimpleName());
            }
        }
    }
}
