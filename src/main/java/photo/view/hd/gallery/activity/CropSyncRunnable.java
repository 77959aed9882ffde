/*
 * Posts a CropBitmapUpdater to the activity's handler, blocks on a one-count latch until that
 * update has run, then runs face detection on the current thread.
 */
package photo.view.hd.gallery.activity;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

/**
 * Updates the bitmap on the UI thread, waits for that, then runs face detection.
 */
class CropSyncRunnable implements Runnable {
    final CropActivity activity;

    CropSyncRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final CountDownLatch startFaceDetection = new CountDownLatch(1);
        final Bitmap bitmap = activity.bitmap;
        activity.handler.post(new CropBitmapUpdater(this, bitmap, startFaceDetection));
        try {
            // Must not run on the handler's own thread: the posted update could never run, so the
            // latch would never open.
            startFaceDetection.await();
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, so face detection does not run.
            throw new RuntimeException(e);
        }
        activity.faceDetect.run();
    }
}
