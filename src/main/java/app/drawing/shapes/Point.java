/*
 * Mutable pair of float coordinates; both read 0 until assigned.
 */
package app.drawing.shapes;

public class Point {
    public float x;
    public float y;
}
