/*
 * Moves a sticker by changing its RelativeLayout margins as the finger drags the image.
 * ACTION_DOWN records the finger offset, shows this sticker's container and hides every sibling's.
 * ACTION_MOVE turns raw screen coordinates into new margins within bounds, and ACTION_UP fires the
 * release callback. While the sticker is locked, the listener returns false and changes nothing.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.drasazo.thunstudio.R;

public class DragTouchListener implements View.OnTouchListener {
    public final ClipartStickerView sticker;
    public final StickerView.OnStickerActionListener actionListener;
    public final TextStickerView.MoveListener moveListener;
    public final StickerView.OnStickerReleaseListener onReleaseListener;

    public DragTouchListener(ClipartStickerView sticker, StickerView.OnStickerActionListener actionListener, TextStickerView.MoveListener moveListener, StickerView.OnStickerReleaseListener onReleaseListener) {
        this.sticker = sticker;
        this.actionListener = actionListener;
        this.moveListener = moveListener;
        this.onReleaseListener = onReleaseListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!sticker.locked) {
            // Margins and parent are read again on each event, because the resize and rotate
            // listeners also replace layoutParams on the shared sticker.
            sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.stickerLayout.getLayoutParams();
            sticker.parentLayout = (RelativeLayout) sticker.getParent();

            // Returning true below keeps this listener receiving the gesture's later MOVE and UP
            // events.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sticker.imageContainer.setBackgroundResource(R.drawable.bg_layout_include);
                    // remember where inside the sticker the finger went down
                    sticker.touchOffsetX = (int) (event.getRawX() - sticker.layoutParams.leftMargin);
                    // Raw coordinates are screen-based and margins are parent-based, but MOVE
                    // subtracts the same offset, so the parent's screen position cancels out.
                    sticker.touchOffsetY = (int) (event.getRawY() - sticker.layoutParams.topMargin);

                    actionListener.onStickerAction(sticker);
                    // Every child of the parent must contain a layoutParentImage view, or
                    // findViewById returns null and this loop throws. After all are hidden, only
                    // this sticker's is shown again.
                    for (int i = 0; i < sticker.parentLayout.getChildCount(); i++) {
                        sticker.parentLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
                    }
                    sticker.stickerLayout.findViewById(R.id.layoutParentImage).setVisibility(View.VISIBLE);

                    break;
                case MotionEvent.ACTION_MOVE:
                    moveListener.onMove();

                    sticker.imageContainer.setBackgroundResource(R.drawable.bg_layout_include);

                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    // Each axis is updated only while at least a third of the sticker stays inside
                    // the parent. With width 300 and parent width 1080, leftMargin must lie
                    // strictly between -200 and 980; otherwise the old margin is kept.
                    if ((x - sticker.touchOffsetX) > -(sticker.stickerLayout.getWidth() * 2 / 3) && (x - sticker.touchOffsetX) < (sticker.parentLayout.getWidth() - (sticker.stickerLayout.getWidth() / 3))) {
                        sticker.layoutParams.leftMargin = x - sticker.touchOffsetX;
                    }

                    if ((y - sticker.touchOffsetY) > -(sticker.stickerLayout.getHeight() * 2 / 3) && ((y - sticker.touchOffsetY) < (sticker.parentLayout.getHeight() - (sticker.stickerLayout.getHeight() / 3)))) {
                        sticker.layoutParams.topMargin = y - sticker.touchOffsetY;
                    }

                    sticker.layoutParams.rightMargin = -1000;
                    sticker.layoutParams.bottomMargin = -1000;
                    sticker.stickerLayout.setLayoutParams(sticker.layoutParams);
                    // The action callback runs again after every move, with the updated layout
                    // already set.
                    actionListener.onStickerAction(sticker);
                    break;

                case MotionEvent.ACTION_UP:
                    onReleaseListener.onStickerRelease(sticker.clipArtView, sticker.backgroundView);
                    break;
            }
            return true;
        }

        return false;
    }
}
