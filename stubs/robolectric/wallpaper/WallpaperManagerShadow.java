package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's wallpaper service, which Robolectric's own WallpaperManager shadow
 * cannot reach at SDK 35. Listed under shadows= in robolectric.properties, so the start and the
 * tests use it in its place. It keeps the last picture given as the current wallpaper.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    private static Bitmap wallpaper;

    @Implementation
    protected void setStream(InputStream bitmapData) {
        wallpaper = BitmapFactory.decodeStream(bitmapData);
    }

    /**
     * The current wallpaper, or null while none was set.
     */
    public static Bitmap getWallpaper() {
        return wallpaper;
    }
}
