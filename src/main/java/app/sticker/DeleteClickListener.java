/*
 * Removes an unlocked sticker from its parent layout when its delete handle is tapped, then calls
 * the RemoveListener.
 */
package app.sticker;

import android.view.View;
import android.widget.RelativeLayout;

public class DeleteClickListener implements View.OnClickListener {
    public final ClipartStickerView sticker;
    public final TextStickerView.RemoveListener onDeleteListener;

    public DeleteClickListener(ClipartStickerView sticker, TextStickerView.RemoveListener onDeleteListener) {
        this.sticker = sticker;
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void onClick(View v) {
        if (!sticker.locked) {
            // The parent must be read before removeView, because a removed view no longer has one.
            // It must be a RelativeLayout, or the cast fails.
            sticker.parentLayout = (RelativeLayout) sticker.getParent();
            sticker.parentLayout.performClick();
            sticker.parentLayout.removeView(sticker.stickerLayout);
            onDeleteListener.onRemove();
        }
    }
}
