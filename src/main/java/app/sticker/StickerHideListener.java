/*
 * Hides a sticker's control layer when clicked and notifies the remove listener, leaving the
 * sticker in its parent; unlike the delete handler it ignores the locked flag.
 */
package app.sticker;

import android.view.View;

public class StickerHideListener implements View.OnClickListener {
    public final StickerView sticker;
    public final TextStickerView.RemoveListener closeListener;

    public StickerHideListener(StickerView sticker, TextStickerView.RemoveListener closeListener) {
        this.sticker = sticker;
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View view) {
        sticker.layoutParentImage.setVisibility(View.INVISIBLE);
        closeListener.onRemove();
    }
}
