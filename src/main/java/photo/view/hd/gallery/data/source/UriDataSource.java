package photo.view.hd.gallery.data.source;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * What a viewed URI names: one item, or a collection or folder of them.
 */
public class UriDataSource {
    private final Uri uri;

    public UriDataSource(Context context, String uri, boolean slideshow) {
        this.uri = Uri.parse(uri);
    }

    /**
     * True for a row of a collection or for a file; false for a collection or a folder.
     */
    public boolean isSingleItem() {
        if ("content".equals(uri.getScheme())) {
            String last = uri.getLastPathSegment();
            return last != null && last.matches("\\d+");
        }
        return !new File(uri.getPath()).isDirectory();
    }
}
