package photo.view.hd.gallery.ui.browser;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;

import photo.view.hd.gallery.menu.PathUtil;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;

/**
 * Copies (operation 3) or moves (operation 4) files with their media-store rows.
 */
public class FileOperator {
    private final Context context;

    public FileOperator(Context context) {
        this.context = context;
    }

    /**
     * Relocates each item's file into destFolder and, when that worked, its row; runs on the
     * calling thread.
     */
    public void execute(int operation, ArrayList<MediaItem> items, String destFolder) {
        ContentResolver resolver = context.getContentResolver();
        // Any operation other than 4 copies.
        boolean move = operation == 4;
        for (MediaItem media : items) {
            ImageItem item = (ImageItem) media;
            // The row is moved or copied only when the file step reports success, so an item whose
            // file step fails keeps its row as it was.
            if (PathUtil.relocateFile(item, destFolder, move)) {
                PathUtil.relocateMediaRecord(resolver, item, destFolder, move);
            }
        }
    }
}
