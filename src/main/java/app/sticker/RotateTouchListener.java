/*
 * Rotates a sticker around its centre by the angle the finger sweeps on the rotate handle.
 * ACTION_DOWN records the start rotation, the centre in parent coordinates and the start touch
 * vector. ACTION_MOVE measures the angle between that vector and the current one and adds it to
 * the start rotation.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RotateTouchListener implements View.OnTouchListener {
    public final ClipartStickerView sticker;

    public RotateTouchListener(ClipartStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.stickerLayout.getLayoutParams();

        if (!this.sticker.locked) {
            this.sticker.parentLayout = (RelativeLayout) this.sticker.getParent();
            int[] parentLocation = new int[2];
            this.sticker.parentLayout.getLocationOnScreen(parentLocation);
            // Subtracting the parent's screen position puts the touch in the same parent
            // coordinates as the margins used for the centre.
            int rawX = ((int) motionEvent.getRawX()) - parentLocation[0];
            int rawY = ((int) motionEvent.getRawY()) - parentLocation[1];
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sticker.stickerLayout.invalidate();
                    sticker.startRotation = sticker.stickerLayout.getRotation();
                    sticker.centerX = sticker.layoutParams.leftMargin + (sticker.getWidth() / 2);
                    sticker.centerY = sticker.layoutParams.topMargin + (sticker.getHeight() / 2);
                    sticker.touchOffsetX = rawX - sticker.centerX;
                    // Y is flipped so that positive values point up, matching the counterclockwise
                    // angles that atan2 returns.
                    sticker.touchOffsetY = sticker.centerY - rawY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawY = sticker.centerY - rawY;
                    rawX -= sticker.centerX;
                    // Start angle minus current angle is positive when the finger moves clockwise,
                    // as setRotation expects. A start vector of (100, 0) at 0 degrees and a finger
                    // moved below the centre to (0, -100) at -90 gives 90.
                    int degrees = (int) (Math.toDegrees(Math.atan2((double) sticker.touchOffsetY, (double) sticker.touchOffsetX)) - Math.toDegrees(Math.atan2((double) rawY, (double) rawX)));
                    if (degrees < 0) {
                        degrees += 360;
                    }
                    // The sweep is added to the rotation captured at DOWN, and the remainder by
                    // 360 keeps the result below 360.
                    sticker.stickerLayout.setRotation(((float) (sticker.startRotation + degrees)) % 360.0f);
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
