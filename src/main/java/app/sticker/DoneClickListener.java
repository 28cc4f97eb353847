package app.sticker;

import android.view.View;

public class DoneClickListener implements View.OnClickListener {
    public final StickerView2 sticker;
    public final StickerView3.RemoveListener onDoneListener;

    public DoneClickListener(StickerView2 sticker, StickerView3.RemoveListener onDoneListener) {
        this.sticker = sticker;
        this.onDoneListener = onDoneListener;
    }

    @Override
    public void onClick(View v) {
        // Hides only the edit frame; the sticker stays in the parent. This runs even when the
        // sticker is locked.
        sticker.imageContainer.setVisibility(View.INVISIBLE);
        onDoneListener.onRemove();
    }
}
