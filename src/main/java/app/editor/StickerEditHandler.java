/*
 * Connects a StickerView.OnStickerEditListener to the owning ShirtDesignFragment; no listener
 * methods are declared here.
 */
package app.editor;

import app.sticker.StickerView;

public class StickerEditHandler implements StickerView.OnStickerEditListener {
    public final ShirtDesignFragment owner;

    public StickerEditHandler(ShirtDesignFragment owner) {
        this.owner = owner;
    }

}
