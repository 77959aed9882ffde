/*
 * Click listener that forwards a tap on its view to the crop activity's applyCrop method.
 */
package photo.view.hd.gallery.activity;

import android.view.View;

class CropApplyListener implements View.OnClickListener {
    final CropActivity activity;

    CropApplyListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyCrop();
    }
}
