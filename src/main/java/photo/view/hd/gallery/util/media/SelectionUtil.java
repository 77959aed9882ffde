package photo.view.hd.gallery.util.media;

import java.util.ArrayList;

import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;

public class SelectionUtil {

    /**
     * The first picture (not a video) of items; null when there is none or items is null.
     */
    public static ImageItem getFirstImage(ArrayList<MediaItem> items) {
        if (items != null) {
            for (MediaItem item : items) {
                // Items of type 1 are skipped as videos, and list order decides which picture
                // comes first.
                if (item.getMediaType() != 1) {
                    return (ImageItem) item;
                }
            }
        }
        return null;
    }
}
