package app.picker.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.drasazo.thunstudio.R;

import java.io.File;

import app.ui2.helper.HeaderBar;
import b.b.k.r;

/**
 * Shows one image file full screen (layout dialog_image_viewer) under a header with its name and a
 * back button; back, in the header or the back key, closes it.
 */
public class ImageViewerFragment extends DialogFragment {

    public final File file;
    public Activity activity;

    public ImageViewerFragment(File file) {
        this.file = file;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        Dialog dialog = r.p0(activity);
        dialog.setContentView(R.layout.dialog_image_viewer);
        View header = dialog.findViewById(R.id.header);
        HeaderBar.setup(activity, header, R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.w1(v);
                dismiss();
            }
        }, file.getName());
        r.y1(activity, header);
        ((ImageView) dialog.findViewById(R.id.iv)).setImageBitmap(r.q(file.getPath(), r.v0(activity)));
        return dialog;
    }
}
