/*
 * Moves a sticker by dragging its clipart. On press it records the finger's raw offset from the
 * sticker's left and top margins, then turns each later raw position into new margins. Press also
 * hides the control layer of every child in the parent and shows this sticker's. Each move
 * notifies the move listener, updates margins within bounds and notifies the action listener.
 * Release hands the clipart and background to the release listener. All drag state lives in
 * StickerView fields that the rotate and scale listeners also overwrite.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.drasazo.thunstudio.R;

public class StickerDragListener implements View.OnTouchListener {
    public final StickerView sticker;
    public final StickerView.OnStickerActionListener actionListener;
    public final TextStickerView.MoveListener moveListener;
    public final StickerView.OnStickerReleaseListener releaseListener;

    public StickerDragListener(StickerView sticker, StickerView.OnStickerActionListener actionListener,
                               TextStickerView.MoveListener moveListener, StickerView.OnStickerReleaseListener releaseListener) {
        this.sticker = sticker;
        this.actionListener = actionListener;
        this.moveListener = moveListener;
        this.releaseListener = releaseListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false when locked leaves the touch unconsumed, so no later move or up events
        // arrive here.
        if (sticker.locked) return false;

        sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.stickerLayout.getLayoutParams();
        sticker.parentLayout = (RelativeLayout) sticker.getParent();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sticker.touchOffsetX = (int) (event.getRawX() - sticker.layoutParams.leftMargin);
                sticker.touchOffsetY = (int) (event.getRawY() - sticker.layoutParams.topMargin);
                actionListener.onStickerAction(sticker);

                // Hide other controls
                for (int i = 0; i < sticker.parentLayout.getChildCount(); i++) {
                    // Every child of the parent must contain a layoutParentImage view, otherwise
                    // findViewById returns null and setVisibility throws.
                    RelativeLayout otherLayoutParent = sticker.parentLayout.getChildAt(i).findViewById(R.id.layoutParentImage);
                    otherLayoutParent.setVisibility(View.INVISIBLE);
                }
                // Show current sticker controls
                RelativeLayout layoutParent = sticker.stickerLayout.findViewById(R.id.layoutParentImage);
                layoutParent.setVisibility(View.VISIBLE);
                break;

            case MotionEvent.ACTION_MOVE:
                moveListener.onMove();
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();

                // Horizontal movement
                int leftBoundary = -(sticker.stickerLayout.getWidth() * 2 / 3);
                int rightBoundary = sticker.parentLayout.getWidth() - sticker.stickerLayout.getWidth() / 3;
                // A new margin is taken only if it lies strictly between the bounds, and is
                // otherwise left unchanged rather than clamped. For example, sticker width 300 in
                // a parent 1080 wide allows left margins from -199 to 979.
                if ((currentX - sticker.touchOffsetX) > leftBoundary && (currentX - sticker.touchOffsetX) < rightBoundary) {
                    sticker.layoutParams.leftMargin = currentX - sticker.touchOffsetX;
                }

                // Vertical movement
                int topBoundary = -(sticker.stickerLayout.getHeight() * 2 / 3);
                int bottomBoundary = sticker.parentLayout.getHeight() - sticker.stickerLayout.getHeight() / 3;
                if ((currentY - sticker.touchOffsetY) > topBoundary && (currentY - sticker.touchOffsetY) < bottomBoundary) {
                    sticker.layoutParams.topMargin = currentY - sticker.touchOffsetY;
                }

                sticker.layoutParams.rightMargin = -1000;
                sticker.layoutParams.bottomMargin = -1000;
                sticker.stickerLayout.setLayoutParams(sticker.layoutParams);
                // The action listener is called again after the new layout params are set, as well
                // as on press.
                actionListener.onStickerAction(sticker);
                break;

            case MotionEvent.ACTION_UP:
                releaseListener.onStickerRelease(sticker.clipartImage, sticker.backgroundView);
                break;
        }
        // Every action is consumed while unlocked, so the view keeps getting the rest of the
        // gesture.
        return true;
    }
}
