/*
 * On sticker release, shows the image menu, stores the released image and its parent on owner, and
 * disables painting on the current side. BorderWidthConfirmListener later reads selectedImage for
 * its key.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import app.sticker.StickerView;

public class ImageSelectedCallback implements StickerView.OnStickerReleaseListener {
	public final ShirtDesignFragment owner;

	public ImageSelectedCallback(ShirtDesignFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public void onStickerRelease(ImageView imageView, View parent) {
		ShirtDesignFragment.showImageMenu(owner, true);
		owner.selectedImage = imageView;
		owner.selectedView = parent;
		(owner.isBackSide ? owner.paintViewBack : owner.paintViewFront).setEnable(false);
	}
	
}
