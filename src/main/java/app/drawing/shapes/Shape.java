/*
 * Base for the shape classes here: a Path that subclasses fill with geometry, plus stroke and fill
 * settings. The no-argument constructor leaves type at -1 and strokeWidth at 10, while the
 * five-argument one overwrites both and sets the three flags.
 */
package app.drawing.shapes;

import android.graphics.Path;

public class Shape {
    public int type = -1;
    public Path path = new Path();
    public float boundLeft, boundTop, boundRight, boundBottom;
    public float strokeWidth = 10;
    public boolean filled, antiAlias, dashed;

    public Shape() {

    }

    public Shape(int type, float strokeWidth,
                 boolean filled, boolean antiAlias, boolean dashed) {
        this.type = type;
        this.strokeWidth = strokeWidth;
        this.filled = filled;
        this.antiAlias = antiAlias;
        this.dashed = dashed;
    }
}
