/*
 * Runs the real code of the menu package's helpers: a sorted long-keyed map, clamping and stepping
 * math, a float animator driven by explicit times, file creation, dp and sp conversion, and a
 * small vector. Each test feeds in fixed inputs and asserts exact outputs, so every expected value
 * can be traced by hand.
 */
package photo.view.hd.gallery.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu package's own utilities, through their real code.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuUtilitiesTest {

    @Test
    public void longObjectMapKeepsKeysSortedThroughDeletesAndGrowth() {
        LongObjectMap<String> map = new LongObjectMap<String>();
        map.put(30, "c");
        map.put(10, "a");
        map.put(20, "b");
        // Putting an existing key replaces its value rather than adding a second entry.
        map.put(20, "B");
        assertEquals("B", map.get(20));
        assertNull(map.get(25));
        // The two-argument get returns the given default for a missing key.
        assertEquals("x", map.get(25, "x"));

        map.delete(10);
        assertNull(map.get(10));
        assertEquals(2, map.size());
        // The keys stay in ascending order after the delete, with 20 at index 0 and 30 at index 1.
        assertEquals(20, map.keyAt(0));
        assertEquals(30, map.keyAt(1));
        assertEquals("c", map.valueAt(1));

        map.append(40, "d");
        // Key 5 is appended after 40 yet ends at index 0, so append keeps the keys sorted even
        // when they arrive out of order; the keys are now 5, 20, 30, 40.
        map.append(5, "e");
        assertEquals(5, map.keyAt(0));
        assertEquals(40, map.keyAt(3));

        // The default capacity is 13: twenty keys force the arrays to grow.
        for (long key = 100; key < 120; key++) {
            map.put(key, "v" + key);
        }
        // The 4 earlier keys plus the 20 new ones give 24.
        assertEquals(24, map.size());
        assertEquals("v119", map.get(119));
        for (int i = 1; i < map.size(); i++) {
            assertTrue(map.keyAt(i - 1) < map.keyAt(i));
        }
    }

    @Test
    public void mathUtilsClampsAndApproachSettlesOnDest() {
        assertEquals(1, MathUtils.clampInt(-5, 1, 9));
        assertEquals(9, MathUtils.clampInt(50, 1, 9));
        assertEquals(0.5f, MathUtils.clampFloat(0.5f, 0f, 1f), 0f);
        // The first step from 0 toward 10 is asserted to be exactly 2.
        assertEquals(2f, MathUtils.approach(0f, 10f, 0.05f), 1e-6f);
        float value = 0f;
        // Repeated steps must land exactly on 10, not merely near it, within 200 calls.
        for (int i = 0; i < 200 && value != 10f; i++) {
            value = MathUtils.approach(value, 10f, 0.05f);
        }
        assertEquals(10f, value, 0f);
        // A value of 10, equal to the bound, counts as inside; 10.5 is outside.
        assertTrue(MathUtils.inRect(0, 10, 0, 10, 10, 0));
        assertFalse(MathUtils.inRect(0, 10, 0, 10, 10.5f, 0));
    }

    @Test
    public void floatAnimatorEasesAndRestartsWithoutAJump() {
        FloatAnimator animator = new FloatAnimator(0f);
        assertFalse(animator.isRunning());
        // Starts toward 10 at time 1000; times are passed in explicitly, so the results do not
        // depend on the clock.
        animator.start(10f, 1f, 1000L);
        // 500 ms in, the value is 5, half of 10.
        assertEquals(5f, animator.getCurrentValue(1500L), 1e-4f);
        float midway = animator.getCurrentValue(1250L);
        animator.start(0f, 2f, 1250L);
        // Restarting toward 0 at 1250 begins from the value shown at that moment, so there is no
        // jump.
        assertEquals(midway, animator.getCurrentValue(1250L), 1e-4f);
        // 2000 ms after the restart the value has reached 0 and the animator reports that it has
        // stopped.
        assertEquals(0f, animator.getCurrentValue(3250L), 0f);
        assertFalse(animator.isRunning());
    }

    @Test
    public void fileHelperCreatesFilesAndFolders() throws Exception {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String name = root + "/a/b/log.txt";
        // Creates the missing a and b folders as well as the file.
        FileHelper.createFile(name, false);
        File file = new File(name);
        assertTrue(file.isFile());

        FileOutputStream out = new FileOutputStream(file);
        out.write(7);
        out.close();
        // With false, an existing file keeps its byte; with true, it is emptied.
        FileHelper.createFile(name, false);
        assertEquals(1, file.length());
        FileHelper.createFile(name, true);
        assertEquals(0, file.length());

        // A trailing slash makes a directory instead of a file.
        FileHelper.createFile(root + "/a/folder/", false);
        assertTrue(new File(root, "a/folder").isDirectory());

        assertEquals("b", FileHelper.getParentName("/a/b/c.jpg"));
        assertEquals("", FileHelper.getParentName(""));
        // A path with no slash has no parent name and gives null, while the empty string gives the
        // empty string.
        assertNull(FileHelper.getParentName("c.jpg"));
    }

    @Test
    public void densityUtilScalesAtTheTestDensity() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        float scaled = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // The int cast truncates toward zero, so each negative input gives the exact negation of
        // the matching positive result.
        assertEquals((int) (20 * density), DensityUtil.dpToPx(20));
        assertEquals(-(int) (20 * density), DensityUtil.dpToPx(-20));
        assertEquals((int) (14 * scaled), DensityUtil.spToPx(14));
        assertEquals(-(int) (14 * scaled), DensityUtil.spToPx(-14));
    }

    @Test
    public void vector3AddsSubtractsAndCompares() {
        Vector3 v = new Vector3(1f, 2f, 3f);
        v.add(new Vector3(1f, 1f, 1f));
        v.subtract(new Vector3(0f, 2f, 0f));
        // add and subtract change v in place: (1,2,3) plus (1,1,1) is (2,3,4), and subtracting
        // (0,2,0) gives (2,1,4).
        assertTrue(v.isEqualTo(new Vector3(2f, 1f, 4f)));
        // 0 and -0 compare equal and NaN never equals NaN, just as with float ==.
        assertTrue(new Vector3(0f, 0f, 0f).isEqualTo(new Vector3(-0f, 0f, 0f)));
        assertFalse(new Vector3(Float.NaN, 0f, 0f).isEqualTo(new Vector3(Float.NaN, 0f, 0f)));
    }
}
