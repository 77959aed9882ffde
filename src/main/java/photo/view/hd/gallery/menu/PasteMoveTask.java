/*
 * Move menu action: opens PasteActivity with operation 4 and request code 120, launching straight
 * from run rather than posting to the UI thread as the copy action does.
 */
package photo.view.hd.gallery.menu;

import android.content.Intent;

import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.activity.PasteActivity;

class PasteMoveTask implements Runnable {

    final PhotoMenuFactory owner;

    PasteMoveTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.context, PasteActivity.class);
        intent.putExtra("operation", 4);
        ((MainActivity) owner.context).startActivityForResult(intent, 120);
    }
}
