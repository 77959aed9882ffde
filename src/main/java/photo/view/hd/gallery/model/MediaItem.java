package photo.view.hd.gallery.model;

/**
 * What the browser lists and selects: a picture or a video.
 */
public abstract class MediaItem {

    /**
     * 1 for a video.
     */
    public abstract int getMediaType();
}
