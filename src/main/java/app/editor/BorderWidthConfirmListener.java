/*
 * Ends a border width seek-bar sheet. Confirm hands the value to r.B1 under borderSizeKey joined
 * with the selected image's content description. Cancel resets imageView's padding.
 */
package app.editor;

import android.widget.ImageView;

import app.sticker.EditorMenus;
import c.c.y.sheet.SeekBarSheet;
import b.b.k.r;

public class BorderWidthConfirmListener implements SeekBarSheet.SeekBarCallback {
	public final ShirtDesignFragment owner;
	public final ImageView imageView;
	
	public BorderWidthConfirmListener(ShirtDesignFragment owner, ImageView imageView) {
		this.owner=owner;
		this.imageView=imageView;
	}
	
	@Override
	public void onConfirm(int value) {
		// The key comes from owner.selectedImage, not imageView, so it follows whichever image is
		// selected at confirm time.
		r.B1(owner.activity, owner.borderSizeKey+owner.selectedImage.getContentDescription(), value);
	}

	@Override
	public void onCancel(int value) {
		EditorMenus.setPaddingDp(owner.activity, imageView, value);
	}
	
}
