/*
 * Removes a sticker from its parent RelativeLayout when clicked, unless the sticker is locked,
 * then notifies the remove listener. The parent's click is performed first, while the sticker is
 * still attached.
 */
package app.sticker;

import android.view.View;
import android.widget.RelativeLayout;

public class StickerDeleteListener implements View.OnClickListener {
    public final StickerView sticker;
    public final TextStickerView.RemoveListener closeListener;

    public StickerDeleteListener(StickerView sticker, TextStickerView.RemoveListener closeListener) {
        this.sticker = sticker;
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View view) {
        if (!sticker.locked) {
            sticker.parentLayout = (RelativeLayout) sticker.getParent();
            sticker.parentLayout.performClick();
            sticker.parentLayout.removeView(sticker.stickerLayout);
            closeListener.onRemove();
        }
    }
}
