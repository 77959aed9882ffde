/*
 * Builds the photo browser's menu entries, each pairing a label and icon with a Runnable task that
 * gets this factory as its owner. The tasks reach back into the package-private presenter and
 * context fields to read the selection, leave selection mode and start activities. Several tasks
 * cast context to MainActivity, so the factory must be given that activity. Some items pass
 * resource ids for MenuItem to resolve, while others pass a string and drawable already loaded
 * from the context's resources.
 */
package photo.view.hd.gallery.menu;

import android.content.Context;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.ui.browser.PhotoBrowser;
import photo.view.hd.gallery.ui.browser.action.MenuItem;

public class PhotoMenuFactory {

    /**
     * Package-private so the tasks can read the selection, exit selection mode, rotate and
     * refresh.
     */
    PhotoBrowser presenter;

    /**
     * Used here for resources and cast to MainActivity by the crop, edit, copy, move, wallpaper,
     * details and map tasks.
     */
    Context context;

    public PhotoMenuFactory(PhotoBrowser presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    public MenuItem detailsItem() {
        return new MenuItem(context, R.string.details, R.drawable.icon_detail_selector, new ShowDetailsTask(this));
    }

    public MenuItem moveItem() {
        return new MenuItem(context, R.string.move, R.drawable.icon_move_selector, new PasteMoveTask(this));

    }

    public MenuItem copyItem() {
        return new MenuItem(context, R.string.copy, R.drawable.icon_copy_selector, new PasteCopyTask(this));
    }

    public MenuItem favoriteItem() {
        return new MenuItem(context, R.string.favorite, R.drawable.icon_favourite_selector, new FavoriteTask(this));
    }

    public MenuItem showOnMapItem() {
        return new MenuItem(context.getResources().getString(R.string.show_on_map), context.getResources().getDrawable(R.drawable.icon_map_selector), new ShowMapTask(this));
    }

    public MenuItem rotateLeftItem() {
        return new MenuItem(context.getResources().getString(R.string.rotate_left), context.getResources().getDrawable(R.drawable.icon_rotate_left_selector), new RotateLeftTask(this));
    }

    public MenuItem rotateRightItem() {
        return new MenuItem(context.getResources().getString(R.string.rotate_right), context.getResources().getDrawable(R.drawable.icon_rotate_right_selector), new RotateRightTask(this));
    }

    public MenuItem setAsWallpaperItem() {
        return new MenuItem(context.getResources().getString(R.string.set_as_wallpaper), context.getResources().getDrawable(R.drawable.icon_set_as_selector), new SetAsWallpaperTask(this));
    }

    /**
     * Uses the same icon as setAsWallpaperItem above.
     */
    public MenuItem setAsItem() {
        return new MenuItem(context.getResources().getString(R.string.set_as), context.getResources().getDrawable(R.drawable.icon_set_as_selector), new SetAsTask(this));
    }

    public MenuItem cropItem() {
        return new MenuItem(context.getResources().getString(R.string.crop), context.getResources().getDrawable(R.drawable.icon_crop_selector), new CropTask(this));
    }

    public MenuItem editItem() {
        return new MenuItem(context, R.string.edit, R.drawable.icon_edit_selector, new EditTask(this));
    }

}
