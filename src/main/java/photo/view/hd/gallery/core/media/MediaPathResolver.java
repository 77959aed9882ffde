package photo.view.hd.gallery.core.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * Finds the file to scan for a path that is either a file path or a content Uri.
 */
public class MediaPathResolver {

    /**
     * The path itself when that file exists, else the _data of the row of collection that the
     * content Uri names; null when there is neither.
     */
    public static String resolve(Context context, String path, Uri collection) {
        // Tried first because a plain file path needs no query; a content Uri string is not an
        // existing file.
        if (new File(path).exists()) {
            return path;
        }
        Uri uri = Uri.parse(path);
        // Neither an existing file nor a content Uri, so there is nothing to look up.
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        String result = null;
        Cursor cursor = context.getContentResolver().query(collection, new String[] { "_data" }, "_id=?",
                new String[] { uri.getLastPathSegment() }, null);
        if (cursor != null) {
            // No matching row leaves the result null.
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            cursor.close();
        }
        return result;
    }
}
