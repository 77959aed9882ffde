package photo.view.hd.gallery.ui.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lb.library.AndroidUtil;

import photo.view.hd.gallery.menu.PathUtil;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;

/**
 * A tap on a thumbnail: in selection mode it adds or removes the item; in pick mode it returns
 * the item; otherwise a video plays and a picture shows full screen. A long press selects the item
 * and opens the action sheet.
 */
class BrowserItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    final PhotoBrowser owner;

    BrowserItemClickListener(PhotoBrowser owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // remove returns false when the item was not selected, so one tap adds an unselected item
        // and drops a selected one.
        ImageItem item = (ImageItem) owner.adapter.getItem(position);
        if (owner.selectionMode) {
            if (!owner.selection.remove(item)) {
                owner.selection.add(item);
            }
            // Redraws so the tint follows the change.
            owner.adapter.notifyDataSetChanged();
        } else if (owner.activity.isPickMode()) {
            // The caller receives the item's content URI, and the activity ends.
            owner.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(item.contentUri)));
            AndroidUtil.end(owner.activity);
        } else if (item.getMediaType() == 1) {
            PathUtil.openVideo(owner.activity, item);
        } else {
            owner.showFullScreen(item);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MediaItem item = owner.adapter.getItem(position);
        owner.selectionMode = true;
        // A long press only adds and never removes; the check keeps a second long press from
        // adding the item twice.
        if (!owner.selection.contains(item)) {
            owner.selection.add(item);
        }
        owner.adapter.notifyDataSetChanged();
        owner.openActionSheet();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
