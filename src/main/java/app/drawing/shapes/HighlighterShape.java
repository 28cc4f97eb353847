/*
 * Shape subtype that adds no fields or methods; its constructor passes every style setting up to
 * Shape.
 */
package app.drawing.shapes;

public class HighlighterShape extends Shape {
    public HighlighterShape(int type, float strokeWidth,
                            boolean filled, boolean antiAlias, boolean dashed) {
        super(type, strokeWidth, filled, antiAlias, dashed);
    }
}
