/*
 * Fits an oval to two dragged corner points. drawOval orders the corners into bounds so that left
 * ≤ right and top ≤ bottom, then clears path and adds the oval inscribed in bounds. The
 * comparisons are non-strict, so every pair of points, equal coordinates included, matches one
 * branch.
 */
package app.drawing.shapes;

import android.graphics.Path;
import android.graphics.RectF;

public class OvalShape extends Shape {
    public RectF bounds = new RectF();

    public void drawOval(Point start, Point end) {
        float x0 = start.x;
        float y0 = start.y;
        float x1 = end.x;
        float y1 = end.y;

        if (x0 <= x1 && y0 >= y1) {
            bounds.set(x0, y1, x1, y0);
        } else if (x0 <= x1 && y0 <= y1) {
            bounds.set(x0, y0, x1, y1);
        } else if (x0 >= x1 && y0 >= y1) {
            // Example: start (10,20) and end (4,2) land here, giving left 4, top 2, right 10,
            // bottom 20.
            bounds.set(x1, y1, x0, y0);
        } else if (x0 >= x1 && y0 <= y1) {
            bounds.set(x1, y0, x0, y1);
        }

        path.reset();
        path.addOval(bounds, Path.Direction.CW);
    }

    public OvalShape(int type, float strokeWidth,
                     boolean filled, boolean antiAlias, boolean dashed) {
        super(type, strokeWidth, filled, antiAlias, dashed);
    }
}
