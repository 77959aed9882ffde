/*
 * Opens CropActivity for the first selected image, sending its content URI with the standard crop
 * action and waiting for a result under request code 100.
 */
package photo.view.hd.gallery.menu;

import android.content.Intent;
import android.net.Uri;

import photo.view.hd.gallery.activity.CropActivity;
import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.activity.base.MyApplication;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.util.media.SelectionUtil;

class CropTask implements Runnable {

    final PhotoMenuFactory owner;

    CropTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the first image counts; with no image selected nothing happens and selection mode
        // stays on.
        ImageItem imageItem = SelectionUtil.getFirstImage(owner.presenter.getSelectedItems());

        if (imageItem != null) {
            owner.presenter.exitSelectionMode();
            // The intent is built on the application object, but the result request goes through
            // the factory's context, which must be a MainActivity.
            Intent intent = new Intent(MyApplication.instance, CropActivity.class);
            intent.setAction("com.android.camera.action.CROP");
            intent.setData(Uri.parse(imageItem.contentUri));
            ((MainActivity) owner.context).startActivityForResult(intent, 100);
        }
    }

}
