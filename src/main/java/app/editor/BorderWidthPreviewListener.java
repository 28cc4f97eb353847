/*
 * Previews border width while the seek bar moves: each progress value becomes imageView's padding
 * in dp, the same call BorderWidthConfirmListener makes on cancel.
 */
package app.editor;

import android.widget.ImageView;

import app.sticker.EditorMenus;
import c.c.y.sheet.SeekBarSheet;

public class BorderWidthPreviewListener implements SeekBarSheet.SeekBarProgressListener {
	public final ShirtDesignFragment owner;
	public final ImageView imageView;
	
	public BorderWidthPreviewListener(ShirtDesignFragment owner, ImageView imageView) {
		this.owner=owner;
		this.imageView=imageView;
	}
	
	@Override
	public void onProgress(int value) {
		EditorMenus.setPaddingDp(owner.activity, imageView, value);
	}
	
}
