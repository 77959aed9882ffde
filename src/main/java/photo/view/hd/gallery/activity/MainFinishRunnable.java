/*
 * Runnable wrapping AndroidUtil.end for the main activity so ending it can be scheduled as a task.
 */
package photo.view.hd.gallery.activity;

import com.lb.library.AndroidUtil;

class MainFinishRunnable implements Runnable {
    final MainActivity activity;

    MainFinishRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AndroidUtil.end(activity);
    }
}
