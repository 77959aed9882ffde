/*
 * Queries the image collection and then the video collection with one shared projection and turns
 * each row into an ImageItem through itemAt. It then sorts the merged list by date taken, newest
 * first. configure decides which of the two queries run; with both excluded the list is empty.
 */
package photo.view.hd.gallery.data.source;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;

/**
 * The pictures and videos of the media store, newest taken first.
 */
public class ImageListSource {
    /**
     * The collection that pictures are resolved and scanned in.
     */
    public static final Uri EXTERNAL_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * itemAt reads these columns by position, so their order here must match its indexes 0 to 8.
     */
    static final String[] PROJECTION = { "_id", "_data", "mime_type", "orientation", "latitude", "longitude",
            "datetaken", "date_added", "date_modified" };

    private final Context context;
    private boolean excludeImages;
    private boolean excludeVideos;

    public ImageListSource(Context context) {
        this.context = context;
    }

    public void configure(boolean excludeImages, boolean excludeVideos) {
        this.excludeImages = excludeImages;
        this.excludeVideos = excludeVideos;
    }

    public ArrayList<MediaItem> loadItems() {
        ArrayList<MediaItem> items = new ArrayList<MediaItem>();
        if (!excludeImages) {
            // Images are added before videos; Collections.sort is stable, so items with an equal
            // dateTaken keep images ahead.
            addItems(items, EXTERNAL_URI);
        }
        if (!excludeVideos) {
            addItems(items, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        Collections.sort(items, new NewestTakenFirst());
        return items;
    }

    private void addItems(ArrayList<MediaItem> items, Uri collection) {
        Cursor cursor = context.getContentResolver().query(collection, PROJECTION, null, null, null);
        // A null cursor adds nothing for that collection.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            items.add(itemAt(cursor, collection));
        }
        cursor.close();
    }

    /**
     * The item of the cursor's row, which holds PROJECTION's columns.
     */
    static ImageItem itemAt(Cursor cursor, Uri collection) {
        ImageItem item = new ImageItem();
        item.id = cursor.getLong(0);
        item.record = new ImageItem.Record(item.id);
        // The row's own collection builds the Uri, so a video row with id 42 gets a Uri ending in
        // /video/media/42; the thumbnail, preview and small thumbnail Uris reuse it.
        item.contentUri = ContentUris.withAppendedId(collection, item.id).toString();
        item.thumbnailUri = item.contentUri;
        item.previewUri = item.contentUri;
        item.smallThumbnailUri = item.contentUri;
        item.filePath = cursor.getString(1);
        item.mimeType = cursor.getString(2);
        item.rotation = cursor.getFloat(3);
        item.latitude = cursor.getDouble(4);
        item.longitude = cursor.getDouble(5);
        item.dateTaken = cursor.getLong(6);
        item.dateAdded = cursor.getLong(7);
        item.dateModified = cursor.getLong(8);
        return item;
    }

    static class NewestTakenFirst implements Comparator<MediaItem> {
        @Override
        public int compare(MediaItem a, MediaItem b) {
            // The arguments are swapped to sort in descending order: an item taken at 100 against
            // one taken at 200 gives Long.compare(200, 100) > 0, so the item taken at 100 goes
            // after. Every item here comes from itemAt, which is why the cast to ImageItem holds.
            return Long.compare(((ImageItem) b).dateTaken, ((ImageItem) a).dateTaken);
        }
    }
}
