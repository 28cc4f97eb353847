/*
 * Adds spacing around the cells of a RecyclerView grid with spanCount columns so the gaps are
 * even, with the outer edges included or left out.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge;
    public int spacing;
    public int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    // splits the spacing between neighbouring columns so every cell gets the same width
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // With no holder the position is -1, and because Java's remainder keeps the sign of the
        // dividend, column becomes -1 as well.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        int spans = this.spanCount;
        int column = position % spans;
        if (this.includeEdge) {
            int space = this.spacing;
            // Example with 3 spans and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30, so each sums to 40.
            rect.left = space - ((column * space) / spans);
            rect.right = ((column + 1) * space) / spans;
            if (position < spans) {
                rect.top = space;
            }
            rect.bottom = this.spacing;
            return;
        }
        int space = this.spacing;
        // Same example without edges: left 0, 10, 20 and right 20, 10, 0, so each cell gives up 20
        // and only inner gaps remain, while rows after the first get top spacing.
        rect.left = (column * space) / spans;
        rect.right = space - (((column + 1) * space) / spans);
        if (position >= spans) {
            rect.top = space;
        }
    }
}
