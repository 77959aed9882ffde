/*
 * Sends the first selected image as an ATTACH_DATA intent to this app's ImagePickerActivity,
 * granting read access to its content URI, with request code 0.
 */
package photo.view.hd.gallery.menu;

import android.content.Intent;
import android.net.Uri;

import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.util.media.SelectionUtil;

class SetAsWallpaperTask implements Runnable {

    final PhotoMenuFactory owner;

    SetAsWallpaperTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageItem itemToShare = SelectionUtil.getFirstImage(owner.presenter.getSelectedItems());

        if (itemToShare != null) {
            owner.presenter.exitSelectionMode();
            // An item whose record id is -1 gets no intent, yet selection mode has already been
            // left on the line above.
            if (itemToShare.record.id != -1L) {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                // setClassName pins the target by package and class name, so the system does not
                // offer a chooser of other apps.
                intent.setClassName("photo.view.hd.gallery", "photo.view.hd.gallery.activity.ImagePickerActivity");
                intent.setData(Uri.parse(itemToShare.contentUri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ((MainActivity) owner.context).startActivityForResult(intent, 0);
            }
        }
    }

}
