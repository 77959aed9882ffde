/*
 * Opens PasteActivity with operation code 3 and waits for its result under request code 120, the
 * same request code PasteMoveTask uses with operation 4.
 */
package photo.view.hd.gallery.menu;

import android.content.Intent;

import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.activity.PasteActivity;

class LaunchPasteCopyTask implements Runnable {

    final PasteCopyTask owner;

    LaunchPasteCopyTask(PasteCopyTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.owner.context, PasteActivity.class);
        // This extra is the only difference from the move launch.
        intent.putExtra("operation", 3);
        ((MainActivity) owner.owner.context).startActivityForResult(intent, 120);
    }

}
