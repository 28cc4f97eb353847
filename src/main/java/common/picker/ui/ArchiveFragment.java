/*
 * Builds the Archive dialog: a header whose back button dismisses it, then a list of the PNG files
 * in the folder named by r.y0, sorted newest first. An empty-state text shows when that list is
 * empty. A grid of square cells displays the list, and its click listener indexes the same list,
 * so a tapped cell opens the file it shows.
 */
package common.picker.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drasazo.thunstudio.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.picker.ui.ImageViewerFragment;
import app.ui2.helper.HeaderBar;
import b.b.k.r;

/**
 * The Archive tile: the PNGs saved in the saved location (designs and ideas the app exported),
 * newest first, in a grid (layout dialog_archive); a tap opens one in ImageViewerFragment. An empty
 * folder shows the noData text.
 */
public class ArchiveFragment extends DialogFragment {

    public Activity activity;
    public List<File> files = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field because the anonymous adapter and click listener use it after this
        // method returns.
        activity = getActivity();
        Dialog dialog = r.o0(activity);
        dialog.setContentView(R.layout.dialog_archive);
        HeaderBar.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.w1(v);
                dismiss();
            }
        }, getString(R.string.archive));
        r.y1(activity, dialog.findViewById(R.id.layoutParent));

        // listFiles returns null when the path is not a readable directory; the null check below
        // leaves the list empty, so the empty text shows.
        File[] saved = new File(r.y0(activity)).listFiles();
        if (saved != null) {
            for (File file : saved) {
                // isFile skips subfolders. The name is lowercased with Locale.US before the
                // extension test, so "Shirt.PNG" becomes "shirt.png" and matches, and a device
                // locale cannot change how letters are lowercased.
                if (file.isFile() && file.getName().toLowerCase(Locale.US).endsWith(".png")) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b is compared before a, giving descending order: a file modified at 2000 ms
                // comes before one modified at 1000. Long.compare also avoids the overflow that
                // subtracting two long timestamps could cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        TextView emptyText = dialog.findViewById(R.id.tvEmpty);
        r.Q1(activity, emptyText);
        emptyText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);

        // The cell side is a third of r.z0, for example 1080 gives 360. It is final so the
        // anonymous adapter can capture it.
        final int size = r.z0(activity) / 3;
        GridView grid = dialog.findViewById(R.id.gvArchive);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The adapter only ever creates ImageViews, so a recycled convertView can be cast
                // directly; otherwise a new one is made.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(activity);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                // CENTER_CROP fills the square cell and crops images that are not square.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(r.q(files.get(position).getPath(), size));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same sorted list the adapter draws from. The viewer is
                // shown on the parent fragment manager, tagged with its class's simple name.
                new ImageViewerFragment(files.get(position)).show(getParentFragmentManager(),
                        ImageViewerFragment.class.getSimpleName());
            }
        });
        return dialog;
    }
}
