/*
 * Data holder filled by ImageListSource.itemAt from a media-store row, or by hand, as MainActivity
 * does for a freshly cropped file.
 */
package photo.view.hd.gallery.model;

/**
 * A picture or video of the media store.
 */
public class ImageItem extends MediaItem {
    public long id;
    public String contentUri;
    public String thumbnailUri;
    public String previewUri;
    public String smallThumbnailUri;
    public String filePath;
    public String mimeType;
    /**
     * Degrees clockwise, from the row's orientation.
     */
    public float rotation;
    public double latitude;
    public double longitude;
    public long dateAdded;
    public long dateModified;
    public long dateTaken;
    /**
     * The media-store row this item came from; its id is -1 when there is none.
     */
    public Record record = new Record(-1L);

    public ImageItem() {
    }

    /**
     * Copies every field, but record is the same Record object as other's, not a new one.
     */
    public ImageItem(ImageItem other) {
        id = other.id;
        contentUri = other.contentUri;
        thumbnailUri = other.thumbnailUri;
        previewUri = other.previewUri;
        smallThumbnailUri = other.smallThumbnailUri;
        filePath = other.filePath;
        mimeType = other.mimeType;
        rotation = other.rotation;
        latitude = other.latitude;
        longitude = other.longitude;
        dateAdded = other.dateAdded;
        dateModified = other.dateModified;
        dateTaken = other.dateTaken;
        record = other.record;
    }

    @Override
    public int getMediaType() {
        // A null or non-video mime type counts as 0, so "video/mp4" gives 1 and "image/png" gives
        // 0.
        return mimeType != null && mimeType.startsWith("video/") ? 1 : 0;
    }

    /**
     * Immutable holder of a row id.
     */
    public static class Record {
        public final long id;

        public Record(long id) {
            this.id = id;
        }
    }
}
