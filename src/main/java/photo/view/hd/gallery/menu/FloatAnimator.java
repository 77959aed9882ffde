/*
 * Eases a float from its current value to a target over a duration in seconds, following a
 * half-cosine curve. The caller supplies millisecond timestamps. A start time of 0 means idle, and
 * getCurrentValue then returns the target.
 */
package photo.view.hd.gallery.menu;

import android.util.FloatMath;

public final class FloatAnimator {
    /**
     * Milliseconds; 0 doubles as the not-running flag, so a run started at time exactly 0 counts
     * as idle.
     */
    private long mStartTime;
    private float mTargetValue;
    private float mDelta;
    private float mDuration;

    public FloatAnimator(float ratio) {
        this.mTargetValue = ratio;
        this.mStartTime = 0;
    }

    public boolean isRunning() {
        return this.mStartTime != 0;
    }

    /**
     * Converts milliseconds since the start to seconds; the result is never negative.
     */
    public float getRemainingTime(long now) {
        float timePassed = (now - this.mStartTime) * 0.001f;
        return this.mDuration > timePassed ? this.mDuration - timePassed : 0;
    }

    public float getCurrentValue(long now) {
        if (this.mStartTime == 0)
            return this.mTargetValue;
        return computeValue(now);
    }

    /**
     * mDelta is taken from the value at startTime, so restarting mid-run continues from where the
     * old animation was.
     */
    public void start(float targetValue, float duration, long startTime) {
        this.mDelta = getCurrentValue(startTime) - targetValue;
        this.mTargetValue = targetValue;
        this.mDuration = duration;
        this.mStartTime = startTime;
    }

    public void jumpTo(float value) {
        this.mTargetValue = value;
        this.mStartTime = 0;
    }

    private float computeValue(long now) {
        // Example: from 0 to 10 over 1 s, 500 ms in gives x 0.5 and c 0.5, so the value is 10 +
        // 0.5 × -10 = 5. Once x reaches 1 the start time is cleared, so this getter is also what
        // ends a run.
        final float x = (now - this.mStartTime) * 0.001f / this.mDuration;
        if (x >= 1.0f) {
            this.mStartTime = 0;
            return this.mTargetValue;
        }

        final float c = 0.5f - FloatMath.cos(x * (float)Math.PI) * 0.5f;
        return this.mTargetValue + (1.0f - c) * this.mDelta;
    }

}
