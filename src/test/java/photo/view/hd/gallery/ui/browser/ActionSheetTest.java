/*
 * Robolectric tests of the action sheet that a long press on the main grid opens, run against a
 * media store seeded with two pictures and one video. Each test starts MainActivity, opens the
 * sheet through the grid's long-click listener and clicks the entry with a given localized label.
 * It then checks what that entry changed: files on external storage, MediaStore rows, adapter
 * order, selection mode, or the intents the activity started. The move and copy entries only
 * finish after the test feeds a result back to their PasteActivity request.
 */
package photo.view.hd.gallery.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.view.hd.gallery.GalleryTestSupport.idle;
import static photo.view.hd.gallery.GalleryTestSupport.picture;
import static photo.view.hd.gallery.GalleryTestSupport.startMain;
import static photo.view.hd.gallery.GalleryTestSupport.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListAdapter;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import photo.view.hd.gallery.GalleryTestSupport;
import photo.view.hd.gallery.R;
import photo.view.hd.gallery.activity.ImagePickerActivity;
import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.activity.PasteActivity;
import photo.view.hd.gallery.menu.PhotoMenuFactory;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.ui.browser.action.MenuItem;

/**
 * The action sheet that a long press opens, each entry doing its job on the selection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionSheetTest {
    /**
     * Expected sheet entries in listing order. The first test checks both the count and each label
     * against this array, so adding, removing or reordering a menu entry means editing it.
     */
    private static final int[] LABELS = { R.string.details, R.string.move, R.string.copy, R.string.favorite, R.string.show_on_map,
            R.string.rotate_left, R.string.rotate_right, R.string.set_as_wallpaper, R.string.set_as, R.string.crop, R.string.edit };
    /**
     * Content URI of wide.png. It is compared with intent data, and the location and orientation
     * columns are written through it.
     */
    private Uri wide;
    /**
     * Set only by start(). Every helper below reads it, so a test must call start() before choose,
     * path, rows or paste.
     */
    private MainActivity activity;

    /**
     * Runs before each test. The last argument of picture and video orders the grid with the
     * larger value first, so every test sees wide.png at position 0, clip.mp4 at 1 and other.jpg
     * at 2.
     */
    @Before
    public void startGallery() throws Exception {
        GalleryTestSupport.registerMediaStore();
        wide = picture("wide.png", 40, 30, Color.RED, 3000000L);
        video("clip.mp4", 2000000L);
        picture("other.jpg", 30, 30, Color.GREEN, 1000000L);
    }

    /**
     * Launches the app with a plain ACTION_MAIN intent. It returns the activity so a test can
     * chain a call on it, as showOnMap does.
     */
    private MainActivity start() throws Exception {
        activity = startMain(new Intent(Intent.ACTION_MAIN));
        return activity;
    }

    /** A long press on position, then the sheet's entry with that label. */
    private void choose(int position, int label) {
        // Calls the long-click listener directly instead of dispatching touches. The first test
        // shows that this long press also selects the pressed item.
        PhotoBrowser browser = activity.mainView;
        browser.grid.getOnItemLongClickListener().onItemLongClick(browser.grid, browser.grid.getChildAt(position), position, 0);
        // The sheet is taken as the latest AlertDialog, so no other dialog may open between the
        // long press and this lookup.
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter entries = sheet.getListView().getAdapter();
        // Labels are matched against the localized string. If no entry matches, nothing is clicked
        // and only the caller's later assertions reveal it.
        for (int i = 0; i < entries.getCount(); i++) {
            if (((MenuItem) entries.getItem(i)).label.equals(activity.getString(label))) {
                shadowOf(sheet).clickOnItem(i);
            }
        }
        // Runs after the click so work the entry posted has run before the caller asserts.
        idle();
    }

    /**
     * After a move, the same position holds the new path, so tests read paths through this helper
     * before and after an action.
     */
    private String path(int position) {
        return ((ImageItem) activity.mainView.adapter.getItem(position)).filePath;
    }

    /**
     * Counts image rows whose _data column equals path: 1 while the file is indexed, 0 once its
     * row has moved away. The cursor is closed before the count is returned.
     */
    private int rows(String path) {
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data=?",
                new String[] { path }, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Stands in for the folder picker. The entry must have started PasteActivity for a result,
     * with an "operation" extra equal to operation; the -1 default makes a missing extra fail. The
     * helper then returns RESULT_OK with the folder in "path" and the same operation.
     */
    private void paste(int operation, String folder) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PasteActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(operation, request.getIntExtra("operation", -1));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", folder).putExtra("operation", operation));
        idle();
    }

    @Test
    public void theSheetListsEveryEntryAndTapsToggleTheSelection() throws Exception {
        start();
        PhotoBrowser browser = activity.mainView;
        browser.grid.getOnItemLongClickListener().onItemLongClick(browser.grid, browser.grid.getChildAt(0), 0, 0);
        ListAdapter entries = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        assertEquals(LABELS.length, entries.getCount());
        for (int i = 0; i < LABELS.length; i++) {
            MenuItem item = (MenuItem) entries.getItem(i);
            assertEquals(activity.getString(LABELS[i]), item.label);
            assertTrue(item.icon.isStateful());
        }
        // The long press itself selected position 0, so selection mode starts with one item.
        assertEquals(1, browser.getSelectedItems().size());
        // In selection mode a tap adds the item to the selection instead of opening it.
        GridViewTap.tap(browser.grid, 2);
        assertEquals(2, browser.getSelectedItems().size());
        // Tapping an item that is already selected removes it, leaving only other.jpg from
        // position 2.
        GridViewTap.tap(browser.grid, 0);
        assertEquals(path(2), ((ImageItem) browser.getSelectedItems().get(0)).filePath);
        assertEquals(1, browser.getSelectedItems().size());
    }

    @Test
    public void detailsShowsTheSelectionAndNothingForNone() throws Exception {
        start();
        choose(0, R.string.details);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        // The details dialog lists the name first and the full path second.
        assertEquals(activity.getString(R.string.details_name, "wide.png"), shadowOf(details).getItems()[0].toString());
        assertEquals(activity.getString(R.string.details_path, path(0)), shadowOf(details).getItems()[1].toString());

        // A details task from a new factory over the same browser must open no dialog. The
        // identity check below proves no newer AlertDialog appeared.
        new PhotoMenuFactory(activity.mainView, activity).detailsItem().task.run();
        idle();
        assertTrue(details == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void moveTakesFilesAndRowsIntoTheChosenFolder() throws Exception {
        start();
        String old = path(0);
        File folder = new File(Environment.getExternalStorageDirectory(), "Moved");
        choose(0, R.string.move);
        // Move sends operation 4. The file leaves its folder, its row follows it to
        // Moved/wide.png, selection mode ends, and position 0 now shows the new path.
        paste(4, folder.getAbsolutePath());
        String moved = new File(folder, "wide.png").getAbsolutePath();
        assertFalse(new File(old).exists());
        assertTrue(new File(moved).exists());
        assertEquals(0, rows(old));
        assertEquals(1, rows(moved));
        assertFalse(activity.mainView.selectionMode);
        assertEquals(moved, path(0));
    }

    @Test
    public void copyKeepsTheOriginalsAndTheirRows() throws Exception {
        start();
        String old = path(2);
        File folder = new File(Environment.getExternalStorageDirectory(), "Copies");
        choose(2, R.string.copy);
        // Copy sends operation 3. Both files and both rows exist afterwards, and the adapter grows
        // from 3 items to 4.
        paste(3, folder.getAbsolutePath());
        String copy = new File(folder, "other.jpg").getAbsolutePath();
        assertTrue(new File(old).exists());
        assertTrue(new File(copy).exists());
        assertEquals(1, rows(old));
        assertEquals(1, rows(copy));
        assertEquals(4, activity.mainView.adapter.getCount());
    }

    @Test
    public void favoriteMovesIntoDcimFavorite() throws Exception {
        start();
        String old = path(0);
        // Favorite needs no folder pick: it moves the file straight into DCIM/Favorite under
        // external storage, and the row and grid position follow.
        choose(0, R.string.favorite);
        String favorite = Environment.getExternalStorageDirectory() + "/DCIM/Favorite/wide.png";
        assertFalse(new File(old).exists());
        assertEquals(1, rows(favorite));
        assertEquals(favorite, path(0));
    }

    @Test
    public void aMoveOntoItsOwnFolderKeepsTheFileAndItsRow() throws Exception {
        start();
        String old = path(0);
        choose(0, R.string.move);
        // The target folder is the file's own parent. The file and its row must stay in place, and
        // the adapter keeps 3 items with no duplicate.
        paste(4, new File(old).getParent());
        assertTrue(new File(old).exists());
        assertEquals(1, rows(old));
        assertEquals(3, activity.mainView.adapter.getCount());
    }

    @Test
    public void showOnMapSendsTheGeoIntent() throws Exception {
        ContentValues place = new ContentValues();
        place.put("latitude", 48.5);
        place.put("longitude", 2.25);
        start().getContentResolver().update(wide, place, null, null);
        // The browser loaded its items before the location was written, so a refresh is needed for
        // the map entry to see 48.5, 2.25.
        activity.mainView.refresh();
        idle();
        choose(0, R.string.show_on_map);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent data is "geo:" followed by latitude and longitude, joined by a comma.
        assertEquals("geo:48.5,2.25", map.getDataString());
    }

    @Test
    public void rotateTurnsPicturesTheirRowsAndThumbnails() throws Exception {
        start();
        // Rotating right sets the item's rotation to 90 and writes 90 to the orientation column.
        choose(0, R.string.rotate_right);
        ImageItem item = (ImageItem) activity.mainView.adapter.getItem(0);
        assertEquals(90F, item.rotation, 0F);
        Cursor cursor = activity.getContentResolver().query(wide, new String[] { "orientation" }, null, null, null);
        cursor.moveToFirst();
        assertEquals(90, cursor.getInt(0));
        cursor.close();
        // The thumbnail is redrawn only after this idle. The 40x30 picture then turns taller than
        // wide.
        idle();
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) activity.mainView.grid.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(thumbnail.getHeight() > thumbnail.getWidth());

        choose(0, R.string.rotate_left);
        choose(0, R.string.rotate_left);
        // From 90, one left turn gives 0 and a second wraps to 270 rather than -90.
        assertEquals(270F, item.rotation, 0F);
    }

    @Test
    public void setAsWallpaperAttachesThePictureToTheImagePicker() throws Exception {
        start();
        choose(0, R.string.set_as_wallpaper);
        // Set as wallpaper starts ImagePickerActivity explicitly, for a result, with
        // ACTION_ATTACH_DATA on the picture's content URI.
        Intent attach = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(ImagePickerActivity.class.getName(), attach.getComponent().getClassName());
        assertEquals(wide, attach.getData());
    }

    @Test
    public void setAsOffersAChooser() throws Exception {
        start();
        choose(0, R.string.set_as);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Set as opens a chooser titled with the entry's own label. It wraps an ATTACH_DATA intent
        // carrying the URI and wide.png's type, image/png.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.set_as), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(wide, attach.getData());
        assertEquals("image/png", attach.getType());
    }

    @Test
    public void aVideoAloneGivesThePictureEntriesNothing() throws Exception {
        start();
        // Position 1 is the video. Crop, edit and set as start nothing, and unlike a move they
        // leave selection mode on.
        choose(1, R.string.crop);
        choose(1, R.string.edit);
        choose(1, R.string.set_as);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.mainView.selectionMode);
    }
}
