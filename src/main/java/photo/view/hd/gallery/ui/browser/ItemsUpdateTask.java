package photo.view.hd.gallery.ui.browser;

import java.util.ArrayList;

import photo.view.hd.gallery.model.MediaItem;

/**
 * Shows newly loaded items in the grid, on the main thread.
 */
class ItemsUpdateTask implements Runnable {
    final PhotoBrowser owner;
    final ArrayList<MediaItem> items;

    ItemsUpdateTask(PhotoBrowser owner, ArrayList<MediaItem> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        // The list is taken as it is, not copied, so whoever loaded it must leave it unchanged
        // after posting.
        owner.adapter.items = items;
        owner.adapter.notifyDataSetChanged();
    }
}
