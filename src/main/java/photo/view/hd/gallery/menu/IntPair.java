/*
 * Mutable pair of ints that callers fill with set and test for equal halves with isEqual.
 */
package photo.view.hd.gallery.menu;

public final class IntPair {
    public int first = 0;
    public int second = 0;

    public void set(int x1, int x2) {
        first = x1;
        second = x2;
    }

    public boolean isEqual() {
        return first == second;
    }
}
