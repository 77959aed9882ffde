/*
 * Opens the chosen image's latitude and longitude through MapHelper, using the context of the
 * factory that created the parent ShowMapTask.
 */
package photo.view.hd.gallery.menu;

import photo.view.hd.gallery.model.ImageItem;

class MapLaunchTask implements Runnable {

    final ShowMapTask parent;
    final ImageItem item;

    MapLaunchTask(ShowMapTask parent, ImageItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void run() {
        MapHelper.showLocation(parent.owner.context, item.latitude, item.longitude);
    }
}
