/*
 * Sends the first selected image to the photo editor with its file path and rotation, and hands
 * the launch to AdThenLaunchTask on the UI thread.
 */
package photo.view.hd.gallery.menu;

import android.content.Intent;

import com.prisario.photoeditor.ui.PhotoEditorActivity;

import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.util.media.SelectionUtil;

class EditTask implements Runnable {

    final PhotoMenuFactory owner;

    EditTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageItem imageItem = SelectionUtil.getFirstImage(owner.presenter.getSelectedItems());
        if (imageItem != null) {
            owner.presenter.exitSelectionMode();
            Intent intent = new Intent(owner.context, PhotoEditorActivity.class);
            intent.putExtra("imageUrl", imageItem.filePath);
            // The cast drops any fraction, so a rotation of 90.5 becomes 90.
            intent.putExtra("rotain_angle", (int) imageItem.rotation);
            ((MainActivity) owner.context).runOnUiThread(new AdThenLaunchTask(this, intent));
        }
    }

}
