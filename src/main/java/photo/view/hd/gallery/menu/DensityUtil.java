/*
 * Converts dp and sp sizes to whole pixels using the system display metrics, read once at class
 * load. Each result is memoised per input value in one of two caches.
 */
package photo.view.hd.gallery.menu;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;

public class DensityUtil {

    private static final SparseIntArray dpCache = new SparseIntArray();
    private static final SparseIntArray spCache = new SparseIntArray();
    private static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static int dpToPx(int dp) {
        if (dp < 0) {
            // Negative inputs are mirrored so cache keys stay non-negative; -4 dp gives the
            // negation of the result for 4 dp.
            return -dpToPx(-dp);
        }
        // -1 marks a cache miss; it cannot collide with a real result, because inputs reaching
        // this point are non-negative.
        int result = dpCache.get(dp, -1);
        if (result < 0) {
            // The cast truncates: at density 1.5, 3 dp is 4.5 and becomes 4.
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                             DensityUtil.displayMetrics);
            dpCache.put(dp, result);
        }
        return result;
    }

    public static float getDensity() {
        return DensityUtil.displayMetrics.density;
    }
    
    public static DisplayMetrics getDisplayMetrics()
    {
        return DensityUtil.displayMetrics;
    }

    /**
     * Same scheme as dpToPx, but the SP unit also applies the scaled density from the same
     * metrics, so text size settings affect the result.
     */
    public static int spToPx(int sp) {
        if (sp < 0) {
            return -spToPx(-sp);
        }
        int result = spCache.get(sp, -1);
        if (result < 0) {
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    sp, DensityUtil.displayMetrics);
            spCache.put(sp, result);
        }
        return result;
    }
}
