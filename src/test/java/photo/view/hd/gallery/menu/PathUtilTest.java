/*
 * Checks PathUtil's helpers for string serialisation, checksums, URI segments and bitmap scaling
 * with fixed inputs. It then copies a scanned picture into a sibling folder and checks the media
 * record made for the copy. Only that last test needs the media provider and a real file.
 */
package photo.view.hd.gallery.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photo.view.hd.gallery.GalleryTestSupport;
import photo.view.hd.gallery.model.ImageItem;

/**
 * PathUtil's own helpers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathUtilTest {

    @Test
    public void stringsRoundTripWithNullAsEmpty() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // null and the empty string both read back as null, while the non-ASCII string round-trips
        // unchanged; reads come back in the order written.
        PathUtil.writeString(out, null);
        PathUtil.writeString(out, "päth");
        PathUtil.writeString(out, "");
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertNull(PathUtil.readString(in));
        assertEquals("päth", PathUtil.readString(in));
        assertNull(PathUtil.readString(in));
    }

    @Test
    public void crc64OfEmptyAndOfAString() {
        // Empty and null input both give 0; the other two values are fixed expectations, so any
        // change to the checksum fails the test.
        assertEquals(0L, PathUtil.crc64(""));
        assertEquals(0L, PathUtil.crc64(null));
        assertEquals(0x60244065645e3b42L, PathUtil.crc64("/sdcard/DCIM/a.jpg"));
        assertEquals(0x25fb7bba4b3403c3L, PathUtil.crc64("a"));
    }

    @Test
    public void parentSegmentOfAUri() {
        // Takes the segment before the last one, which for external/images/media/42 is media; a
        // path with a single segment gives the empty string.
        assertEquals("media", PathUtil.getParentSegment(Uri.parse("content://media/external/images/media/42")));
        assertEquals("", PathUtil.getParentSegment(Uri.parse("content://media/external")));
    }

    @Test
    public void scaleBitmapFitsTheLongerSide() {
        // The longer side is brought to 100 and the other side scaled by the same factor, so
        // 400x300 at 0.25 gives 100x75.
        Bitmap wide = PathUtil.scaleBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 100);
        assertEquals(100, wide.getWidth());
        assertEquals(75, wide.getHeight());
        Bitmap tall = PathUtil.scaleBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888), 100);
        assertEquals(75, tall.getWidth());
        assertEquals(100, tall.getHeight());
        Bitmap small = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
        // A bitmap whose sides are both within the limit comes back as the same instance.
        assertSame(small, PathUtil.scaleBitmap(small, 100));
    }

    @Test
    public void aRelocatedRecordTakesTheNewRowsId() throws Exception {
        GalleryTestSupport.registerMediaStore();
        ImageItem item = new ImageItem();
        item.contentUri = GalleryTestSupport.picture("a.png", 4, 4, Color.RED, 1000L).toString();
        item.filePath = GalleryTestSupport.file("a.png").getAbsolutePath();
        // The Copies folder sits beside Camera under DCIM.
        String folder = new File(item.filePath).getParentFile().getParent() + "/Copies";
        // relocateFile runs first; relocateMediaRecord is then given the same item and folder.
        PathUtil.relocateFile(item, folder, false);
        ImageItem copy = PathUtil.relocateMediaRecord(RuntimeEnvironment.getApplication().getContentResolver(), item, folder, false);
        // The copy's id matches the row id in its own content URI and differs from the source
        // row's id, so the copy is a new row.
        assertEquals(ContentUris.parseId(Uri.parse(copy.contentUri)), copy.id);
        assertNotEquals(ContentUris.parseId(Uri.parse(item.contentUri)), copy.id);
    }
}
