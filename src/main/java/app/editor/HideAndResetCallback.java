package app.editor;

import android.view.View;

import app.sticker.TextStickerView;

/**
 * Any sticker move hides the image menu and turns off painting on the side being designed.
 */
public class HideAndResetCallback implements TextStickerView.MoveListener {
	public final ShirtDesignFragment owner;

	public HideAndResetCallback(ShirtDesignFragment owner) {
		this.owner=owner;
	}
	
	@Override
	public void onMove() {
		owner.menuImageLayout.setVisibility(View.GONE);
		(owner.isBackSide ? owner.paintViewBack : owner.paintViewFront).setEnable(false);
		ShirtDesignFragment.showImageMenu(owner, false);
	}
}
