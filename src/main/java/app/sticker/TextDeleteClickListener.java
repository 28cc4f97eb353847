/*
 * Click handler for a text sticker's delete button. Unless the sticker is frozen, it clicks the
 * sticker's parent layout, detaches the sticker from that parent, and then notifies the remove
 * callback.
 */
package app.sticker;

import android.view.View;
import android.widget.RelativeLayout;

public class TextDeleteClickListener implements View.OnClickListener {
    public final TextStickerView stickerView;
    public final TextStickerView.RemoveListener removeListener;

    public TextDeleteClickListener(TextStickerView stickerView, TextStickerView.RemoveListener removeListener){
        this.stickerView = stickerView;
        this.removeListener = removeListener;
    }

    @Override
    public void onClick(View view) {
        if (!this.stickerView.frozen) {
            // The parent has to be read before removeView runs, because once the sticker is
            // removed it no longer has a parent.
            this.stickerView.parentLayout = (RelativeLayout) this.stickerView.getParent();
            this.stickerView.parentLayout.performClick();
            this.stickerView.parentLayout.removeView(this.stickerView.container);
            this.removeListener.onRemove();
        }
    }

}
