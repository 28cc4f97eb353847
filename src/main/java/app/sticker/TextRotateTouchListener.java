/*
 * Touch handler on the rotate button that turns the sticker around its centre by the angle the
 * finger sweeps. ACTION_DOWN stores the current rotation, the centre in parent coordinates, and
 * the press position as a vector from that centre with y pointing up. Each ACTION_MOVE subtracts
 * the angle of the current finger vector from the angle of that start vector and adds the result
 * to the stored rotation.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class TextRotateTouchListener implements View.OnTouchListener {
    public final TextStickerView stickerView;

    public TextRotateTouchListener(TextStickerView stickerView){
        this.stickerView = stickerView;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        TextStickerView sticker = this.stickerView;
        // The event is consumed either way; a frozen sticker only keeps its angle.
        boolean frozen = sticker.frozen;
        if(!frozen){
            sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.container.getLayoutParams();
            sticker.parentLayout = (RelativeLayout) sticker.getParent();
            int[] location = new int[2];
            this.stickerView.parentLayout.getLocationOnScreen(location);
            // Touch position relative to the parent layout.
            int rawX = (int) motionEvent.getRawX() - location[0];
            int rawY = (int) motionEvent.getRawY() - location[1];
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_MOVE) {
                    int pivotX = this.stickerView.pivotX;
                    int pivotY = this.stickerView.pivotY;
                    // Start angle minus current angle turns counter-clockwise math angles into
                    // clockwise view rotation. Example: a press straight right of the centre (0
                    // degrees) followed by a move straight below it (-90) gives 90, a quarter turn
                    // clockwise.
                    int degrees = (int) (Math.toDegrees(Math.atan2((double) this.stickerView.touchOffsetY, (double) this.stickerView.touchOffsetX)) - Math.toDegrees(Math.atan2((double) (pivotY - rawY), (double) (rawX - pivotX))));
                    if (degrees < 0) {
                        degrees += 360;
                    }
                    this.stickerView.container.setRotation((((float) degrees) + this.stickerView.startRotation) % 360.0f);
                }
            } else {
                this.stickerView.container.invalidate();
                this.stickerView.startRotation = this.stickerView.container.getRotation();
                // The centre is the margins plus half the current size, which puts it in the same
                // parent coordinates as rawX and rawY.
                this.stickerView.pivotX = this.stickerView.layoutParams.leftMargin + (this.stickerView.getWidth() / 2);
                this.stickerView.pivotY = this.stickerView.layoutParams.topMargin + (this.stickerView.getHeight() / 2);
                this.stickerView.touchOffsetX = rawX - this.stickerView.pivotX;
                this.stickerView.touchOffsetY = this.stickerView.pivotY - rawY;
            }
            return true;
        }
        return frozen;
    }
}
