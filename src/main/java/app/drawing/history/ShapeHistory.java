/*
 * Stores shapes in order with a separate count: add writes at index size and then increments it,
 * clear resets both, and getShape rejects any index at or beyond size.
 */
package app.drawing.history;

import app.drawing.shapes.Shape;

import java.util.ArrayList;

public class ShapeHistory {

    public int size = 0;
    public ArrayList<Shape> shapes = new ArrayList<Shape>();

    public void add(Shape shape) {
        shapes.add(size++, shape);
    }

    public void clear() {
        size = 0;
        shapes = new ArrayList<Shape>();
    }

    public Shape getShape(int index) {
        if (index > size - 1) throw new ArrayIndexOutOfBoundsException();
        return shapes.get(index);
    }
}
