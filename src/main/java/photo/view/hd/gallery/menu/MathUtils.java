/*
 * Small float and int helpers: clamping, inclusive rectangle tests, and a step function that moves
 * a value part of the way toward a target.
 */
package photo.view.hd.gallery.menu;

public class MathUtils {

    /**
     * Moves four times rate of the remaining gap; for example, 0 toward 10 at rate 0.1 gives 4.
     */
    public static final float approach (float source, float dest, float rate) {
        return MathUtils.stepToward(source, dest, rate * 4.0f);
    }

    public static final float clampFloat(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    public static final int clampInt(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    /**
     * Bounds are inclusive, so a point on an edge counts as inside.
     */
    public static final boolean inRect(float minX, float maxX, float minY, float maxY,
            float px, float py) {
        if (px < minX || px > maxX) {
            return false;
        }
        return !(py < minY || py > maxY);
    }

    /**
     * The result snaps to dest when the step is below 0.0001 or would overshoot. Example: 0 toward
     * 10 with amount 1.2 gives 12, which is past 10, so 10 is returned.
     */
    private static final float stepToward(float source, float dest, float amount) {

        if (source == dest) {
            return dest;
        }

        float delta = (dest - source) * amount + source;

        if (Math.abs(delta - source) < 0.0001f) {
            return dest;
        }

        if (delta == source) {
            return dest;
        }

        if (source > dest && delta < dest) {
            return dest;
        }

        if (source < dest && delta > dest) {
            return dest;
        }
        return delta;
    }

}
