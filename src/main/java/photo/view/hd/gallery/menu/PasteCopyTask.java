/*
 * Copy menu action: posts LaunchPasteCopyTask to the MainActivity's UI thread instead of starting
 * PasteActivity from run itself.
 */
package photo.view.hd.gallery.menu;

import photo.view.hd.gallery.activity.MainActivity;

class PasteCopyTask implements Runnable {

    final PhotoMenuFactory owner;

    PasteCopyTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((MainActivity) owner.context).runOnUiThread(new LaunchPasteCopyTask(this));
    }

}
