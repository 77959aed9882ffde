/*
 * Sends an ATTACH_DATA intent for a 30x20 blue PNG and checks that ImagePickerActivity sets it as
 * the wallpaper. The activity shows a progress dialog while the work runs and then finishes with
 * RESULT_OK. The test polls until the activity finishes, then reads the bitmap that
 * WallpaperManagerShadow holds.
 */
package photo.view.hd.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.view.hd.gallery.GalleryTestSupport.idle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import photo.view.hd.gallery.GalleryTestSupport;
import photo.view.hd.gallery.R;

import wallpaper.WallpaperManagerShadow;

/**
 * Set as wallpaper, through the wallpaper service's stand-in and the app's own MyApplication.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerActivityTest {

    @Test
    public void setsThePictureAsWallpaperThenEndsWithOk() throws Exception {
        GalleryTestSupport.registerMediaStore();
        Uri picture = GalleryTestSupport.picture("wall.png", 30, 20, Color.BLUE, 1000L);
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(picture, "image/png");
        // Confirms that the manifest routes ATTACH_DATA with image/png to this activity.
        assertEquals(ImagePickerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Only create is run, because the wallpaper work starts from onCreate.
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class, intent).create().get();
        idle();
        // After one idle, the latest dialog is the progress dialog showing the wallpaper message.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.wallpaper), shadowOf(dialog).getMessage().toString());
        // Polls for up to about 5 seconds, idling each round so that posts from the background
        // work get run.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        Bitmap wallpaper = WallpaperManagerShadow.getWallpaper();
        assertEquals(30, wallpaper.getWidth());
        assertEquals(20, wallpaper.getHeight());
        // The colour is compared exactly, with no tolerance, because the source is a lossless PNG.
        assertEquals(Color.BLUE, wallpaper.getPixel(15, 10));
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
