/*
 * Message codes drive the picker's progress UI: what 0 opens an indeterminate, non-cancelable
 * progress dialog stored on the activity, and what 1 dismisses it, sets RESULT_OK and ends the
 * activity.
 */
package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.lb.library.AndroidUtil;

import photo.view.hd.gallery.R;

/**
 * Handler for ImagePickerActivity: shows a progress dialog, or
 * dismisses it and finishes the activity with a result.
 */
class ImagePickerHandler extends Handler {
    final ImagePickerActivity activity;

    ImagePickerHandler(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Any other message code is ignored.
        switch (message.what) {
            case 0: {
                // The dialog is kept on the activity so dismissProgressDialog can close it when
                // code 1 arrives.
                activity.progressDialog = ProgressDialog.show(activity, "", activity.getText(R.string.wallpaper), true, false);
                break;
            }
            case 1: {
                activity.dismissProgressDialog();
                activity.setResult(Activity.RESULT_OK);
                AndroidUtil.end(activity);
                break;
            }
        }
    }
}
