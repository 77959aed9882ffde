package photo.view.hd.gallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import photo.view.hd.gallery.menu.PathUtil;
import photo.view.hd.gallery.model.ImageItem;

/**
 * Shows a bitmap fitted to the view (the base matrix) and zoomed and moved by the user (the
 * supplementary matrix).
 */
public class ImageViewTouchBase extends ImageView {
    /**
     * Carries the zoom animation steps and the held image to this view's thread.
     */
    public final Handler handler = new Handler();
    protected final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    /**
     * Reused by getScale, so reading the scale allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    protected Bitmap bitmap;
    /**
     * A setImageItem that came before the view had its size; posted once it is laid out.
     */
    private ImageSetTask pendingImage;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingImage != null) {
            // Posted rather than run here, so the image is set only after this layout pass is
            // over.
            handler.post(pendingImage);
            pendingImage = null;
        }
        // The fit is redone on every layout, so a size change keeps the picture fitted while the
        // user's zoom stays.
        if (bitmap != null) {
            fitBaseMatrix();
            setImageMatrix(getImageViewMatrix());
        }
    }

    /**
     * Shows the item's picture, turned by its rotation and fitted to the view; animate fades it
     * in.
     */
    public void setImageItem(ImageItem item, boolean animate) {
        // With no size yet, the item is held for onLayout. A later call replaces an earlier held
        // one.
        if (getWidth() <= 0) {
            pendingImage = new ImageSetTask(this, item, animate);
            return;
        }
        // Decoded for the longer side of the view.
        setBitmap(PathUtil.decodeScaled(item.filePath, item.rotation, Math.max(getWidth(), getHeight())), true);
        if (animate) {
            // Starts fully transparent and fades in to opaque.
            setAlpha(0f);
            animate().alpha(1f);
        }
    }

    /**
     * Shows bitmap fitted to the view; resetZoom drops the user's zoom and moves.
     */
    public void setBitmap(Bitmap bitmap, boolean resetZoom) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        if (resetZoom) {
            suppMatrix.reset();
        }
        fitBaseMatrix();
        setImageMatrix(getImageViewMatrix());
    }

    private void fitBaseMatrix() {
        baseMatrix.reset();
        // Without a bitmap or a size, the base matrix stays identity.
        if (bitmap == null || getWidth() <= 0) {
            return;
        }
        // The smaller ratio fits the whole picture. A 4000x3000 bitmap in a 1080x1920 view gives a
        // scale of 0.27, so the picture is 1080x810 and is moved down (1920 - 810) / 2 = 555.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2F, (getHeight() - bitmap.getHeight() * scale) / 2F);
    }

    protected Matrix getImageViewMatrix() {
        // Base first, then supplementary, so the user's zoom and moves act in view coordinates on
        // top of the fit.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * The user's zoom; 1 is the fitted picture.
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Only the X scale is read; the zooms here always scale both axes by the same factor.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Centres the picture on each axis where it is smaller than the view, and otherwise keeps
     * the view covered.
     */
    public void center(boolean horizontal, boolean vertical) {
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        if (horizontal) {
            deltaX = offset(rect.left, rect.right, getWidth());
        }
        if (vertical) {
            deltaY = offset(rect.top, rect.bottom, getHeight());
        }
        suppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    private static float offset(float start, float end, int viewSize) {
        if (end - start < viewSize) {
            // A picture 500 wide at left 100 in a 1000-wide view moves by 250 - 100 = 150. A wider
            // picture at left 20 moves by -20, so it again covers the left edge.
            return (viewSize - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    /**
     * Zooms to scale about (centerX, centerY).
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        // A ratio against the current zoom: going from 2 to 1 scales by 0.5.
        float deltaScale = scale / getScale();
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        // Re-centring after the zoom stops the picture from leaving a gap that could be closed.
        center(true, true);
    }

    /**
     * Zooms to scale over durationMs, one step each time the posted ZoomAnimation runs.
     */
    public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float startScale = getScale();
        // The change per millisecond: going from 1 to 2 over 300 ms gives 1/300.
        float scaleRate = (scale - startScale) / durationMs;
        handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), startScale, scaleRate, centerX, centerY));
    }
}
