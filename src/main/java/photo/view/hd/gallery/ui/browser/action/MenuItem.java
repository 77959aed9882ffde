package photo.view.hd.gallery.ui.browser.action;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One entry of the action sheet: its label, its icon and the task it runs.
 */
public class MenuItem {
    public final String label;
    public final Drawable icon;
    public final Runnable task;

    public MenuItem(Context context, int titleRes, int iconRes, Runnable task) {
        // The label and icon are read from resources once, here; the entry holds only the results.
        this(context.getResources().getString(titleRes), context.getResources().getDrawable(iconRes), task);
    }

    public MenuItem(String label, Drawable icon, Runnable task) {
        this.label = label;
        this.icon = icon;
        this.task = task;
    }
}
