package photo.view.hd.gallery.ui.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lb.library.AndroidUtil;

import photo.view.hd.gallery.menu.PathUtil;
import photo.view.hd.gallery.model.ImageItem;

/**
 * A tap on a thumbnail: in pick mode it returns the item; otherwise a video plays and a picture
 * shows full screen.
 */
class BrowserItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoBrowser owner;

    BrowserItemClickListener(PhotoBrowser owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItem item = (ImageItem) owner.adapter.getItem(position);
        if (owner.activity.isPickMode()) {
            owner.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(item.contentUri)));
            AndroidUtil.end(owner.activity);
        } else if (item.getMediaType() == 1) {
            PathUtil.openVideo(owner.activity, item);
        } else {
            owner.showFullScreen(item);
        }
    }
}
