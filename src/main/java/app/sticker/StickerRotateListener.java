/*
 * Rotates a sticker by the angle the finger sweeps around its centre. Press records the current
 * rotation, the centre in parent coordinates from the margins and half the size, and the touch
 * vector from that centre with y flipped to point up. Each move takes the angle of the current
 * vector from the same centre and rotates by the difference.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class StickerRotateListener implements View.OnTouchListener {
    public final StickerView sticker;

    public StickerRotateListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.stickerLayout.getLayoutParams();
        // layoutParams is refreshed before the lock check, and a locked sticker still consumes the
        // touch without rotating.
        if (sticker.locked) return true;

        sticker.parentLayout = (RelativeLayout) sticker.getParent();
        int[] parentLocation = new int[2];
        sticker.parentLayout.getLocationOnScreen(parentLocation);
        int currentX = (int) event.getRawX() - parentLocation[0];
        int currentY = (int) event.getRawY() - parentLocation[1];

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sticker.stickerLayout.invalidate();
                sticker.initialRotation = sticker.stickerLayout.getRotation();
                sticker.centerX = sticker.layoutParams.leftMargin + (sticker.getWidth() / 2);
                sticker.centerY = sticker.layoutParams.topMargin + (sticker.getHeight() / 2);
                sticker.touchOffsetX = currentX - sticker.centerX;
                sticker.touchOffsetY = sticker.centerY - currentY;
                break;

            case MotionEvent.ACTION_MOVE:
                double angleStart = Math.atan2(sticker.touchOffsetY, sticker.touchOffsetX);
                double angleCurrent = Math.atan2(sticker.centerY - currentY, currentX - sticker.centerX);
                // For example, a start vector straight up (90°) and a current vector to the right
                // (0°) give a delta of 90, a clockwise quarter turn; a negative difference is
                // wrapped by adding 360.
                int angleDelta = (int) (Math.toDegrees(angleStart) - Math.toDegrees(angleCurrent));
                if (angleDelta < 0) angleDelta += 360;
                // The modulo keeps the result below 360 because initialRotation plus a
                // non-negative delta is non-negative for rotations this code sets.
                sticker.stickerLayout.setRotation((sticker.initialRotation + angleDelta) % 360);
                break;
        }
        return true;
    }
}
