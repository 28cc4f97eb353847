/*
 * Opens a crop sheet for the selected image, starting from the path found under
 * imageFilePathOriginKey plus the image's content description. The picture's dimensions are read
 * once, and that Options object is shared with every ratio listener, which uses it for crop size
 * limits. The default item instead hands the file and the image view to DecodeBitmapClickListener,
 * which loads the file uncropped.
 */
package app.editor;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import b.b.k.r;
import sdk.core.media.ui.sheet.ActionSheet;

import com.drasazo.thunstudio.R;

import java.io.File;

public class CropPhotoClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public CropPhotoClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ImageView selected = owner.selectedImage;
        File input = new File(r.b0(owner.activity, owner.imageFilePathOriginKey + selected.getContentDescription()));
        r.x(r.x0(owner.activity) + File.separator + ".cachePhoto");
        // decode only the image size, used to cap the crop output
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight; if the file cannot be decoded, both are set to -1.
        bounds.inJustDecodeBounds = true;
        bounds.inInputShareable = true;
        bounds.inPurgeable = true;
        BitmapFactory.decodeFile(input.getPath(), bounds);

        ActionSheet sheet = new ActionSheet(owner.activity);
        sheet.addTitle(owner.activity.getString(R.string.cropPhoto));
        sheet.addItem(R.drawable.ic_image, owner.activity.getString(R.string.defaultText),
                new DecodeBitmapClickListener(owner, input, selected), false);
        // Each ratio item gets its own listener but the same file and bounds object, so every crop
        // is limited to the source's pixel size.
        sheet.addItem(R.drawable.ic_ratio_11, "1:1",
                new CropRatioOneToOneListener(owner, input, bounds), false);
        sheet.addItem(R.drawable.ic_ratio_12, "1:2",
                new CropRatioOneToTwoListener(owner, input, bounds), false);
        sheet.addItem(R.drawable.ic_ratio_21, "2:1",
                new CropRatioTwoToOneListener(owner, input, bounds), false);
        sheet.addItem(R.drawable.ic_ratio_34, "3:4",
                new CropRatioThreeToFourListener(owner, input, bounds), false);
        sheet.addItem(R.drawable.ic_ratio_43, "4:3",
                new CropRatioFourToThreeListener(owner, input, bounds), false);
        sheet.addItem(R.drawable.ic_ratio_916, "9:16",
                new CropPortraitClickListener(owner, input, bounds), false);
        sheet.addItem(R.drawable.ic_ratio_169, "16:9",
                new CropLandscapeClickListener(owner, input, bounds), false);
        sheet.show();
    }
}
