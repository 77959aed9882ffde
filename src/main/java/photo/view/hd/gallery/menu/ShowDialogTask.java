/*
 * Shows the dialog built by ShowDetailsTask once MainActivity's handler runs this task.
 */
package photo.view.hd.gallery.menu;

import android.app.AlertDialog;

class ShowDialogTask implements Runnable {

    final ShowDetailsTask parent;
    final AlertDialog.Builder builder;

    ShowDialogTask(ShowDetailsTask parent, AlertDialog.Builder builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.show();
    }
}
