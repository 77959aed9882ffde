/*
 * Tests the photo editor activity against a two-colour PNG that is written and scanned before each
 * test. One test reaches the editor through the gallery's long-press action sheet, then checks the
 * launch intent and the turned picture. The other tests build the editor directly through edit
 * with the same two extras, then press its rotate, flip, save and cancel buttons. shown reads back
 * the bitmap the editor's photo view currently holds, so each pixel check sees the editor's latest
 * state. Colours are compared with assertColor, which allows a small per-channel difference so
 * JPEG output still passes.
 */
package com.prisario.photoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.view.hd.gallery.GalleryTestSupport.assertColor;
import static photo.view.hd.gallery.GalleryTestSupport.idle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.prisario.photoeditor.PhotoEditorResourceIds;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import photo.view.hd.gallery.GalleryTestSupport;
import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.ui.browser.GridViewTap;

/**
 * The photo editor, opened from the gallery's action sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {
    /**
     * The halves.png file that fillMediaStore writes; tests use its path for the editor's extras
     * and its folder to find or count written files.
     */
    private File original;

    /** A 40x20 picture, red on the left and blue on the right, scanned in. */
    @Before
    public void fillMediaStore() throws Exception {
        // scan calls into the media authority, so the provider has to be registered before it.
        GalleryTestSupport.registerMediaStore();
        original = GalleryTestSupport.file("halves.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // drawRect's right edge is exclusive, so red covers columns 0 to 19 and blue keeps columns
        // 20 to 39 in every row.
        new Canvas(bitmap).drawRect(0, 0, 20, 20, red);
        FileOutputStream out = new FileOutputStream(original);
        // PNG is lossless, so the colours reach the file exactly; the quality argument has no
        // effect on PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Scanning adds the file to the media store, which is how the gallery test finds it at
        // grid position 0.
        GalleryTestSupport.scan(original);
    }

    /**
     * Assumes the editor shows a BitmapDrawable; any other drawable would make the cast fail.
     */
    private static Bitmap shown(PhotoEditorActivity editor) {
        ImageView view = (ImageView) editor.findViewById(PhotoEditorResourceIds.ViewIds.photo_view);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Uses the same two extras the gallery sends, as the first test asserts; setup runs the
     * lifecycle through resume, and the tests check pixels right after it returns.
     */
    private static PhotoEditorActivity edit(String path, int angle) {
        Intent intent = new Intent().putExtra("imageUrl", path).putExtra("rotain_angle", angle);
        return Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
    }

    @Test
    public void editFromTheGalleryShowsThePictureTurned() throws Exception {
        MainActivity main = GalleryTestSupport.startMain(new Intent(Intent.ACTION_MAIN));
        GridViewTap.longPress(main.mainView, 0);
        // Taps index 6 of the item's action sheet; the angle of 90 asserted below shows that this
        // tap leaves the item turned before the editor is opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        // idle runs the main looper so the work posted by the tap is done before the next long
        // press.
        idle();
        GridViewTap.longPress(main.mainView, 0);
        // A fresh long press brings the sheet up again; index 10 starts the editor, which
        // Robolectric records as the next started activity instead of running it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(original.getAbsolutePath(), intent.getStringExtra("imageUrl"));
        assertEquals(90, intent.getIntExtra("rotain_angle", 0));

        // The recorded intent itself builds the editor, so the check covers exactly what the
        // gallery sent.
        Bitmap turned = shown(Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get());
        // The 40x20 picture turned a quarter turn is 20x40. Red on top and blue below means the
        // left half became the top, as a clockwise turn does: original pixel (5, 9) lands at (10,
        // 5).
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        assertColor(Color.RED, turned.getPixel(10, 5));
        assertColor(Color.BLUE, turned.getPixel(10, 35));
    }

    @Test
    public void rotateFlipAndSaveANewScannedPicture() throws Exception {
        PhotoEditorActivity editor = edit(original.getAbsolutePath(), 0);
        // Rotating from angle 0 gives the same layout as the gallery's turn, with red in the top
        // half at (10, 5).
        editor.findViewById(PhotoEditorResourceIds.ViewIds.rotate_button).performClick();
        assertColor(Color.RED, shown(editor).getPixel(10, 5));
        // The flip swaps top and bottom, so the top pixel becomes blue and (10, 35) in the bottom
        // half becomes red.
        editor.findViewById(PhotoEditorResourceIds.ViewIds.flip_button).performClick();
        assertColor(Color.BLUE, shown(editor).getPixel(10, 5));
        assertColor(Color.RED, shown(editor).getPixel(10, 35));

        editor.findViewById(PhotoEditorResourceIds.ViewIds.save_button).performClick();
        assertEquals(editor.getString(PhotoEditorResourceIds.PhotoEditorStringIds.photoeditor_saved), ShadowToast.getTextOfLatestToast());
        File saved = null;
        // The written copy has a halves_ prefix and a .jpg suffix; the loop keeps the last match,
        // and saved stays null when nothing matches.
        for (File file : original.getParentFile().listFiles()) {
            if (file.getName().startsWith("halves_") && file.getName().endsWith(".jpg")) {
                saved = file;
            }
        }
        // The decoded JPEG keeps the 20-pixel width and the blue top after the flip; assertColor's
        // tolerance absorbs JPEG's slight colour shifts.
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(20, written.getWidth());
        assertColor(Color.BLUE, written.getPixel(10, 5));
        // Robolectric's MediaScannerConnection records the static scan request instead of running it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
    }

    @Test
    public void cancelClosesWithoutSavingAndAnUnreadablePathCloses() {
        PhotoEditorActivity editor = edit(original.getAbsolutePath(), 0);
        // Checks that the PhotoEditorTransparentDialog id in the resource ids class resolves to a
        // resource with that name.
        assertEquals("PhotoEditorTransparentDialog", editor.getResources().getResourceEntryName(
                PhotoEditorResourceIds.PhotoEditorViewIds.PhotoEditorTransparentDialog));
        editor.findViewById(PhotoEditorResourceIds.ViewIds.cancel_button).performClick();
        assertTrue(editor.isFinishing());
        // Only halves.png is left in the folder, so cancel wrote no file.
        assertEquals(1, original.getParentFile().list().length);

        // The editor cannot load a path that was never written, so it finishes during setup and
        // shows the loading-failure toast.
        PhotoEditorActivity broken = edit(original.getParent() + "/missing.jpg", 0);
        assertTrue(broken.isFinishing());
        assertEquals(broken.getString(PhotoEditorResourceIds.PhotoEditorStringIds.photoeditor_loading_failure),
                ShadowToast.getTextOfLatestToast());
    }
}
