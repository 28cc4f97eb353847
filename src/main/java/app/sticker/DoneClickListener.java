/*
 * Hides the sticker's image container when the done handle is tapped, without removing the
 * sticker, then calls the same RemoveListener type that the delete handle uses.
 */
package app.sticker;

import android.view.View;

public class DoneClickListener implements View.OnClickListener {
    public final ClipartStickerView sticker;
    public final TextStickerView.RemoveListener onDoneListener;

    public DoneClickListener(ClipartStickerView sticker, TextStickerView.RemoveListener onDoneListener) {
        this.sticker = sticker;
        this.onDoneListener = onDoneListener;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE keeps the container's layout space. This runs even when the sticker is locked.
        sticker.imageContainer.setVisibility(View.INVISIBLE);
        onDoneListener.onRemove();
    }
}
