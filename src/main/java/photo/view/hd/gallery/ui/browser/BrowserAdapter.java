/*
 * Feeds the browser's grid: items is the list shown and is replaced whole by the owner, and
 * getView builds or reuses an ImageView per position, decoding the picture at thumbnail height and
 * tinting it when the owner's selection holds the item.
 */
package photo.view.hd.gallery.ui.browser;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import photo.view.hd.gallery.menu.DensityUtil;
import photo.view.hd.gallery.menu.PathUtil;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;

/**
 * The grid's thumbnails: pictures sampled from their files and turned by their rotation, a plain
 * placeholder for a video; selected ones are tinted.
 */
class BrowserAdapter extends BaseAdapter {
    /**
     * Thumbnail height in dp, converted to pixels on each getView call; PhotoBrowser also sets the
     * grid's column width from it.
     */
    static final int THUMBNAIL_DP = 96;
    final PhotoBrowser owner;
    ArrayList<MediaItem> items = new ArrayList<MediaItem>();

    BrowserAdapter(PhotoBrowser owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MediaItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Casts to ImageItem, so every item in the list must be one, and the id is taken from it.
        return ((ImageItem) items.get(position)).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        int size = DensityUtil.dpToPx(THUMBNAIL_DP);
        // Only a new view gets layout params and crop scaling; a recycled convertView already has
        // them, but its image and tint must be reset below.
        if (view == null) {
            view = new ImageView(owner.getContext());
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageItem item = (ImageItem) items.get(position);
        if (item.getMediaType() == 1) {
            view.setImageDrawable(new ColorDrawable(0xff455a64));
        } else {
            view.setImageBitmap(PathUtil.decodeScaled(item.filePath, item.rotation, size));
        }
        // The tint is set or cleared on every bind because a recycled view still carries the
        // previous item's filter.
        if (owner.selection.contains(item)) {
            view.setColorFilter(0x8033b5e5);
        } else {
            view.clearColorFilter();
        }
        return view;
    }
}
