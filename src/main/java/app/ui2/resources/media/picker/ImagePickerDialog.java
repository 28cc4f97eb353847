/*
 * Picks one photo from shared storage. onCreateDialog walks the storage root once into groups,
 * adding one FileGroup for each folder that directly holds images. It then swaps the content frame
 * between the folder list (showGroups) and one folder's photo grid (showPhotos). openGroup records
 * which of the two is showing, and back(), reached from the header button or the back key, uses it
 * either to return from the photos to the folders or to close the picker. A picked photo is sent
 * to the listener before the dialog is dismissed.
 */
package app.ui2.resources.media.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drasazo.thunstudio.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.picker.ui.PhotoBrowserFragment;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.ui2.DrawableIds;
import app.ui2.WidgetIdRes;
import app.ui2.helper.HeaderBar;
import b.b.k.r;
import c.c.w.m.model.FileGroup;
import c.c.w.m.model.FileItem;
import com.app.picker.photo.adapter.PhotoSelectionController;
import com.app.picker.photo.adapter.PhotoSelectionHandler;
import com.app.sort.FileNameComparator;

/**
 * Picks one photo: first the folders under the storage root that hold images, then a folder's
 * photos in a grid. A tap on a photo picks it and closes the picker; a long press previews it in
 * PhotoBrowserFragment, whose Select picks it too. Back returns from the photos to the folders.
 */
public class ImagePickerDialog extends DialogFragment {

    public interface OnImagePickedListener {
        void onImagePicked(FileItem file);
    }

    /**
     * This is set by the constructor, and pick() calls it without checking for null.
     */
    public OnImagePickedListener listener;
    public Activity activity;
    public Dialog dialog;
    public FrameLayout content;
    /**
     * findGroups fills this in depth-first order. FolderAdapter rows and folder list click
     * positions both index it directly.
     */
    public ArrayList<FileGroup> groups = new ArrayList<>();
    /**
     * The folder whose photos are shown; null while the folder list is shown.
     */
    public FileGroup openGroup;

    public ImagePickerDialog(OnImagePickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // This is a plain light material dialog, made full screen only when the activity window
        // has the full-screen flag set.
        dialog = r.o0(activity);
        dialog.setContentView(LayoutIds.photo_picker_dialog);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Acts on key release only, so one press goes back once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    back();
                    return true;
                }
                return false;
            }
        });
        dialog.show();
        // Both views are inflated into this one frame, so only one of them exists at any time.
        content = dialog.findViewById(WidgetIdRes.layoutContent);
        r.y1(activity, dialog.findViewById(WidgetIdRes.layoutParent));
        // The scan starts at the external storage root, whose own group takes the rootFolder
        // string as its name instead of the directory's name.
        findGroups(new File(r.w0()));
        showGroups();
        return dialog;
    }

    /**
     * Adds dir when it holds images, then each visible folder under it, in name order.
     */
    public void findGroups(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, and such a folder adds
        // nothing and is not searched further.
        if (files == null) {
            return;
        }
        // Sorting once here sets both the order of photos inside the group and the order in which
        // subfolders are visited.
        Arrays.sort(files, new FileNameComparator());
        ArrayList<FileItem> items = new ArrayList<>();
        for (File file : files) {
            String mime = r.e0(file);
            if (file.isFile() && !file.isHidden() && mime != null && mime.startsWith("image/")) {
                FileItem item = new FileItem();
                item.file = file;
                items.add(item);
            }
        }
        // A folder with no direct images adds no group but is still searched below, so every group
        // holds at least one item.
        if (!items.isEmpty()) {
            FileGroup group = new FileGroup();
            group.name = dir.getPath().equals(r.w0()) ? getString(StringIds.rootFolder) : dir.getName();
            group.path = dir.getPath();
            group.count = items.size();
            group.items = items;
            groups.add(group);
        }
        // Recursing only after this folder's group is added lists a parent before its children:
        // the root first, then A, then A/B, then the next sibling of A.
        for (File file : files) {
            if (file.isDirectory() && !file.isHidden()) {
                findGroups(file);
            }
        }
    }

    public void showGroups() {
        // Clearing openGroup is what makes the next back() dismiss the picker instead of changing
        // view.
        openGroup = null;
        HeaderBar.setup(activity, dialog.findViewById(WidgetIdRes.header), DrawableIds.ic_back,
                new BackClickListener(), getString(StringIds.chooseAlbum));
        // The previous view is discarded and a fresh layout is inflated, so no list or grid state
        // survives a switch.
        content.removeAllViews();
        activity.getLayoutInflater().inflate(LayoutIds.photo_picker_fragment_folder, content, true);
        ListView list = content.findViewById(R.id.lv);
        // The text view takes the list's place when no folder holds images.
        list.setEmptyView(content.findViewById(R.id.tv));
        list.setAdapter(new FolderAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // FolderAdapter serves groups in list order, so the row position is the group's
                // index.
                showPhotos(groups.get(position));
            }
        });
    }

    public void showPhotos(FileGroup group) {
        openGroup = group;
        HeaderBar.setup(activity, dialog.findViewById(WidgetIdRes.header), DrawableIds.ic_back,
                new BackClickListener(), group.name);
        content.removeAllViews();
        activity.getLayoutInflater().inflate(LayoutIds.photo_picker_fragment_photo, content, true);
        GridView grid = content.findViewById(R.id.gridView);
        // The controller is the grid's adapter, and its items list serves both taps and the
        // preview, so a position means the same photo in both.
        final PhotoSelectionController controller = new PhotoSelectionController(this, group.items);
        grid.setAdapter(controller);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(controller.items.get(position));
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // M is true only when no fragment with this tag is present, so repeated long
                // presses open at most one preview.
                if (r.M(getFragmentManager(), PhotoBrowserFragment.class.getSimpleName())) {
                    new PhotoBrowserFragment(controller.items, position, new PhotoSelectionHandler(controller))
                            .show(getFragmentManager(), PhotoBrowserFragment.class.getSimpleName());
                }
                // Returning true consumes the long press, so the grid does not also report a tap
                // that would pick the photo.
                return true;
            }
        });
    }

    /**
     * The listener runs first, while the dialog is still attached to its activity.
     */
    public void pick(FileItem item) {
        listener.onImagePicked(item);
        dismiss();
    }

    public void back() {
        if (openGroup != null) {
            showGroups();
        } else {
            dismiss();
        }
    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // w1 fades the button from 40% to full opacity over 200 ms as feedback before acting.
            r.w1(v);
            back();
        }
    }

    /**
     * Rows of the folder list: the first photo, the folder's name and its photo count.
     */
    public class FolderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // A recycled row is reused as it is, and the lines below reset every field for the
                // new position.
                view = activity.getLayoutInflater().inflate(LayoutIds.photo_picker_item_folder, parent, false);
            }
            FileGroup group = groups.get(position);
            ((ImageView) view.findViewById(R.id.iv)).setImageBitmap(
                    r.q(group.items.get(0).file.getPath(), r.z0(activity) / 5));
            TextView name = view.findViewById(R.id.tv);
            name.setText(group.name);
            r.Q1(activity, name);
            ((TextView) view.findViewById(R.id.tvDetail)).setText(String.format(
                    getString(group.count > 1 ? StringIds.sItems : StringIds.sItem), group.count + ""));
            return view;
        }
    }
}
