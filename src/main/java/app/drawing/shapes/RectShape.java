/*
 * Builds a rectangle from two dragged corner points. drawRect orders them into the left, top,
 * right and bottom fields, then clears path and adds that rectangle. The fields persist between
 * calls and are reused whenever no branch matches.
 */
package app.drawing.shapes;

import android.graphics.Path;

public class RectShape extends Shape {
    /**
     * All four start at 0, so aligned points on a first call give an empty rectangle at the
     * origin.
     */
    public float left = 0;
    public float top = 0;
    public float right = 0;
    public float bottom = 0;

    public void drawRect(Point start, Point end) {
        float x0 = start.x;
        float y0 = start.y;
        float x1 = end.x;
        float y1 = end.y;

        // Points on a shared horizontal or vertical line keep the previous bounds
        if (x0 < x1 && y0 > y1) {
            left = x0;
            top = y1;
            right = x1;
            bottom = y0;
        } else if (x0 < x1 && y0 < y1) {
            left = x0;
            top = y0;
            right = x1;
            bottom = y1;
        } else if (x0 > x1 && y0 > y1) {
            left = x1;
            top = y1;
            right = x0;
            bottom = y0;
        } else if (x0 > x1 && y0 < y1) {
            // Example: start (5,1) and end (2,9) give left 2, top 1, right 5, bottom 9.
            left = x1;
            top = y0;
            right = x0;
            bottom = y1;
        }
        // Resetting first keeps only the newest rectangle in path as drag updates arrive.
        path.reset();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
    }

    public RectShape(int type, float strokeWidth,
                     boolean filled, boolean antiAlias, boolean dashed) {
        super(type, strokeWidth, filled, antiAlias, dashed);
    }
}
