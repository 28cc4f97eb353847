/*
 * Resizes the owner's selectedView to the target image's displayed bounds plus a border amount,
 * then sets the given GradientDrawable as its background.
 */
package app.editor;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sticker.EditorMenus;
import b.b.k.r;

public class LayoutSizeUpdater implements Runnable {
    public final ShirtDesignFragment owner;
    public final ImageView target;
    public final GradientDrawable background;

    public LayoutSizeUpdater(ShirtDesignFragment owner, ImageView target, GradientDrawable background) {
        this.owner = owner;
        this.target = target;
        this.background = background;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) owner.selectedView.getLayoutParams();
        int w = (int) EditorMenus.getImageDisplayBounds(target).width();
        // Width and height each add r.L of the border size, which falls back to 10; a
        // 200-pixel-wide display with r.L returning 20 gives 220. The bounds are measured when run
        // executes, so they reflect the image's state at that moment.
        rl.width = w + r.L(owner.activity, r.a0(owner.activity, owner.borderSizeKey + target.getContentDescription(), 10));
        int h = (int) EditorMenus.getImageDisplayBounds(target).height();
        rl.height = h + r.L(owner.activity, r.a0(owner.activity, owner.borderSizeKey + target.getContentDescription(), 10));
        owner.selectedView.setLayoutParams(rl);
        owner.selectedView.setBackgroundDrawable(background);
    }
}
