package app.sticker;

import android.view.View;

/**
 * Hides only the control frame and reports through the remove listener. The sticker stays in the
 * layout, and frozen is not checked.
 */
public class DoneClickListener2 implements View.OnClickListener {
    public final StickerView3 stickerView;
    public final StickerView3.RemoveListener dismissListener;

    public DoneClickListener2(StickerView3 stickerView3, StickerView3.RemoveListener removeListener){
        this.stickerView = stickerView3;
        this.dismissListener = removeListener;
    }

    @Override
    public void onClick(View view) {
        this.stickerView.imageLayout.setVisibility(4);
        this.dismissListener.onRemove();
    }
}
