/*
 * Shared state-set arrays for matching drawable states. A negated attribute requires that state to
 * be absent, and the empty set matches any state.
 */
package photo.view.hd.gallery.menu;

public class DrawableStates {
    public static final int[] EMPTY_STATE = new int[0];
    /**
     * Matches only when the view is both pressed and enabled.
     */
    public static final int[] STATE_PRESSED_ENABLED = new int[] {
            android.R.attr.state_pressed, android.R.attr.state_enabled
    };
    public static final int[] STATE_SELECTED = new int[] {
        android.R.attr.state_selected
    };
    public static final int[] STATE_CHECKED = new int[] {
        android.R.attr.state_checked
    };
    public static final int[] STATE_NOT_CHECKED = new int[] {
        -android.R.attr.state_checked
    };
    public static final int[] STATE_NOT_ENABLED = new int[] { 
        -android.R.attr.state_enabled    
    };
}
