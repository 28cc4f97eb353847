/*
 * Click handler for a text sticker's done button. It hides the sticker's inner image layout but
 * leaves the sticker in its parent, then fires the remove callback that the delete handler also
 * receives.
 */
package app.sticker;

import android.view.View;

public class TextDoneClickListener implements View.OnClickListener {
    public final TextStickerView stickerView;
    public final TextStickerView.RemoveListener dismissListener;

    public TextDoneClickListener(TextStickerView stickerView, TextStickerView.RemoveListener removeListener){
        this.stickerView = stickerView;
        this.dismissListener = removeListener;
    }

    @Override
    public void onClick(View view) {
        this.stickerView.imageLayout.setVisibility(View.INVISIBLE);
        this.dismissListener.onRemove();
    }
}
