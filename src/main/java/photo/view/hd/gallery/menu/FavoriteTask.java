/*
 * Passes the selected items and a DCIM/Favorite folder on external storage to the file operator
 * with operation code 4, then leaves selection mode and refreshes the browser.
 */
package photo.view.hd.gallery.menu;

import android.os.Environment;

class FavoriteTask implements Runnable {

    final PhotoMenuFactory owner;

    FavoriteTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String destFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Favorite" ;
        owner.presenter.getFileOperator().execute(4, owner.presenter.getSelectedItems(), destFolder);
        owner.presenter.exitSelectionMode();
        owner.presenter.refresh();
    }

}
