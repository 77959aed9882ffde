/*
 * Runs on the activity's handler after detection: adds a highlight per detected face or one
 * centred highlight, redraws the crop view, and marks multiFace when more than one face was found.
 */
package photo.view.hd.gallery.activity;

import android.widget.Toast;

import photo.view.hd.gallery.R;

class FaceResultRunnable implements Runnable {
    final FaceDetectRunnable task;

    FaceResultRunnable(FaceDetectRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.multiFace = task.faceCount > 1;
        if (task.faceCount > 0) {
            for (int i = 0; i < task.faceCount; i++) {
                task.cropToFace(task.faces[i]);
            }
        } else {
            task.cropToCenter();
        }
        task.activity.cropImageView.invalidate();
        // Only a lone highlight is made active and focused automatically; with several, none is
        // focused and the multiface help toast is shown instead.
        if (task.activity.cropImageView.highlights.size() == 1) {
            task.activity.activeHighlight = task.activity.cropImageView.highlights.get(0);
            task.activity.activeHighlight.setFocused(true);
        }
        if (task.faceCount > 1) {
            Toast.makeText(task.activity, R.string.multiface_crop_help, Toast.LENGTH_SHORT).show();
        }
    }
}
