/*
 * Click handler that reports RESULT_CANCELED to the caller before ending the activity through
 * AndroidUtil.end.
 */
package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.view.View;

import com.lb.library.AndroidUtil;

/**
 * Cancels cropping and closes the activity.
 */
class CropCancelListener implements View.OnClickListener {
    final CropActivity activity;

    CropCancelListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result has to be set before the activity ends for the caller to receive it.
        activity.setResult(Activity.RESULT_CANCELED);
        AndroidUtil.end(activity);
    }
}
