/*
 * Touch handler on the scale button that resizes the sticker symmetrically about its centre.
 * ACTION_DOWN stores the press position, the container size and the left and top margins on the
 * shared sticker view. Each ACTION_MOVE measures the drag vector from that press, rotates it into
 * the sticker's own frame, grows width and height by twice the projected components, and pulls the
 * margins back by one component each so the centre stays put. Below API 26 the label's text size
 * is recomputed here; newer versions rely on the auto-size set up by the sticker view.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextResizeTouchListener implements View.OnTouchListener {
    public final TextStickerView stickerView;

    public TextResizeTouchListener(TextStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @SuppressLint({"NewApi"})
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        TextStickerView sticker = this.stickerView;
        // The event is consumed either way; a frozen sticker only keeps its size.
        boolean handled = sticker.frozen;
        if (!handled) {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.container.getLayoutParams();
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // atan2 of the drag vector gives its screen angle, shifted into 0..360
                    // degrees; screen y grows downward.
                    float degrees = (float) Math.toDegrees(Math.atan2(rawY - this.stickerView.touchOffsetY, rawX - this.stickerView.touchOffsetX));
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    // Project the drag onto the sticker's rotated axes.
                    int projectedX = (int) (Math.sqrt((double) (((rawX - this.stickerView.touchOffsetX) * (rawX - this.stickerView.touchOffsetX)) + ((rawY - this.stickerView.touchOffsetY) * (rawY - this.stickerView.touchOffsetY)))) * Math.cos(Math.toRadians((double)(degrees - this.stickerView.container.getRotation()))));
                    int projectedY = (int) (Math.sqrt((double) (((rawX - this.stickerView.touchOffsetX) * (rawX - this.stickerView.touchOffsetX)) + ((rawY - this.stickerView.touchOffsetY) * (rawY - this.stickerView.touchOffsetY)))) * Math.sin(Math.toRadians((double)(degrees - this.stickerView.container.getRotation()))));
                    // Example: with a 300x300 start, no rotation and a drag 40 right and 10 down,
                    // the projected components are about 40 and 10. That gives width 380 and
                    // height 320, with leftMargin 40 smaller and topMargin 10 smaller.
                    int newWidth = (projectedX * 2) + this.stickerView.startWidth;
                    int newHeight = (projectedY * 2) + this.stickerView.startHeight;
                    // The width and left margin change only when the new width is above 236;
                    // otherwise the values from before stay, while the height is checked on its
                    // own below.
                    if (newWidth > 236) {
                        this.stickerView.layoutParams.width = newWidth;
                        sticker.layoutParams.leftMargin = sticker.startLeftMargin - projectedX;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            // The text size uses the container's measured width and height from
                            // the last layout pass, not newWidth and newHeight, and takes the
                            // smaller side.
                            if (this.stickerView.container.getWidth() > this.stickerView.container.getHeight()) {
                                textSizeText(this.stickerView.textView, this.stickerView.container.getHeight());
                            } else {
                                textSizeText(this.stickerView.textView, this.stickerView.container.getWidth());
                            }
                        }
                    }
                    if (newHeight > 236) {
                        this.stickerView.layoutParams.height = newHeight;
                        sticker.layoutParams.topMargin = sticker.startTopMargin - projectedY;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            if (this.stickerView.container.getWidth() > this.stickerView.container.getHeight()) {
                                textSizeText(this.stickerView.textView, this.stickerView.container.getHeight());
                            } else {
                                textSizeText(this.stickerView.textView, this.stickerView.container.getWidth());
                            }
                        }
                    }
                    // Only when both sides reach at least 236 are the params handed back with
                    // setLayoutParams, which requests a new layout, and a long click is fired on
                    // the container.
                    if (newWidth >= 236 && newHeight >= 236) {
                        this.stickerView.layoutParams.width = newWidth;
                        this.stickerView.layoutParams.height = newHeight;
                        sticker.layoutParams.leftMargin = sticker.startLeftMargin - projectedX;
                        this.stickerView.layoutParams.topMargin = this.stickerView.startTopMargin - projectedY;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            TextView textView = this.stickerView.textView;
                            if (this.stickerView.container.getWidth() > this.stickerView.container.getHeight()) {
                                textSizeText(textView, this.stickerView.container.getHeight());
                            } else {
                                textSizeText(textView, this.stickerView.container.getWidth());
                            }
                        }
                        this.stickerView.container.setLayoutParams(this.stickerView.layoutParams);
                        this.stickerView.container.performLongClick();
                    }
                }
            } else {
                this.stickerView.container.invalidate();
                // Unlike the drag handler, the offsets here hold the absolute press position. The
                // start size and margins are the baseline every move is measured against, not the
                // previous move.
                this.stickerView.touchOffsetX = rawX;
                this.stickerView.touchOffsetY = rawY;
                sticker.startWidth = sticker.container.getWidth();
                this.stickerView.startHeight = this.stickerView.container.getHeight();
                int[] location = new int[2];
                this.stickerView.container.getLocationOnScreen(location);
                sticker.startLeftMargin = sticker.layoutParams.leftMargin;
                sticker.startTopMargin = sticker.layoutParams.topMargin;
            }
            handled = true;
        }
        return handled;
    }

    // Sets the label text size to a twentieth of the given view size.
    void textSizeText(TextView textView, int sizep) {
        // Integer division happens first, so a 250-pixel side gives 12 and any side under 20 gives
        // 0. The one-argument setTextSize reads the value as scaled pixels.
        textView.setTextSize(sizep / 20);
    }

}
