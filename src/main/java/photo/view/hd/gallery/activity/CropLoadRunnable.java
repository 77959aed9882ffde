package photo.view.hd.gallery.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import photo.view.hd.gallery.core.media.MediaPathResolver;
import photo.view.hd.gallery.data.source.ImageListSource;
import photo.view.hd.gallery.menu.PathUtil;

/**
 * Decodes the intent's picture off the main thread, in RGB_565 as FaceDetector needs and sampled
 * to the screen, and posts it to CropRefreshRunnable.
 */
class CropLoadRunnable implements Runnable {
    final CropActivity activity;

    CropLoadRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        // Accepts both a file path and a content Uri in the intent's data.
        String path = MediaPathResolver.resolve(activity, PathUtil.fromUri(activity.getIntent().getData()), ImageListSource.EXTERNAL_URI);
        if (path != null) {
            // Written before the post below, so the main thread sees it once the result arrives.
            activity.sourcePath = path;
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            Bitmap decoded = PathUtil.decodeScaled(path, 0F, Math.max(metrics.widthPixels, metrics.heightPixels));
            // The copy fixes the config at RGB_565 whatever decodeScaled returns. A failed decode
            // posts null.
            bitmap = decoded == null ? null : decoded.copy(Bitmap.Config.RGB_565, false);
        }
        // Always posts, null included, so an unreadable picture still ends the screen.
        activity.handler.post(new CropRefreshRunnable(activity, bitmap));
    }
}
