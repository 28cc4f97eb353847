package app.editor;

import android.view.View;

import app.sticker.StickerView3;

public class HideViewCallback implements StickerView3.RemoveListener {
	public final ShirtDesignFragment owner;

	public HideViewCallback(ShirtDesignFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public void onRemove() {
		// Removing a sticker hides the image menu layout.
		owner.menuImageLayout.setVisibility(View.GONE);
	}
}
