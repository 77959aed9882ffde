/*
 * Runs from PhotoMenuFactory with its presenter and context; SelectionUtil picks the image out of
 * the selected items.
 */
package photo.view.hd.gallery.menu;

import android.content.Intent;
import android.net.Uri;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.util.media.SelectionUtil;

/**
 * Offers the first selected image to any app that takes ATTACH_DATA, through a chooser.
 */
class SetAsTask implements Runnable {

    final PhotoMenuFactory owner;

    SetAsTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageItem itemToShare = SelectionUtil.getFirstImage(owner.presenter.getSelectedItems());

        // With no image in the selection nothing happens and selection mode stays on.
        if (itemToShare != null) {
            owner.presenter.exitSelectionMode();
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(Uri.parse(itemToShare.contentUri), itemToShare.mimeType);
            // Lets the receiving app read the content Uri without needing its own storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            owner.context.startActivity(Intent.createChooser(intent, owner.context.getText(R.string.set_as)));
        }
    }

}
