/*
 * Hides the owner's sticker menu layout with GONE, so it also stops taking up space in its parent.
 */
package app.editor;

import android.view.View;

public class HideStickerMenuClickListener implements View.OnClickListener {
    public final ShirtDesignFragment owner;

    public HideStickerMenuClickListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.menuStickerLayout.setVisibility(View.GONE);
    }
}
