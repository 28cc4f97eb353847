/*
 * Touch handler on the sticker body that selects and moves the sticker. On press it records the
 * finger's offset from the sticker's margins, reports the sticker and shows only this sticker's
 * image layout among its siblings. On move it turns the finger position minus that offset into new
 * left and top margins. On release it hands the label to the shirt design fragment and opens the
 * text menu. The offsets live on the sticker view, which the resize and rotate handlers also
 * write, so a drag relies on its own ACTION_DOWN having run first.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.editor.ShirtDesignFragment;

import com.drasazo.thunstudio.R;

public class TextDragTouchListener implements View.OnTouchListener {
    public final StickerView.OnStickerActionListener actionListener;
    public final TextStickerView.EditorHost editorHost;
    public final TextStickerView.MoveListener moveListener;
    public final TextStickerView stickerView;

    public TextDragTouchListener(TextStickerView stickerView, StickerView.OnStickerActionListener actionListener, TextStickerView.MoveListener moveListener, TextStickerView.EditorHost editorHost) {
        this.stickerView = stickerView;
        this.actionListener = actionListener;
        this.moveListener = moveListener;
        this.editorHost = editorHost;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        TextStickerView sticker = this.stickerView;
        // Layout params and parent are re-read on every event, even for a frozen sticker, so the
        // margins edited below belong to the current layout.
        sticker.layoutParams = (RelativeLayout.LayoutParams) sticker.container.getLayoutParams();
        sticker.parentLayout = (RelativeLayout) sticker.getParent();
        if (!this.stickerView.frozen) {
            int action = motionEvent.getAction();
            // Other actions are consumed and ignored.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        this.moveListener.onMove();
                        int rawX = (int) motionEvent.getRawX();
                        int rawY = (int) motionEvent.getRawY();
                        // Keep at least a third of the sticker inside the parent on each axis.
                        if (rawX - this.stickerView.touchOffsetX > (-(this.stickerView.container.getWidth() * 2)) / 3) {
                            // Example: a container 300 wide in a parent 1080 wide only moves while
                            // the new left margin lies strictly between -200 and 980. Outside that
                            // range the old leftMargin stays, so the sticker stops on that axis
                            // alone.
                            if (rawX - this.stickerView.touchOffsetX < this.stickerView.parentLayout.getWidth() - (this.stickerView.container.getWidth() / 3)) {
                                this.stickerView.layoutParams.leftMargin = rawX - this.stickerView.touchOffsetX;
                            }
                        }
                        if (rawY - this.stickerView.touchOffsetY > (-(this.stickerView.container.getHeight() * 2)) / 3) {
                            if (rawY - this.stickerView.touchOffsetY < this.stickerView.parentLayout.getHeight() - (this.stickerView.container.getHeight() / 3)) {
                                this.stickerView.layoutParams.topMargin = rawY - this.stickerView.touchOffsetY;
                            }
                        }
                        this.stickerView.layoutParams.rightMargin = -1000;
                        this.stickerView.layoutParams.bottomMargin = -1000;
                        this.stickerView.container.setLayoutParams(this.stickerView.layoutParams);
                        this.actionListener.onStickerAction(this.stickerView);
                    }
                } else {
                    // The cast requires editorHost to be a
                    // ShirtDesignFragment.LabelHolder.EditorHolder; any other EditorHost makes a
                    // release throw ClassCastException.
                    ShirtDesignFragment shirtDesignFragment = ((ShirtDesignFragment.LabelHolder.EditorHolder) editorHost).holder.fragment;
                    shirtDesignFragment.stickerLabelText = this.stickerView.textView;
                    ShirtDesignFragment.showTextMenu(shirtDesignFragment, true);
                }
            } else {
                // The offset is the finger position minus the current margin, so on a move rawX -
                // touchOffsetX keeps the same point of the sticker under the finger. Example: a
                // press at raw x 500 with leftMargin 320 gives offset 180, and a move to 560 gives
                // leftMargin 380.
                this.stickerView.touchOffsetX = (int) (motionEvent.getRawX() - this.stickerView.layoutParams.leftMargin);
                this.stickerView.touchOffsetY = (int) (motionEvent.getRawY() - this.stickerView.layoutParams.topMargin);
                this.actionListener.onStickerAction(this.stickerView);
                // Every child of the parent needs a view with id layoutParentImage, since
                // findViewById's result is used without a null check. Hiding them all and then
                // showing this one leaves only this sticker's layout visible.
                for (int i = 0; i < this.stickerView.parentLayout.getChildCount(); i++) {
                    this.stickerView.parentLayout.getChildAt(i).findViewById(R.id.layoutParentImage).setVisibility(View.INVISIBLE);
                }
                this.stickerView.container.findViewById(R.id.layoutParentImage).setVisibility(View.VISIBLE);
            }
        }
        // Every event returns true, frozen or not, so the body keeps receiving the rest of the
        // gesture.
        return true;
    }
}
