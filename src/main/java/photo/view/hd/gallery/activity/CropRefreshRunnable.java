/*
 * Runnable that carries a bitmap and hands it, with its activity, to the static
 * CropActivity.updateBitmap when run.
 */
package photo.view.hd.gallery.activity;

import android.graphics.Bitmap;

class CropRefreshRunnable implements Runnable {
    final CropActivity activity;
    final Bitmap bitmap;

    CropRefreshRunnable(CropActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        CropActivity.updateBitmap(activity, bitmap);
    }
}
