package photo.view.hd.gallery.ui.browser;

import android.widget.GridView;

import photo.view.hd.gallery.model.ImageItem;

/**
 * Taps and long presses on the main view's grid, as the grid hands them to its listeners, for
 * tests outside this package too.
 */
public final class GridViewTap {

    /**
     * Goes through performItemClick, so the grid's click listener receives it as a user tap, with
     * the adapter's id.
     */
    static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
    }

    public static void longPress(PhotoBrowser browser, int position) {
        // Calls the long-click listener directly with id 0. This fails if no long-click listener
        // is set.
        browser.grid.getOnItemLongClickListener().onItemLongClick(browser.grid, browser.grid.getChildAt(position), position, 0);
    }

    public static int count(PhotoBrowser browser) {
        return browser.adapter.getCount();
    }

    public static ImageItem item(PhotoBrowser browser, int position) {
        return (ImageItem) browser.adapter.getItem(position);
    }
}
