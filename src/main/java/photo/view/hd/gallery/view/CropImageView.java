/*
 * Draws the crop boxes over the zoomable picture and routes touches to them. A down event picks
 * the first box whose getHandleAt result is not 1 and stores that box, the hit value and the touch
 * point. Each move passes the change since the last event to resizeByHandle, and up or cancel ends
 * the drag. The boxes' matrices follow the picture's through setImageMatrix, so they stay aligned
 * with it.
 */
package photo.view.hd.gallery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The picture being cropped with its crop boxes on top. A touch picks the box under the finger
 * and focuses it; dragging moves it, or resizes it by an edge.
 */
public class CropImageView extends ImageViewTouchBase {
    /**
     * Public and drawn in insertion order; addHighlight also redraws, but a direct add to the list
     * does not.
     */
    public final ArrayList<CropHighlightView> highlights = new ArrayList<CropHighlightView>();
    /**
     * Non-null only during a drag; lastX and lastY hold the previous event's point so moves pass
     * deltas, e.g. moving from x 100 to 112 passes dx 12.
     */
    private CropHighlightView motionHighlight;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHighlight(CropHighlightView highlight) {
        highlights.add(highlight);
        invalidate();
    }

    /**
     * Keeps each box's matrix in step with the picture's.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        for (CropHighlightView highlight : highlights) {
            // Copies getImageMatrix rather than the argument, so each box uses the matrix the view
            // now holds.
            highlight.imageMatrix.set(getImageMatrix());
            highlight.updateDisplayRect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropHighlightView highlight : highlights) {
            highlight.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (CropHighlightView highlight : highlights) {
                    int edge = highlight.getHandleAt(event.getX(), event.getY());
                    // The first box hit wins; this break leaves the loop, so later boxes in the
                    // list are not checked.
                    if (edge != 1) {
                        motionHighlight = highlight;
                        motionEdge = edge;
                        lastX = event.getX();
                        lastY = event.getY();
                        highlight.setMode(edge == 32 ? CropHighlightView.HighlightMode.Move : CropHighlightView.HighlightMode.Grow);
                        break;
                    }
                }
                // When the touch misses every box, focus and the previous drawing stay as they
                // were.
                if (motionHighlight != null) {
                    for (CropHighlightView highlight : highlights) {
                        highlight.setFocused(highlight == motionHighlight);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlight != null) {
                    motionHighlight.resizeByHandle(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (motionHighlight != null) {
                    motionHighlight.setMode(CropHighlightView.HighlightMode.None);
                    motionHighlight = null;
                }
                break;
        }
        // Always consumes the event, so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }
}
