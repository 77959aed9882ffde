package photo.view.hd.gallery.ui.browser;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the full-screen viewer: a double tap zooms in, or back when zoomed; a single tap
 * closes it.
 */
class ViewerGestures extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    final PhotoBrowser owner;
    final GestureDetector detector;

    ViewerGestures(PhotoBrowser owner) {
        this.owner = owner;
        this.detector = new GestureDetector(owner.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Every event is consumed, so the detector sees whole gestures and can tell a double tap
        // from a single one.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Any zoom above fitted goes back to 1, otherwise it goes to 2. Either change takes 300
        // ms, centred on the tap.
        float scale = owner.viewer.getScale() > 1F ? 1F : 2F;
        owner.viewer.zoomTo(scale, e.getX(), e.getY(), 300F);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Only confirmed single taps close the viewer, so the first tap of a double tap does not.
        owner.closeFullScreen();
        return true;
    }
}
