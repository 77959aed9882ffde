package photo.view.hd.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import mediaprovider.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import photo.view.hd.gallery.activity.MainActivity;

/**
 * What the gallery's tests share: the media store set up as the start sets it up.
 */
public final class GalleryTestSupport {

    public static void registerMediaStore() {
        // Registers the provider under "media", the authority that scan() calls. Do this before
        // any picture or video is made.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /**
     * A solid picture in DCIM/Camera (PNG or JPEG by its name), taken at taken, scanned in.
     */
    public static Uri picture(String name, int width, int height, int color, long taken) throws Exception {
        File file = file(name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        // A name ending in ".png" gives a lossless PNG. Any other name gives JPEG, which is still
        // lossy at quality 100.
        bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        // Set after close, so no later write moves the time again.
        file.setLastModified(taken);
        return scan(file);
    }

    /**
     * A video file in DCIM/Camera, taken at taken, scanned in; the gallery never decodes it.
     */
    public static Uri video(String name, long taken) throws Exception {
        File file = file(name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[64]);
        out.close();
        file.setLastModified(taken);
        return scan(file);
    }

    public static File file(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        // The result of mkdirs is ignored, so an existing folder is fine.
        file.getParentFile().mkdirs();
        return file;
    }

    public static Uri scan(File file) {
        // The provider's "scan_file" call returns a Bundle holding the new item's Uri under
        // EXTRA_STREAM. A null Bundle throws here.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .call(MediaStore.AUTHORITY, "scan_file", file.getAbsolutePath(), null).getParcelable(Intent.EXTRA_STREAM);
    }

    /**
     * Starts MainActivity with intent and waits until its startup thread's items show.
     */
    public static MainActivity startMain(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Finds the startup thread by its class name. If that thread has already ended, it is not
        // listed and nothing waits.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getSimpleName().equals("MainStartupThread")) {
                thread.join();
            }
        }
        // The thread is joined first and the looper idled after, so the work it posted to the main
        // looper runs.
        idle();
        return activity;
    }

    /**
     * Each channel of actual within 8 of expected's: JPEG keeps solid colours only nearly.
     */
    public static void assertColor(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 check blue, green, red and alpha. For example, ffff0000 against
        // fffa0505 passes, with each difference 5.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((expected >>> shift & 0xff) - (actual >>> shift & 0xff)) > 8) {
                throw new AssertionError(String.format("expected %08x but was %08x", expected, actual));
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
