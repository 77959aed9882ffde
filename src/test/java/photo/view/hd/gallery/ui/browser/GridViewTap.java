package photo.view.hd.gallery.ui.browser;

import android.widget.GridView;

/**
 * A tap on a grid cell, as the grid hands it to its listener.
 */
final class GridViewTap {

    static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
    }
}
