/*
 * Turns two dragged points into a circle that has the segment between them as its diameter. The
 * center is their midpoint and the radius is half their distance, so (0,0) and (6,8) give center
 * (3,4), d = 100 and radius 5.
 */
package app.drawing.shapes;

import android.graphics.Path;

public class CircleShape extends Shape {
    public float centerX = 0;
    public float centerY = 0;
    public float radius = 0;

    public void drawCircle(Point start, Point end) {
        float x1 = start.x;
        float y1 = start.y;
        float x2 = end.x;
        float y2 = end.y;
        double d = Math.pow(x1-x2, 2) + Math.pow(y1-y2, 2);
        centerX = (x1+x2) / 2;
        centerY = (y1+y2) / 2;
        radius = (float) Math.sqrt(d) / 2;
        // The path is not reset first, so each call appends another circle to it.
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
    }

    public CircleShape(int type, float strokeWidth,
                       boolean filled, boolean antiAlias, boolean dashed) {
        super(type, strokeWidth, filled, antiAlias, dashed);
    }
}
