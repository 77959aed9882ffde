/*
 * Holds a message and a Toast duration and shows the toast when run, so showing it can be queued
 * as a task.
 */
package photo.view.hd.gallery.activity;

import android.widget.Toast;

class MainToastRunnable implements Runnable {
    final MainActivity activity;
    final String message;
    final int duration;

    MainToastRunnable(MainActivity activity, String message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, duration).show();
    }
}
