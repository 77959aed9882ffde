/*
 * Runs on the handler's thread to swap a new bitmap into the crop view and recenter an unzoomed
 * view, then releases the latch that CropSyncRunnable waits on.
 */
package photo.view.hd.gallery.activity;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class CropBitmapUpdater implements Runnable {
    final CropSyncRunnable owner;
    final Bitmap bitmap;
    final CountDownLatch latch;

    CropBitmapUpdater(CropSyncRunnable owner, Bitmap bitmap, CountDownLatch latch) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public void run() {
        if (bitmap != owner.activity.bitmap && bitmap != null) {
            owner.activity.cropImageView.setBitmap(bitmap, true);
            // The old bitmap is recycled only after the view has been given the new one.
            owner.activity.bitmap.recycle();
            owner.activity.bitmap = bitmap;
        }
        if (owner.activity.cropImageView.getScale() == 1F) {
            owner.activity.cropImageView.center(true, true);
        }
        // Counting down last lets the waiting thread continue; without it that thread's await
        // would block forever.
        latch.countDown();
    }
}
