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
        ShirtDesignFragment activity = owner;
        ImageView selected = owner.selectedImage;
        // Crops start from the path under the origin key, the key image picking passes with the
        // picked file's path.
        File input = new File(r.b0(activity.activity, activity.imageFilePathOriginKey + selected.getContentDescription()));
        r.x(r.x0(activity.activity) + File.separator + ".cachePhoto");
        // decode only the image size, used to cap the crop output
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile returns no bitmap and only fills outWidth and
        // outHeight; on a decode error both are -1.
        o.inJustDecodeBounds = true;
        o.inInputShareable = true;
        o.inPurgeable = true;
        BitmapFactory.decodeFile(input.getPath(), o);

        // All ratio listeners share this one Options object, filled before the sheet is shown.
        ActionSheet sheet = new ActionSheet(activity.activity);
        sheet.addTitle(activity.activity.getString(R.string.cropPhoto));
        // The default item decodes the uncropped input straight into the selected view.
        sheet.addItem(R.drawable.ic_image, activity.activity.getString(R.string.defaultText),
                new DecodeBitmapClickListener(activity, input, selected), false);
        sheet.addItem(R.drawable.ic_ratio_11, "1:1",
                new CropRatioOneToOneListener(activity, input, o), false);
        sheet.addItem(R.drawable.ic_ratio_12, "1:2",
                new CropRatioOneToTwoListener(activity, input, o), false);
        sheet.addItem(R.drawable.ic_ratio_21, "2:1",
                new CropRatioTwoToOneListener(activity, input, o), false);
        sheet.addItem(R.drawable.ic_ratio_34, "3:4",
                new CropRatioThreeToFourListener(activity, input, o), false);
        sheet.addItem(R.drawable.ic_ratio_43, "4:3",
                new CropRatioFourToThreeListener(activity, input, o), false);
        sheet.addItem(R.drawable.ic_ratio_916, "9:16",
                new CropPortraitClickListener(activity, input, o), false);
        sheet.addItem(R.drawable.ic_ratio_169, "16:9",
                new CropLandscapeClickListener(activity, input, o), false);
        sheet.show();
    }
}
