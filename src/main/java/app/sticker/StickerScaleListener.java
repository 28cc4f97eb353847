/*
 * Resizes a sticker around its centre by dragging the scale handle. Press stores the raw touch
 * point, the current width as initialSize and the starting margins. Each move projects the drag
 * onto the sticker's rotated horizontal axis, grows width and height by twice that amount and
 * pulls both margins back by it, so the centre stays put. After every move it sets the owning
 * editor fragment's selectedView and reapplies the clipart's border colour.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.editor.ShirtDesignFragment;
import app.editor.StickerEditHandler;
import b.b.k.r;

public class StickerScaleListener implements View.OnTouchListener {
    public final StickerView sticker;
    public final StickerView.OnStickerEditListener editCallback;

    public StickerScaleListener(StickerView sticker, StickerView.OnStickerEditListener editCallback) {
        this.sticker = sticker;
        this.editCallback = editCallback;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (sticker.locked) return true;

        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();
        sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.stickerLayout.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sticker.stickerLayout.invalidate();
                sticker.touchOffsetX = currentX;
                sticker.touchOffsetY = currentY;
                sticker.initialSize = sticker.stickerLayout.getWidth();
                sticker.stickerLayout.getHeight();

                int[] location = new int[2];
                sticker.stickerLayout.getLocationOnScreen(location);
                sticker.initialLeftMargin = sticker.layoutParams.leftMargin;
                sticker.initialTopMargin = sticker.layoutParams.topMargin;
                break;

            case MotionEvent.ACTION_MOVE:
                // The drag is projected onto the sticker's own axis. At rotation 0, a drag of 30
                // right and 40 down gives distance 50 at about 53.1°, so delta is 50 times cos
                // 53.1°, about 30.
                float angle = (float) Math.toDegrees(Math.atan2(currentY - sticker.touchOffsetY, currentX - sticker.touchOffsetX));
                if (angle < 0) angle += 360;

                double distance = Math.sqrt((currentX - sticker.touchOffsetX) * (currentX - sticker.touchOffsetX) +
                    (currentY - sticker.touchOffsetY) * (currentY - sticker.touchOffsetY));
                double rotation = Math.toRadians(angle - sticker.stickerLayout.getRotation());
                int delta = (int) (distance * Math.cos(rotation));

                // Width alone sets both dimensions, so the sticker stays square; sizes under 236
                // leave size and margins unchanged.
                int newSize = sticker.initialSize + (delta * 2);
                if (newSize >= 236) {
                    sticker.layoutParams.width = newSize;
                    sticker.layoutParams.height = newSize;
                    sticker.layoutParams.leftMargin = sticker.initialLeftMargin - delta;
                    sticker.layoutParams.topMargin = sticker.initialTopMargin - delta;
                    sticker.stickerLayout.setLayoutParams(sticker.layoutParams);
                    sticker.stickerLayout.performLongClick();
                }

                // The editor keeps the sticker's background view and refreshes the clipart's border from its saved colour
                StickerEditHandler scaleHandler = (StickerEditHandler) editCallback;
                ShirtDesignFragment fragment = scaleHandler.owner;
                fragment.selectedView = sticker.backgroundView;
                // The lookup key joins borderColorKey with the clipart's content description, the
                // per-sticker id, with 0 as the default.
                ShirtDesignFragment.applyBorderColor(fragment, sticker.clipartImage,
                        r.a0(fragment.activity,
                                scaleHandler.owner.borderColorKey + sticker.clipartImage.getContentDescription(), 0));
                break;
        }
        return true;
    }
}
