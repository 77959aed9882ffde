/*
 * Resolves the intent's Uri to a file path, streams that file to WallpaperManager, and reports the
 * end to ImagePickerActivity's handler.
 */
package photo.view.hd.gallery.activity;

import android.app.WallpaperManager;

import java.io.FileInputStream;
import java.io.IOException;

import photo.view.hd.gallery.core.media.MediaPathResolver;
import photo.view.hd.gallery.data.source.ImageListSource;
import photo.view.hd.gallery.menu.IoUtils;
import photo.view.hd.gallery.menu.PathUtil;

/**
 * Sets ImagePickerActivity's picture as the wallpaper off the main thread, then tells the handler
 * that it is done (message 1).
 */
class WallpaperRunnable implements Runnable {
    final ImagePickerActivity activity;

    WallpaperRunnable(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileInputStream in = null;
        try {
            String path = MediaPathResolver.resolve(activity, PathUtil.fromUri(activity.getIntent().getData()), ImageListSource.EXTERNAL_URI);
            // A Uri that resolves to no file sets no wallpaper but still reaches the finally
            // block.
            if (path != null) {
                in = new FileInputStream(path);
                WallpaperManager.getInstance(activity).setStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after success, a null path or an IOException alike, so the stream is closed and
            // message 1 reaches the handler in each case.
            IoUtils.close(in);
            activity.handler.sendEmptyMessage(1);
        }
    }
}
