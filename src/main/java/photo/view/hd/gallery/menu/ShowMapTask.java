/*
 * Takes the first selected image, leaves selection mode and posts MapLaunchTask to the UI thread
 * to show its coordinates; with no image selected nothing happens.
 */
package photo.view.hd.gallery.menu;

import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.util.media.SelectionUtil;

class ShowMapTask implements Runnable {
    final PhotoMenuFactory owner;

    ShowMapTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageItem imageItem = SelectionUtil.getFirstImage(owner.presenter.getSelectedItems());
        if (imageItem != null) {
            owner.presenter.exitSelectionMode();
            ((MainActivity) owner.context).runOnUiThread(new MapLaunchTask(this, imageItem));
        }
    }
}
