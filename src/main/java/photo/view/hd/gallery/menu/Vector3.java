/*
 * Mutable three-component float vector; its operations change the receiver in place rather than
 * returning new vectors.
 */
package photo.view.hd.gallery.menu;

public final class Vector3 {
    public float xValue;
    public float yValue;
    public float zValue;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    /**
     * Copies the component values, not the reference, so later changes to either vector stay
     * separate.
     */
    public void copyFrom(Vector3 vectorCopy) {
        this.xValue = vectorCopy.xValue;
        this.yValue = vectorCopy.yValue;
        this.zValue = vectorCopy.zValue;
    }

    public void set(float x, float y, float z) {
        this.xValue = x;
        this.yValue = y;
        this.zValue = z;
    }

    /**
     * Stores the componentwise sum in this vector; the argument is unchanged.
     */
    public void add(Vector3 direct) {
        this.xValue += direct.xValue;
        this.yValue += direct.yValue;
        this.zValue += direct.zValue;
    }

    public void subtract(Vector3 vectorSubtract) {
        this.xValue -= vectorSubtract.xValue;
        this.yValue -= vectorSubtract.yValue;
        this.zValue -= vectorSubtract.zValue;
    }
    
    /**
     * Compares each component exactly, so values that differ only by rounding, or any NaN, are
     * unequal.
     */
    public boolean isEqualTo  (Vector3 vSource) {
        return ( this.xValue == vSource.xValue && this.yValue == vSource.yValue && this.zValue == vSource.zValue);
    }
    
    @Override
    public String toString() {
        // For example, "(1.0, 2.5, 0.0)".
        return "(" + xValue + ", " + yValue + ", " + zValue + ")";
    }

}
