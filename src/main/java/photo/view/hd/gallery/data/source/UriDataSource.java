package photo.view.hd.gallery.data.source;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;

/**
 * What a viewed URI names: one item, or a collection or folder of them.
 */
public class UriDataSource extends ImageListSource {
    private final Uri uri;

    public UriDataSource(Context context, String uri, boolean slideshow) {
        super(context);
        this.uri = Uri.parse(uri);
    }

    /**
     * True for a row of a collection or for a file; false for a collection or a folder.
     */
    public boolean isSingleItem() {
        if ("content".equals(uri.getScheme())) {
            String last = uri.getLastPathSegment();
            // A numeric last segment names one row (ending /42); a segment like media names the
            // collection.
            return last != null && last.matches("\\d+");
        }
        // A path that does not exist is not a directory, so it counts as a single item.
        return !new File(uri.getPath()).isDirectory();
    }

    /**
     * The media store's items that the URI names: its row or the rows of its collection for a
     * content URI, else the file at its path or the files under it.
     */
    @Override
    public ArrayList<MediaItem> loadItems() {
        // The whole store is loaded and then filtered, so the cost is the same whatever the URI
        // names.
        ArrayList<MediaItem> items = super.loadItems();
        boolean content = "content".equals(uri.getScheme());
        String named = content ? uri.toString() : uri.getPath();
        for (Iterator<MediaItem> it = items.iterator(); it.hasNext();) {
            ImageItem item = (ImageItem) it.next();
            String value = content ? item.contentUri : item.filePath;
            // The "/" keeps siblings out: /a/b takes /a/b/c.jpg but not /a/bc.jpg.
            if (!value.equals(named) && !value.startsWith(named + "/")) {
                it.remove();
            }
        }
        return items;
    }
}
