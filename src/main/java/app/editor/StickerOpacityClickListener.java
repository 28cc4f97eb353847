/*
 * Opens the EditorMenus opacity dialog for the owner's selectedImage, read when the click happens,
 * the same view the image opacity listener uses.
 */
package app.editor;

import android.view.View;

import app.sticker.EditorMenus;

public class StickerOpacityClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public StickerOpacityClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        EditorMenus.showOpacityDialog(owner.activity, owner.selectedImage);
    }
}
