/*
 * A single JUnit test used as a launcher: it asserts nothing and reports only through standard
 * output and a PNG file. The system properties pictures, action, data and type choose the input.
 * The main looper is pumped for about a second before the screen is read.
 */
package photo.view.hd.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import mediaprovider.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import photo.view.hd.gallery.menu.PathUtil;
import photo.view.hd.gallery.model.ImageItem;

import wallpaper.WallpaperManagerShadow;

/**
 * Starts the gallery under Robolectric, as the README's start command runs it. It registers
 * the media-store stand-in, copies the pictures and videos of -Dpictures into external storage and
 * scans them in, resolves the intent (the launcher's, or -Daction, -Ddata, -Dtype) through the
 * manifest, starts its activity, prints what the screen lists and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the provider under the "media" authority before any scan or query uses it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        String pictures = System.getProperty("pictures");
        // A missing property, or a path that is not a readable directory, leaves files null, so
        // nothing is copied.
        File[] files = pictures == null ? null : new File(pictures).listFiles();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        if (files != null) {
            for (File file : files) {
                File copy = new File(camera, file.getName());
                // Directories are skipped. A file is scanned only when copyFile reports success,
                // and the copy keeps the source's modification time first.
                if (file.isFile() && PathUtil.copyFile(file, copy)) {
                    copy.setLastModified(file.lastModified());
                    // The "scan_file" call returns a bundle whose EXTRA_STREAM holds the new URI.
                    // That value is null for files that are neither picture nor video.
                    Uri uri = context.getContentResolver().call(MediaStore.AUTHORITY, "scan_file", copy.getAbsolutePath(), null)
                            .getParcelable(Intent.EXTRA_STREAM);
                    System.out.println("Scanned " + file.getName() + (uri != null ? " as " + uri : ": not a picture or video"));
                }
            }
        }

        Intent intent;
        if (System.getProperty("action") != null) {
            intent = new Intent(System.getProperty("action"));
            String data = System.getProperty("data");
            // Data is parsed as a Uri only when given. Either data or type may be absent and is
            // then left null.
            intent.setDataAndType(data == null ? null : Uri.parse(data), System.getProperty("type"));
        } else {
            // Without -Daction, the launcher intent is limited to this app's own package.
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        }
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        // If no activity in the manifest matches, the test reports it and ends without failing.
        if (info == null) {
            System.out.println("No activity takes " + intent);
            return;
        }
        // Makes the intent explicit, so the built activity gets exactly the action, data and type
        // that were resolved.
        intent.setClassName(context.getPackageName(), info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // Forty rounds of idle with a 25 ms sleep, about one second in all. This gives work
        // running off the main thread time to post back and be run; a single idle could miss
        // results that arrive later.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // "(finished)" marks an activity that finished during startup, for example after returning
        // a result.
        System.out.println("Started " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        print(activity.getWindow().getDecorView());
        Bitmap wallpaper = WallpaperManagerShadow.getWallpaper();
        if (wallpaper != null) {
            System.out.println("Wallpaper set: " + wallpaper.getWidth() + "x" + wallpaper.getHeight());
        }
        // Only the first started activity is reported.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("It started: " + next);
        }

        View window = activity.getWindow().getDecorView();
        // Draws the decor view at its laid-out size. The relative path resolves against the
        // working directory, and PNG output ignores the quality value of 100.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File png = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(png);
        screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Prints the visible texts and list entries under view.
     */
    private static void print(View view) {
        // A hidden view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An adapter view prints every adapter entry, including ones not on screen, and its
        // children are not visited. Picture items print their file path.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println("Lists " + list.getCount() + " entries:");
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                System.out.println("  " + (item instanceof ImageItem ? ((ImageItem) item).filePath : item));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Shows \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
