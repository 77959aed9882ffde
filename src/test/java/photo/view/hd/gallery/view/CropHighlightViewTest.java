/*
 * Tests CropHighlightView's hit testing, resizing and moving over a 200x100 image with an identity
 * matrix, so view and image coordinates coincide. getHandleAt returns a bit mask. Near an edge it
 * is 1 plus 2 for left, 4 right, 8 top and 16 bottom, and corners combine two edges. Well inside
 * the box it is 32, and far outside it is 1 alone.
 */
package photo.view.hd.gallery.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crop box's rules, on a 200x100 image shown at its own size.
 */
@RunWith(RobolectricTestRunner.class)
public class CropHighlightViewTest {

    /**
     * The fifth argument to setup sets whether a resize keeps the box's aspect ratio.
     */
    private static CropHighlightView box(float left, float top, float right, float bottom, boolean fixedAspect) {
        CropHighlightView box = new CropHighlightView(new View(RuntimeEnvironment.getApplication()));
        box.setup(new Matrix(), new Rect(0, 0, 200, 100), new RectF(left, top, right, bottom), false, fixedAspect);
        return box;
    }

    @Test
    public void handlesAtEachEdgeInsideAndOutside() {
        CropHighlightView box = box(50, 25, 150, 75, false);
        assertEquals(1 | 2, box.getHandleAt(50, 50));
        assertEquals(1 | 4, box.getHandleAt(150, 50));
        assertEquals(1 | 8, box.getHandleAt(100, 25));
        assertEquals(1 | 16, box.getHandleAt(100, 75));
        // The point 52,27 is near both the left and the top edge, so the corner gives 1|2|8.
        assertEquals(1 | 2 | 8, box.getHandleAt(52, 27));
        assertEquals(32, box.getHandleAt(100, 50));
        assertEquals(1, box.getHandleAt(10, 10));
    }

    @Test
    public void resizeKeepsTheMinimumAndStaysInsideTheImage() {
        CropHighlightView free = box(50, 25, 150, 75, false);
        free.resizeBy(-100, 0);
        // A resize is symmetric about the centre. The requested width of -100 clamps to the
        // minimum of 25, centred on 100: 87.5 to 112.5, stored as 87 to 112.
        assertEquals(new Rect(87, 25, 112, 75), free.getCropRect());
        free.resizeBy(200, 40);
        assertEquals(new Rect(0, 0, 200, 100), free.getCropRect());

        CropHighlightView fixed = box(50, 25, 150, 75, true);
        fixed.resizeBy(10, 0);
        // With a fixed aspect, growing width by 10 on each side gives 120 wide, and the height
        // follows the 2:1 ratio to 60.
        assertEquals(new Rect(40, 20, 160, 80), fixed.getCropRect());
        fixed.resizeBy(0, -100);
        assertEquals(25F / 12.5F, fixed.imageRect.width() / fixed.imageRect.height(), 0.01F);
        assertEquals(25F, fixed.imageRect.width(), 0.01F);

        CropHighlightView edge = box(150, 25, 200, 75, false);
        edge.resizeBy(20, 0);
        // Growing 20 per side would pass x=200, so all 40 of the growth goes to the left: 150-40
        // gives 110.
        assertEquals(new Rect(110, 25, 200, 75), edge.getCropRect());
    }

    @Test
    public void moveStaysInsideTheImage() {
        CropHighlightView box = box(50, 25, 150, 75, false);
        box.moveBy(30, 10);
        assertEquals(new Rect(80, 35, 180, 85), box.getCropRect());
        box.moveBy(100, 100);
        // A move clamps at the image's edges but keeps the box at 100x50.
        assertEquals(new Rect(100, 50, 200, 100), box.getCropRect());
        box.moveBy(-500, -500);
        assertEquals(new Rect(0, 0, 100, 50), box.getCropRect());
    }
}
