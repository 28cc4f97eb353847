/*
 * Raises a sticker view to the top of the drawing order within whichever shirt side layout is
 * active, picked by the owner's isBackSide flag, then requests a new layout pass for that side.
 */
package app.editor;

import android.view.View;
import android.widget.RelativeLayout;

import app.sticker.StickerView;

public class ChildBringToFrontListener implements StickerView.OnStickerActionListener{
    public final ShirtDesignFragment owner;

    public ChildBringToFrontListener(ShirtDesignFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStickerAction(View child) {
        RelativeLayout side = owner.isBackSide ? owner.backLayout : owner.frontLayout;
        side.bringChildToFront(child);
        side.requestLayout();
    }
}
