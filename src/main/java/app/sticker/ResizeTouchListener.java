/*
 * Scales a sticker from its resize handle, keeping it square and centred. ACTION_DOWN stores the
 * touch point, the start width and the start margins on the sticker. ACTION_MOVE projects the drag
 * onto the sticker's rotated horizontal axis and grows both sides by twice that amount.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class ResizeTouchListener implements View.OnTouchListener {
    public final ClipartStickerView sticker;

    public ResizeTouchListener(ClipartStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!sticker.locked) {
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.stickerLayout.getLayoutParams();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sticker.stickerLayout.invalidate();
                    sticker.touchOffsetX = x;
                    sticker.touchOffsetY = y;
                    sticker.startWidth = sticker.stickerLayout.getWidth();
                    sticker.startHeight = sticker.stickerLayout.getHeight();
                    int[] location = new int[2];
                    sticker.stickerLayout.getLocationOnScreen(location);
                    sticker.startLeftMargin = sticker.layoutParams.leftMargin;
                    sticker.startTopMargin = sticker.layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Angle of the drag vector, shifted into [0, 360). Only its cosine against the
                    // sticker's rotation is used below.
                    float degrees = (float) Math.toDegrees(Math.atan2((double) (y - sticker.touchOffsetY), (double) (x - sticker.touchOffsetX)));
                    if (((double) degrees) < 0.0d) {
                        degrees += 360.0f;
                    }
                    // drag distance projected onto the sticker's rotated axis
                    int delta = (int) (Math.sqrt(Math.pow((double) (x - sticker.touchOffsetX), 2.0d) + Math.pow((double) (y - sticker.touchOffsetY), 2.0d)) * Math.cos(Math.toRadians((double) (degrees - sticker.stickerLayout.getRotation()))));
                    // Only the start width is used, because both sides are set equal. Growing by
                    // 2*delta while moving both margins back by delta keeps the centre fixed:
                    // width 300 with delta 30 gives 360, with margins 30 smaller.
                    int size = sticker.startWidth + (delta * 2);
                    // Sizes below 236 are ignored, so the sticker stops shrinking there. Width 300
                    // with delta -40 gives 220, and nothing changes.
                    if (size >= 236) {
                        sticker.layoutParams.width = size;
                        sticker.layoutParams.height = size;
                        sticker.layoutParams.leftMargin = sticker.startLeftMargin - delta;
                        sticker.layoutParams.topMargin = sticker.startTopMargin - delta;
                        sticker.stickerLayout.setLayoutParams(sticker.layoutParams);
                        sticker.stickerLayout.performLongClick();
                    }
                    break;
                default:
                    break;
            }
        }
        // Returns true even when locked, so the handle takes the whole gesture either way.
        return true;
    }
}
