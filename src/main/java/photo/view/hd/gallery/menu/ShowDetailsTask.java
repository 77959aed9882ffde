/*
 * Formats details of the selected items into a list dialog and posts it through MainActivity's
 * handler, wrapped in ShowDialogTask.
 */
package photo.view.hd.gallery.menu;

import android.app.AlertDialog;

import java.util.ArrayList;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.model.MediaItem;
import photo.view.hd.gallery.util.media.DetailsFormatter;

class ShowDetailsTask implements Runnable {

    final PhotoMenuFactory owner;

    ShowDetailsTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ArrayList<MediaItem> selectionItems = owner.presenter.getSelectedItems();
        // Set to false when there is no selection or the formatter returns null; in either case no
        // dialog is shown.
        boolean canShow = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle(owner.context.getResources().getString(R.string.details));
        if (selectionItems == null) {
            canShow = false;
        } else {
            CharSequence[] details = DetailsFormatter.format(owner.context, selectionItems);
            if (details == null)
                canShow = false;
            else
                builder.setItems(details, null);
        }

        // Selection mode is left in every case, after the items were read and formatted, even when
        // no dialog follows.
        owner.presenter.exitSelectionMode();
        if (canShow) {
            builder.setPositiveButton(R.string.details_ok, null);
            ((MainActivity) owner.context).getHandler().post(new ShowDialogTask(this, builder));
        }
    }

}
