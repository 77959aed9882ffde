/*
 * Runs WallpaperRunnable on its own thread while ImagePickerHandler handles messages 0 and 1.
 */
package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * Sets the intent's picture (ATTACH_DATA) as the wallpaper, showing a progress dialog meanwhile.
 */
public class ImagePickerActivity extends Activity {
    ProgressDialog progressDialog;
    final ImagePickerHandler handler = new ImagePickerHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent before the thread starts, so message 0 is queued ahead of WallpaperRunnable's
        // message 1.
        handler.sendEmptyMessage(0);
        new Thread(new WallpaperRunnable(this)).start();
    }

    /**
     * Clears the field after dismissing, so a second call does nothing.
     */
    void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
