/*
 * Shape subtype holding two endpoints, each its own Point starting at (0,0); the constructor only
 * forwards style settings.
 */
package app.drawing.shapes;

public class LineShape extends Shape {
    public Point startPoint = new Point();
    public Point endPoint = new Point();

    public LineShape(int type, float strokeWidth,
                     boolean filled, boolean antiAlias, boolean dashed) {
        super(type, strokeWidth, filled, antiAlias, dashed);
    }
}
