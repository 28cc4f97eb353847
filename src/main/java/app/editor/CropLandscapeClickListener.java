/*
 * Starts the uCrop activity to crop imageFile to a 16:9 frame. The extras carry the input URI, an
 * output URI built through r.v from r.y0's result plus ".cachePhoto" and an extension, the aspect
 * ratio and the largest output size. The result returns to the activity's onActivityResult under
 * request code 69.
 */
package app.editor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util.Strings;
import b.b.k.r;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class CropLandscapeClickListener implements View.OnClickListener {
	public final ShirtDesignFragment owner;
	public final File imageFile;
	public final BitmapFactory.Options imageOptions;

	public CropLandscapeClickListener(ShirtDesignFragment owner, File imageFile, BitmapFactory.Options imageOptions) {
		this.owner=owner;
		this.imageFile=imageFile;
		this.imageOptions=imageOptions;
	}
	
	@Override
	public void onClick(View menu) {
		Uri input = Uri.fromFile(imageFile);
		// The extension test is case-sensitive: "a.png" gives "png", while "a.PNG" or "a.jpeg"
		// gives "jpg".
		Uri output = Uri.fromFile(r.v(Strings.appendPair(new StringBuilder().append(r.y0(owner.activity)),File.separator,".cachePhoto"), imageFile.getPath().endsWith(".png")?"png":"jpg"));
		Intent intent=new Intent();

		Bundle options = new Bundle();
		options.putParcelable("com.yalantis.ucrop.InputUri", input);
		options.putParcelable("com.yalantis.ucrop.OutputUri", output);
		options.putFloat("com.yalantis.ucrop.AspectRatioX", 16);
		options.putFloat("com.yalantis.ucrop.AspectRatioY", 9);
		// The size limits come from the decoded bounds and are raised to at least 10, so a width
		// of 0 or -1 from an unread image becomes 10.
		int maxWidth=imageOptions.outWidth;
		int maxHeight=imageOptions.outHeight;
		if (maxWidth<10) {
			maxWidth=10;
		}
		if (maxHeight<10) {
			maxHeight=10;
		}
		options.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
		options.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);

		intent.setClass(owner.activity, UCropActivity.class);
		intent.putExtras(options);

		owner.activity.startActivityForResult(intent, 69);
	}
	
}
