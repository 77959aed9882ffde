/*
 * Drives CropActivity with a 200x100 red PNG, both from the gallery's action sheet and from a bare
 * CROP intent of the kind another app sends. cropRequest captures the intent the sheet starts, and
 * crop builds the activity and polls until its crop box exists. drag and screen move the box by
 * image pixels, mapped through the view's image matrix. After a crop, the result goes back to
 * MainActivity through receiveResult, and awaitScan waits until the scanned file shows in the grid
 * or the activity finishes.
 */
package photo.view.hd.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.view.hd.gallery.GalleryTestSupport.idle;
import static photo.view.hd.gallery.GalleryTestSupport.picture;
import static photo.view.hd.gallery.GalleryTestSupport.startMain;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import photo.view.hd.gallery.GalleryTestSupport;
import photo.view.hd.gallery.R;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.ui.browser.GridViewTap;
import photo.view.hd.gallery.view.CropImageView;

/**
 * Cropping from the gallery and for other apps, and the media scan of the result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    /**
     * Content URI of the scanned wide.png, used as the CROP data by the test that builds its own
     * request.
     */
    private Uri picture;

    @Before
    public void fillMediaStore() throws Exception {
        GalleryTestSupport.registerMediaStore();
        picture = picture("wide.png", 200, 100, Color.RED, 1000000L);
    }

    /** The CROP request that the action sheet's crop entry sends for the first item. */
    private static Intent cropRequest(MainActivity main) {
        // Index 9 of the action sheet is the entry that sends the CROP action checked below;
        // startActivityForResult is recorded rather than run, so the intent is read from the
        // shadow.
        GridViewTap.longPress(main.mainView, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", request.getAction());
        return request;
    }

    /** Builds CropActivity for request and waits for its crop box. */
    private static CropActivity crop(Intent request) throws Exception {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, request).setup().get();
        // Polls for about 5 seconds (500 rounds of 10 ms), running the main looper each round,
        // until the view holds a highlight; if none appears the activity is returned anyway and
        // the callers' assertions fail.
        for (int i = 0; i < 500 && activity.cropImageView.highlights.isEmpty(); i++) {
            idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /** Runs the main looper until the scanner's background thread has reported. */
    private static void awaitScan(MainActivity main, int items) throws Exception {
        // Stops once the grid shows items entries, the activity is finishing (pick mode ends that
        // way), or about 5 seconds pass; the final idle runs whatever the last report posted.
        for (int i = 0; i < 500 && !main.isFinishing() && GridViewTap.count(main.mainView) < items; i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /**
     * One move carries the whole displacement; all three events share the down time, 10 ms apart,
     * and positions are in view coordinates.
     */
    private static void drag(CropImageView view, float fromX, float fromY, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, fromX + dx, fromY + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, fromX + dx, fromY + dy, 0));
    }

    /** The screen point of an image point. */
    private static float[] screen(CropImageView view, float x, float y) {
        // mapPoints converts the array in place, so the image point comes back as its on-screen
        // position.
        float[] point = { x, y };
        view.getImageMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void cropFromTheGallerySavesTheBoxAndShowsIt() throws Exception {
        MainActivity main = startMain(new Intent(Intent.ACTION_MAIN));
        CropActivity activity = crop(cropRequest(main));
        assertEquals(1, activity.cropImageView.highlights.size());
        // With no aspect extras the box starts as an 80x80 square centred on the 200x100 picture
        // around (100, 50), running from 60 to 140 across and 10 to 90 down.
        assertEquals(new Rect(60, 10, 140, 90), activity.activeHighlight.getCropRect());

        // Gives screen pixels per image pixel along x, so the drags below can be written in image
        // pixels.
        float scale = screen(activity.cropImageView, 1, 0)[0] - screen(activity.cropImageView, 0, 0)[0];
        float[] centre = screen(activity.cropImageView, 100, 50);
        // Dragging from inside the box by -10 image pixels moves it left without resizing, so
        // 60..140 becomes 50..130.
        drag(activity.cropImageView, centre[0], centre[1], -10 * scale, 0);
        assertEquals(new Rect(50, 10, 130, 90), activity.activeHighlight.getCropRect());
        float[] right = screen(activity.cropImageView, 130, 50);
        // Dragging the right edge out by 5 widens the box on both sides, from 50..130 to 45..135,
        // while the height stays 10..90; that is the 90x80 size checked in the saved file.
        drag(activity.cropImageView, right[0], right[1], 5 * scale, 0);
        assertEquals(new Rect(45, 10, 135, 90), activity.activeHighlight.getCropRect());

        activity.findViewById(R.id.crop_apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result's data URI carries a file path, and the crop is saved next to wide.png.
        File saved = new File(result.getData().getPath());
        assertEquals(new File(GalleryTestSupport.file("wide.png").getParent()), saved.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        assertEquals(90, size.outWidth);
        assertEquals(80, size.outHeight);
        assertTrue(activity.isFinishing());

        // receiveResult matches a result to an outstanding request, so the crop entry is started
        // again to give main one.
        shadowOf(main).receiveResult(cropRequest(main), Activity.RESULT_OK, result);
        awaitScan(main, 2);
        assertEquals(2, GridViewTap.count(main.mainView));
        // This test does not fix the grid order, so the cropped file may be at either position.
        assertTrue(saved.getPath().equals(GridViewTap.item(main.mainView, 0).filePath)
                || saved.getPath().equals(GridViewTap.item(main.mainView, 1).filePath));
    }

    @Test
    public void cancelEndsWithoutAResult() throws Exception {
        // Aspect extras 2 and 1 ask for a 2:1 box; setDataAndType adds the image/png type that the
        // resolve check below matches on.
        Intent request = new Intent("com.android.camera.action.CROP", picture).putExtra("aspectX", 2).putExtra("aspectY", 1);
        request.setDataAndType(picture, "image/png");
        assertEquals(CropActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(request, 0).activityInfo.name);
        CropActivity activity = crop(request);
        // At 2:1 the box is still 80 wide but only 40 tall, centred at 60..140 across and 30..70
        // down.
        assertEquals(new Rect(60, 30, 140, 70), activity.activeHighlight.getCropRect());
        activity.findViewById(R.id.crop_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inPickModeTheScannedCropGoesBackToTheCaller() throws Exception {
        // Opened as an image picker, main is expected to finish with the crop as its answer.
        MainActivity main = startMain(new Intent(Intent.ACTION_PICK).setType("image/*"));
        Intent request = cropRequest(main);
        CropActivity activity = crop(request);
        // applyCrop is called directly instead of pressing the apply button.
        activity.applyCrop();
        // The extra added here must come back on main's own result, which shows that main forwards
        // the crop result's extras.
        Intent result = shadowOf(activity).getResultIntent().putExtra("aspectX", 1);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        // Integer.MAX_VALUE is never reached, so only finishing or the time limit ends the wait.
        awaitScan(main, Integer.MAX_VALUE);
        assertTrue(main.isFinishing());
        Intent back = shadowOf(main).getResultIntent();
        assertNotNull(back.getData());
        // The returned data is a content URI from the media store, not the file path that
        // CropActivity reported.
        assertEquals("content", back.getData().getScheme());
        assertEquals(1, back.getIntExtra("aspectX", 0));
    }

    @Test
    public void aScanThatIndexesNothingStillEnds() throws Exception {
        MainActivity main = startMain(new Intent(Intent.ACTION_MAIN));
        ProgressDialog dialog = ProgressDialog.show(main, "", "", true, false);
        // The scan completes with a null URI, as it does for a file the store does not index; the
        // client must still dismiss the dialog it was given.
        new MainMediaScanClient(main, "/notes.txt", new ImageItem(), dialog, null).onScanCompleted("/notes.txt", null);
        assertFalse(dialog.isShowing());
    }
}
