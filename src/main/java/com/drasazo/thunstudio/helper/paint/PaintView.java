package com.drasazo.thunstudio.helper.paint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import app.drawing.history.ShapeHistory;
import app.drawing.shapes.CircleShape;
import app.drawing.shapes.EraserShape;
import app.drawing.shapes.LineShape;
import app.drawing.shapes.MarkerShape;
import app.drawing.shapes.OvalShape;
import app.drawing.shapes.PenShape;
import app.drawing.shapes.Point;
import app.drawing.shapes.RectShape;
import app.drawing.shapes.Shape;

/**
 * The design editor's drawing layer, one over each side of the shirt. While enabled, a touch draws
 * the current shape type: 256 line, 257 rectangle, 258 circle, 259 oval, 260 eraser, 261 marker
 * free hand, 262 dash free hand, 263 arrow. Finished shapes go into a ShapeHistory, which undo and
 * redo walk; the eraser clears only this layer, never the shirt below it.
 */
public class PaintView extends View {

    /**
     * Marker (solid) or dash stroke for the line, rectangle, circle, oval and arrow shapes. The
     * free-hand types carry their own: 261 solid, 262 dashed.
     */
    public boolean markerMode = true;

    private boolean drawEnabled;
    private int shapeType = 261;
    private int curColor = Color.RED;
    private int curStrokeWidth = 20;

    private final ShapeHistory history = new ShapeHistory();
    // Shapes hold no colour of their own, so each one's colour is kept here.
    private final HashMap<Shape, Integer> colors = new HashMap<>();
    private final Paint paint = new Paint();
    private Shape currentShape;
    private final Point startPoint = new Point();
    private final Point endPoint = new Point();

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false lets touches pass through to the placed images, text and stickers below.
     */
    public void setEnable(boolean enable) {
        drawEnabled = enable;
    }

    /**
     * Starts a drawing session: no shape is left half drawn, and the layer shows what it holds.
     */
    public void startDrawing() {
        currentShape = null;
        invalidate();
    }

    public void setShapeType(int type) {
        shapeType = type;
    }

    public int getShapeType() {
        return shapeType;
    }

    public void setCurColor(int color) {
        curColor = color;
    }

    public int getCurColor() {
        return curColor;
    }

    public void setCurStrokeWidth(int width) {
        curStrokeWidth = width;
    }

    public int getCurStrokeWidth() {
        return curStrokeWidth;
    }

    public void undo() {
        if (history.size > 0) {
            history.size--;
            invalidate();
        }
    }

    public void redo() {
        if (history.size < history.shapes.size()) {
            history.size++;
            invalidate();
        }
    }

    public void clear() {
        history.clear();
        colors.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPoint.x = x;
                startPoint.y = y;
                currentShape = newShape();
                colors.put(currentShape, curColor);
                currentShape.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentShape != null) {
                    extendShape(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentShape != null) {
                    extendShape(x, y);
                    // A new shape drops the undone ones, so redo only brings back what undo took.
                    while (history.shapes.size() > history.size) {
                        colors.remove(history.shapes.remove(history.size));
                    }
                    history.add(currentShape);
                    currentShape = null;
                }
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private Shape newShape() {
        float width = curStrokeWidth;
        switch (shapeType) {
            case 256:
            case 263:
                return new LineShape(shapeType, width, false, true, !markerMode);
            case 257:
                return new RectShape(shapeType, width, false, true, !markerMode);
            case 258:
                return new CircleShape(shapeType, width, false, true, !markerMode);
            case 259:
                return new OvalShape(shapeType, width, false, true, !markerMode);
            case 260:
                return new EraserShape(shapeType, width, false, true, false);
            case 262:
                return new PenShape(shapeType, width, false, true, true);
            default:
                return new MarkerShape(shapeType, width, false, true, false);
        }
    }

    // Free-hand shapes follow the finger; the others are rebuilt from the down point to (x, y).
    private void extendShape(float x, float y) {
        Shape shape = currentShape;
        endPoint.x = x;
        endPoint.y = y;
        if (shape instanceof LineShape) {
            LineShape line = (LineShape) shape;
            line.startPoint.x = startPoint.x;
            line.startPoint.y = startPoint.y;
            line.endPoint.x = x;
            line.endPoint.y = y;
            line.path.reset();
            line.path.moveTo(startPoint.x, startPoint.y);
            line.path.lineTo(x, y);
            if (shape.type == 263) {
                // Two head strokes at the end, 30 degrees either side of the line.
                double angle = Math.atan2(y - startPoint.y, x - startPoint.x);
                float head = Math.max(30, shape.strokeWidth * 3);
                for (double side : new double[]{Math.PI / 6, -Math.PI / 6}) {
                    line.path.moveTo(x, y);
                    line.path.lineTo((float) (x - head * Math.cos(angle + side)), (float) (y - head * Math.sin(angle + side)));
                }
            }
        } else if (shape instanceof RectShape) {
            ((RectShape) shape).drawRect(startPoint, endPoint);
        } else if (shape instanceof CircleShape) {
            // drawCircle adds to the path, so the circle of the last move is dropped first.
            shape.path.reset();
            ((CircleShape) shape).drawCircle(startPoint, endPoint);
        } else if (shape instanceof OvalShape) {
            ((OvalShape) shape).drawOval(startPoint, endPoint);
        } else {
            shape.path.lineTo(x, y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn on a layer of its own, so the eraser's CLEAR takes out strokes only.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < history.size; i++) {
            drawShape(canvas, history.getShape(i));
        }
        if (currentShape != null) {
            drawShape(canvas, currentShape);
        }
        canvas.restoreToCount(layer);
    }

    private void drawShape(Canvas canvas, Shape shape) {
        paint.reset();
        paint.setAntiAlias(shape.antiAlias);
        paint.setStyle(shape.filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(shape.strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(colors.get(shape));
        if (shape.dashed) {
            paint.setPathEffect(new DashPathEffect(new float[]{shape.strokeWidth * 2, shape.strokeWidth * 2}, 0));
        }
        if (shape.type == 260) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.drawPath(shape.path, paint);
    }
}
