/*
 * Opens the uCrop screen at a 2:1 aspect ratio for the image file given at construction, sending
 * the cropped result to a new file under the .cachePhoto location. onClick packs the input and
 * output URIs, the ratio and a maximum size from the file's bounds into a bundle, then starts
 * UCropActivity for a result.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class CropRatioTwoToOneListener implements View.OnClickListener {

    public final BitmapFactory.Options boundsOptions;
    public final File imageFile;
    public final ShirtDesignFragment fragment;

    public CropRatioTwoToOneListener(ShirtDesignFragment fragment, File imageFile, BitmapFactory.Options boundsOptions) {
        this.fragment = fragment;
        this.imageFile = imageFile;
        this.boundsOptions = boundsOptions;
    }

    @Override
    public void onClick(View v) {
        Uri sourceUri = Uri.fromFile(imageFile);
        // v receives the .cachePhoto path string and an extension chosen from the source path: png
        // only for a lowercase .png ending, otherwise jpg.
        final Uri destinationUri = Uri
                .fromFile(b.b.k.r.v(b.b.k.r.y0(fragment.activity) + File.separator + ".cachePhoto", imageFile.getPath().endsWith(".png") ? "png" : "jpg"));

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 2.0F);
        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
        int outWidth = boundsOptions.outWidth;
        int outHeight = boundsOptions.outHeight;
        // the maximum result size never goes below 10 px
        int maxHeight = outHeight < 10 ? 10 : outHeight;
        // Example: bounds of 2000 by 5 give MaxSizeX 2000 and MaxSizeY 10.
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", outWidth < 10 ? 10 : outWidth);
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
        Activity activity = fragment.activity;
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(bundle);
        // The result handler must check for request code 69, which every crop listener uses.
        activity.startActivityForResult(intent, 69);
    }
}
