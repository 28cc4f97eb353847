/*
 * Draws divider drawables between the children of a RecyclerView and tints the shared drawable
 * before each pass. onDraw sets the color filter to R.color.border or R.color.borderDark depending
 * on r.S0(activity). It draws horizontal lines under children itself and leaves vertical strips to
 * drawDividers. The isVertical flag picks the geometry. In vertical mode, equal firstOffset and
 * lastOffset mean only the tint is set before drawDividers runs, while unequal offsets add
 * horizontal lines of alternating width. One Drawable instance is given new bounds and redrawn for
 * every line, so after a pass its bounds are those of the last line drawn.
 */
package app.sticker;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasazo.thunstudio.R;

import b.b.k.r;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Chooses the geometry: vertical mode skips dividers after the last column and uses
     * firstOffset/lastOffset, while horizontal mode uses fixed insets.
     */
    public boolean isVertical;
    /**
     * Gap in pixels between a child's margin edge and the divider, used on every side a divider is
     * drawn.
     */
    public int offset;
    public Drawable divider;
    public int spanCount;
    public Activity activity;
    /**
     * Used only in vertical mode; firstOffset pushes a vertical strip's top down, and unequal
     * values with lastOffset switch on the horizontal lines in onDraw.
     */
    public int firstOffset;
    public int lastOffset;

    public GridDividerDecoration(Activity activity, boolean isVertical, int offset, int spanCount, Drawable divider, int firstOffset, int lastOffset) {
        super();
        this.activity = activity;
        this.isVertical = isVertical;
        this.offset = offset;
        this.divider = divider;
        this.spanCount = spanCount;
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
    }

    /**
     * Draws vertical strips right of children. In vertical mode spanCount must be non-zero because
     * it is a modulus, and with spanCount 3 the children at indices 2, 5, 8 get no strip.
     */
    public void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        if (isVertical) {
            for (int i = 0; i < childCount; i++) {
                if ((i + 1) % spanCount != 0) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // For example, right edge 300, right margin 0, offset 4 and intrinsic width 2
                    // give a strip from x 304 to 306.
                    final int left = child.getRight() + params.rightMargin + offset;
                    final int right = left + divider.getIntrinsicWidth();
                    // The strip is shortened by firstOffset at the top and lastOffset at the
                    // bottom of the child's margin box.
                    final int top = child.getTop() - params.topMargin + firstOffset;
                    final int bottom = child.getBottom() + params.bottomMargin - lastOffset;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                final int left = child.getRight() + params.rightMargin + offset;
                final int right = left + divider.getIntrinsicWidth();
                // Horizontal mode ignores firstOffset and lastOffset and insets both ends by a
                // fixed 56 pixels.
                final int top = child.getTop() - params.topMargin + 7 * 8;
                final int bottom = child.getBottom() + params.bottomMargin - 7 * 8;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State parentState) {
        if (isVertical) {
            // With equal offsets no horizontal lines are drawn; control falls through to the
            // drawDividers call at the end.
            if (firstOffset == lastOffset) {
                if (r.S0(activity)) {
                    divider.setColorFilter(r.Y(activity, R.color.border), PorterDuff.Mode.SRC_IN);
                } else {
                    divider.setColorFilter(r.Y(activity, R.color.borderDark), PorterDuff.Mode.SRC_IN);
                }
            } else {
                if (r.S0(activity)) {
                    divider.setColorFilter(r.Y(activity, R.color.border), PorterDuff.Mode.SRC_IN);
                } else {
                    divider.setColorFilter(r.Y(activity, R.color.borderDark), PorterDuff.Mode.SRC_IN);
                }

                // Vertical strips are painted first, so the horizontal lines drawn next cover them
                // where they cross.
                drawDividers(c, parent);
                if (parent.getChildCount() == 0) {
                    return;
                }
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);

                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    final int left = child.getLeft() - params.leftMargin;
                    final int right;

                    // items in even positions get extra width on the right
                    if (i % 2 == 0) {
                        // Parity comes from the child's index among attached views, not its
                        // adapter position.
                        right = child.getRight() + params.rightMargin + r.L(activity, 14);
                    } else {
                        right = child.getRight() + params.rightMargin;
                    }

                    // Each line starts offset pixels below the child's bottom margin and is the
                    // drawable's intrinsic height tall.
                    final int top = child.getBottom() + params.bottomMargin + offset;
                    final int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                // Returning here skips the final drawDividers call, which this branch already
                // made.
                return;
            }
        } else {
            if (r.S0(activity)) {
                divider.setColorFilter(r.Y(activity, R.color.border), PorterDuff.Mode.SRC_IN);
            } else {
                divider.setColorFilter(r.Y(activity, R.color.borderDark), PorterDuff.Mode.SRC_IN);
            }
            if (parent.getChildCount() == 0) {
                return;
            }
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Horizontal-mode lines extend offset pixels past the child on both the left and
                // the right.
                final int left = child.getLeft() - params.leftMargin - offset;
                final int right = child.getRight() + params.rightMargin + offset;
                final int top = child.getBottom() + params.bottomMargin + offset;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        // Reached in horizontal mode and in vertical mode with equal offsets.
        drawDividers(c, parent);
    }
}
