/*
 * Hides the image menu layout when a text sticker is removed. No other editor state changes here.
 */
package app.editor;

import android.view.View;

import app.sticker.TextStickerView;

public class HideViewCallback implements TextStickerView.RemoveListener {
	public final ShirtDesignFragment owner;

	public HideViewCallback(ShirtDesignFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public void onRemove() {
		owner.menuImageLayout.setVisibility(View.GONE);
	}
}
