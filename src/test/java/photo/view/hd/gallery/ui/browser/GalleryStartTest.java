/*
 * Robolectric tests of what the gallery does when MainActivity is started with different intents,
 * over a media store seeded with two pictures and one video. The seed values fix the grid order,
 * and the colours and sizes give the pixel checks something to test. Pick and get-content intents
 * filter by MIME type and return the tapped URI. View intents set the title and may start a
 * slideshow. Taps open the full-screen viewer or the video player. Other tests cover the
 * slideshow's data source and frame scheduling on the main looper, an empty store, and the
 * application's crash handler.
 */
package photo.view.hd.gallery.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.view.hd.gallery.GalleryTestSupport.assertColor;
import static photo.view.hd.gallery.GalleryTestSupport.idle;
import static photo.view.hd.gallery.GalleryTestSupport.picture;
import static photo.view.hd.gallery.GalleryTestSupport.startMain;
import static photo.view.hd.gallery.GalleryTestSupport.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import photo.view.hd.gallery.GalleryTestSupport;
import photo.view.hd.gallery.R;
import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.activity.SlideShowActivity;
import photo.view.hd.gallery.activity.VideoPlayerActivity;
import photo.view.hd.gallery.activity.base.MyApplication;
import photo.view.hd.gallery.data.source.SlideShowDataSource;
import photo.view.hd.gallery.menu.CrashHandler;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.view.SlideShowView;

/**
 * What the gallery does from its start, through MainActivity as the program starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryStartTest {
    /**
     * URIs from seeding, compared later with result and intent data.
     */
    private Uri older;
    private Uri newer;
    private Uri clip;

    /**
     * Grid order follows the last argument, larger first: clip 3000000, newer 2000000, older
     * 1000000. older.png is 40x30 red and newer.jpg is 30x40 blue, which the pixel checks rely on.
     */
    @Before
    public void fillMediaStore() throws Exception {
        GalleryTestSupport.registerMediaStore();
        older = picture("older.png", 40, 30, Color.RED, 1000000L);
        clip = video("clip.mp4", 3000000L);
        newer = picture("newer.jpg", 30, 40, Color.BLUE, 2000000L);
    }

    /**
     * Returns the text after the last '/'. For a path with no slash, lastIndexOf gives -1 and the
     * whole path is returned.
     */
    private static String name(MainActivity activity, int position) {
        String path = ((ImageItem) activity.mainView.adapter.getItem(position)).filePath;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void tap(MainActivity activity, int position) {
        GridViewTap.tap(activity.mainView.grid, position);
        idle();
    }

    @Test
    public void browseShowsEveryItemNewestTakenFirst() throws Exception {
        MainActivity activity = startMain(new Intent(Intent.ACTION_MAIN));
        // A loading toast is shown at start. The video cell gets a ColorDrawable, while the
        // pictures get bitmap thumbnails; pixel 5,5 of older.png's thumbnail is red.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.loading_new)));
        assertEquals(3, activity.mainView.grid.getChildCount());
        assertEquals("clip.mp4", name(activity, 0));
        assertEquals("newer.jpg", name(activity, 1));
        assertEquals("older.png", name(activity, 2));
        assertTrue(((ImageView) activity.mainView.grid.getChildAt(0)).getDrawable() instanceof ColorDrawable);
        BitmapDrawable thumbnail = (BitmapDrawable) ((ImageView) activity.mainView.grid.getChildAt(2)).getDrawable();
        assertEquals(Color.RED, thumbnail.getBitmap().getPixel(5, 5));
    }

    @Test
    public void pickListsOnlyTheTypeAndReturnsTheTappedItem() throws Exception {
        MainActivity activity = startMain(new Intent(Intent.ACTION_PICK).setType("image/*"));
        assertEquals(2, activity.mainView.adapter.getCount());
        assertEquals("newer.jpg", name(activity, 0));
        assertEquals(activity.getString(R.string.pick_prompt), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.mainView.titleView.getVisibility());

        // Position 1 is older.png. Tapping it returns its URI with RESULT_OK and finishes, instead
        // of opening the viewer.
        tap(activity, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(older, shadowOf(activity).getResultIntent().getData());
        assertTrue(activity.isFinishing());

        MainActivity videos = startMain(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"));
        assertEquals(1, videos.mainView.adapter.getCount());
        assertEquals("clip.mp4", name(videos, 0));
    }

    @Test
    public void viewTitlesTheUriAndSlideshowsOnlyACollection() throws Exception {
        Uri file = Uri.fromFile(GalleryTestSupport.file("older.png"));
        // A single file URI titles the screen with its path and lists only that file. The
        // slideshow extra starts nothing here.
        MainActivity single = startMain(new Intent(Intent.ACTION_VIEW).setDataAndType(file, "image/png").putExtra("slideshow", true));
        assertEquals(file.getPath(), single.mainView.titleView.getText().toString());
        assertEquals(1, single.mainView.adapter.getCount());
        assertEquals("older.png", name(single, 0));
        assertEquals(View.VISIBLE, single.mainView.titleView.getVisibility());
        assertNull(shadowOf(single).getNextStartedActivity());

        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The images collection URI titles the screen with the URI string and lists both pictures.
        // With the extra, it starts SlideShowActivity.
        MainActivity all = startMain(new Intent(Intent.ACTION_VIEW).setDataAndType(collection, "image/*").putExtra("slideshow", true));
        assertEquals(collection.toString(), all.mainView.titleView.getText().toString());
        assertEquals(2, all.mainView.adapter.getCount());
        assertEquals(SlideShowActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());

        MainActivity noExtra = startMain(new Intent(Intent.ACTION_VIEW).setDataAndType(collection, "image/*"));
        assertNull(shadowOf(noExtra).getNextStartedActivity());
    }

    @Test
    public void tapOnAPictureShowsItFullScreenAndDoubleTapZooms() throws Exception {
        MainActivity activity = startMain(new Intent(Intent.ACTION_MAIN));
        PhotoBrowser browser = activity.mainView;
        // Before any tap the viewer has zero width. After tapping newer.jpg it is visible and
        // shows blue at 15,20, inside the 30x40 picture.
        assertEquals(0, browser.viewer.getWidth());
        tap(activity, 1);
        idle();
        assertEquals(View.VISIBLE, browser.viewer.getVisibility());
        BitmapDrawable shown = (BitmapDrawable) browser.viewer.getDrawable();
        assertColor(Color.BLUE, shown.getBitmap().getPixel(15, 20));

        doubleTap(browser.viewer);
        // Double tap toggles the zoom: scale 1 becomes 2, then goes back to 1.
        assertEquals(2F, browser.viewer.getScale(), 0.001F);
        doubleTap(browser.viewer);
        assertEquals(1F, browser.viewer.getScale(), 0.001F);
    }

    /**
     * Sends two down/up pairs at the view's centre, 100 ms apart and each 50 ms long. The times
     * are built from uptimeMillis, so the view reads them as one double tap.
     */
    private static void doubleTap(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2F;
        float y = view.getHeight() / 2F;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time + 100, time + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time + 100, time + 150, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void tapOnAVideoPlaysItUntilItEnds() throws Exception {
        MainActivity activity = startMain(new Intent(Intent.ACTION_MAIN));
        tap(activity, 0);
        // Tapping the video starts ACTION_VIEW with the clip's URI and video/mp4. The manifest
        // resolves that intent to VideoPlayerActivity.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(clip, view.getData());
        assertEquals("video/mp4", view.getType());
        assertEquals(VideoPlayerActivity.class.getName(),
                activity.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // The player plays on start, pauses in onPause, plays again in onResume and finishes on
        // completion.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, view).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.surface_view));
        assertEquals(clip.toString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.onPause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        player.onResume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());

        // With EXTRA_FINISH_ON_COMPLETION set to false, the player stays open when the video
        // completes.
        VideoPlayerActivity staying = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(view).putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, false)).setup().get();
        shadowOf((VideoView) staying.findViewById(R.id.surface_view)).getOnCompletionListener().onCompletion(null);
        assertFalse(staying.isFinishing());
    }

    @Test
    public void slideshowGivesThePicturesInTurn() {
        SlideShowDataSource source = new SlideShowDataSource();
        // Index 0 gives newer.jpg (blue) and index 1 gives older.png (red). Index 4 gives index
        // 0's colour, which fits indexes wrapping over two pictures (4 mod 2 = 0).
        int first = source.loadBitmap(RuntimeEnvironment.getApplication(), 0).getPixel(0, 0);
        assertColor(Color.BLUE, first);
        assertEquals(Color.RED, source.loadBitmap(RuntimeEnvironment.getApplication(), 1).getPixel(0, 0));
        assertEquals(first, source.loadBitmap(RuntimeEnvironment.getApplication(), 4).getPixel(0, 0));
    }

    @Test
    public void slideshowFramesStopWithTheSurfaceAndStartAgainWithIt() {
        SlideShowView view = new SlideShowView(RuntimeEnvironment.getApplication());
        // Creating the surface schedules a frame task on the main looper, and destroying it leaves
        // nothing scheduled (Duration.ZERO). A second create schedules frames again.
        view.surfaceCreated(view.getHolder());
        idle();
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        view.surfaceDestroyed(view.getHolder());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        view.surfaceCreated(view.getHolder());
        idle();
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void anEmptyMediaStoreShowsNothing() throws Exception {
        // Empties both the image and the video collections. The grid then lists nothing, and
        // loadBitmap gives null for any index.
        RuntimeEnvironment.getApplication().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null);
        RuntimeEnvironment.getApplication().getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null);
        MainActivity activity = startMain(new Intent(Intent.ACTION_MAIN));
        assertEquals(0, activity.mainView.adapter.getCount());
        assertNull(new SlideShowDataSource().loadBitmap(activity, 3));
    }

    @Test
    public void theApplicationLogsCrashesUnderItsFolder() throws Exception {
        assertNotNull(MyApplication.instance);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() == CrashHandler.getInstance());
        // Reads the private logDir field by reflection, so renaming that field breaks this test.
        Field logDir = CrashHandler.class.getDeclaredField("logDir");
        logDir.setAccessible(true);
        assertTrue(((String) logDir.get(CrashHandler.getInstance())).endsWith("/Gallery/error/"));
    }
}
