/*
 * Holds a close helper that prints and swallows IOException, so callers can close inside finally
 * blocks.
 */
package photo.view.hd.gallery.menu;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes quietly; null is allowed.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
