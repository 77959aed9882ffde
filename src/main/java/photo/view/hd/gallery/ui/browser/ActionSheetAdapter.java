/*
 * Adapts MenuItem entries for a dialog list and also acts as the dialog's click listener, so one
 * object both draws the rows and dispatches the choice.
 */
package photo.view.hd.gallery.ui.browser;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import photo.view.hd.gallery.menu.DensityUtil;
import photo.view.hd.gallery.ui.browser.action.MenuItem;

/**
 * The action sheet's rows, label beside icon; a chosen row runs its task.
 */
class ActionSheetAdapter extends ArrayAdapter<MenuItem> implements DialogInterface.OnClickListener {

    ActionSheetAdapter(Context context, MenuItem[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 yields a TextView; its text is then replaced by the item's label,
        // with the icon on the left and padding from DensityUtil.dpToPx(16).
        TextView view = (TextView) super.getView(position, convertView, parent);
        MenuItem item = getItem(position);
        view.setText(item.label);
        view.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        view.setCompoundDrawablePadding(DensityUtil.dpToPx(16));
        return view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the chosen row's position, used to fetch the same MenuItem that getView drew.
        getItem(which).task.run();
    }
}
