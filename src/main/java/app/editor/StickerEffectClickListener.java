/*
 * Opens the EditorMenus filter menu for the owner's selectedImage, the same view the image effect
 * listener targets, read at click time.
 */
package app.editor;

import android.view.View;

import app.sticker.EditorMenus;

public class StickerEffectClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public StickerEffectClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        EditorMenus.showFilterMenu(owner.activity, owner.selectedImage);
    }
}
