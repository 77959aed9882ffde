/*
 * Finds faces in the crop activity's bitmap and turns them into crop highlights. run captures the
 * view's image matrix, detects on a copy at most 256 pixels wide, inverts scale so detector
 * coordinates map back to bitmap pixels, recycles the copy and posts a FaceResultRunnable. That
 * runnable then calls cropToFace for each face, or cropToCenter when there are none, on the
 * handler's thread, reading faces, faceCount, scale and imageMatrix from this object.
 */
package photo.view.hd.gallery.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.media.FaceDetector.Face;

import photo.view.hd.gallery.view.CropHighlightView;

class FaceDetectRunnable implements Runnable {
    final CropActivity activity;
    /**
     * Captured in run and passed to every highlight created by cropToFace and cropToCenter.
     */
    Matrix imageMatrix;
    /**
     * Its length of three is the maximum face count passed to FaceDetector.
     */
    Face[] faces;
    /**
     * Number of valid entries in faces as returned by findFaces; stays 0 on a fresh instance when
     * detection is skipped.
     */
    int faceCount;
    /**
     * First the downscale factor used for the detection copy, then inverted by run into the factor
     * mapping detector coordinates back to bitmap pixels.
     */
    float scale;

    FaceDetectRunnable(CropActivity activity) {
        this.activity = activity;
        this.scale = 1F;
        this.faces = new Face[3];
    }

    /**
     * Builds a square highlight centred on the face whose half-side is twice the scaled eyes
     * distance. Example: eyes distance 20 on a 256-wide copy of a 1024-wide bitmap gives scale 4,
     * r = 80 * 2 = 160, a 320-pixel square.
     */
    final void cropToFace(Face face) {
        PointF midPoint = new PointF();
        int r = ((int) (face.eyesDistance() * scale)) * 2;
        face.getMidPoint(midPoint);
        midPoint.x *= scale;
        midPoint.y *= scale;
        int midX = (int) midPoint.x;
        int midY = (int) midPoint.y;
        final CropHighlightView hv = new CropHighlightView(activity.cropImageView);
        final int width = activity.bitmap.getWidth();
        final int height = activity.bitmap.getHeight();
        Rect imageRect = new Rect(0, 0, width, height);
        RectF faceRect = new RectF(midX, midY, midX, midY);
        faceRect.inset(-r, -r);
        // Each overflow is corrected by shrinking the rect equally on all sides, keeping it
        // centred on the face; a left of -30 insets by 30, moving left to 0 and right in by 30.
        if (faceRect.left < 0) {
            faceRect.inset(-faceRect.left, -faceRect.left);
        }
        if (faceRect.top < 0) {
            faceRect.inset(-faceRect.top, -faceRect.top);
        }
        if (faceRect.right > imageRect.right) {
            faceRect.inset(faceRect.right - imageRect.right, faceRect.right - imageRect.right);
        }
        if (faceRect.bottom > imageRect.bottom) {
            faceRect.inset(faceRect.bottom - imageRect.bottom, faceRect.bottom - imageRect.bottom);
        }
        hv.setup(imageMatrix, imageRect, faceRect, activity.circleCrop, activity.aspectX != 0 && activity.aspectY != 0);
        activity.cropImageView.addHighlight(hv);
    }

    /**
     * Centres a highlight covering four fifths of the shorter side, reshaped to the aspect ratio
     * when both aspect values are set. Example: 1000x600 with 16:9 gives cropWidth 480, height 9 *
     * 480 / 16 = 270, placed at x 260, y 165.
     */
    final void cropToCenter() {
        int width;
        int height;
        CropHighlightView hv = new CropHighlightView(activity.cropImageView);
        int bitmapWidth = activity.bitmap.getWidth();
        int bitmapHeight = activity.bitmap.getHeight();
        Rect imageRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        int cropWidth = Math.min(bitmapWidth, bitmapHeight) * 4 / 5;
        if (activity.aspectX != 0 && activity.aspectY != 0) {
            if (activity.aspectX > activity.aspectY) {
                height = activity.aspectY * cropWidth / activity.aspectX;
                width = cropWidth;
            } else {
                width = activity.aspectX * cropWidth / activity.aspectY;
                height = cropWidth;
            }
        } else {
            width = cropWidth;
            height = cropWidth;
        }
        int x = (bitmapWidth - width) / 2;
        int y = (bitmapHeight - height) / 2;
        RectF cropRect = new RectF(x, y, x + width, y + height);
        hv.setup(imageMatrix, imageRect, cropRect, activity.circleCrop, activity.aspectX != 0 && activity.aspectY != 0);
        activity.cropImageView.addHighlight(hv);
    }

    /**
     * Returns null when no bitmap is loaded; otherwise a copy scaled by scale, which is shrunk so
     * the width is 256 only when the bitmap is wider, e.g. 1024 wide gives 0.25.
     */
    private Bitmap createScaledBitmap() {
        Bitmap faceDetectBitmap;
        if (activity.bitmap == null) {
            faceDetectBitmap = null;
        } else {
            if (activity.bitmap.getWidth() > 256) {
                scale = 256F / activity.bitmap.getWidth();
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            faceDetectBitmap = Bitmap.createBitmap(activity.bitmap, 0, 0, activity.bitmap.getWidth(), activity.bitmap.getHeight(), matrix, true);
        }
        return faceDetectBitmap;
    }

    @Override
    public void run() {
        imageMatrix = activity.cropImageView.getImageMatrix();
        Bitmap faceDetectBitmap = createScaledBitmap();
        // Inverting here turns the downscale factor into the upscale factor cropToFace uses, so
        // 0.25 becomes 4.
        scale = 1F / scale;
        // When detection is disabled faceCount is left as it is, so a fresh instance falls back to
        // a centred crop.
        if (faceDetectBitmap != null && activity.faceDetectEnabled) {
            FaceDetector detector = new FaceDetector(faceDetectBitmap.getWidth(), faceDetectBitmap.getHeight(), faces.length);
            faceCount = detector.findFaces(faceDetectBitmap, faces);
        }
        // The copy is recycled only when it is a distinct object, since Bitmap.createBitmap may
        // return the source bitmap itself.
        if (faceDetectBitmap != null && faceDetectBitmap != activity.bitmap) {
            faceDetectBitmap.recycle();
        }
        activity.handler.post(new FaceResultRunnable(this));
    }
}
