package photo.view.hd.gallery.ui.browser;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.activity.SlideShowActivity;
import photo.view.hd.gallery.data.source.ImageListSource;
import photo.view.hd.gallery.menu.DensityUtil;
import photo.view.hd.gallery.menu.PhotoMenuFactory;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;
import photo.view.hd.gallery.ui.browser.action.MenuItem;
import photo.view.hd.gallery.view.ImageViewTouchBase;

/**
 * The main view: a title line over a grid of thumbnails, and the full-screen viewer on top. Its
 * setters may be called off the main thread; they reach the views through the activity's
 * handler. A long press selects an item and opens the action sheet.
 */
public class PhotoBrowser extends FrameLayout {
    final MainActivity activity;
    final TextView titleView;
    final GridView grid;
    final BrowserAdapter adapter;
    final ImageViewTouchBase viewer;
    /**
     * The selected items in the order they were chosen; selectionMode is on from a long press
     * until a task leaves it.
     */
    final ArrayList<MediaItem> selection = new ArrayList<MediaItem>();
    boolean selectionMode;
    private final FileOperator fileOperator;
    private ImageListSource dataSource;
    private boolean slideshow;

    public PhotoBrowser(MainActivity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setText(R.string.app_name);
        titleView.setPadding(DensityUtil.dpToPx(8), DensityUtil.dpToPx(8), DensityUtil.dpToPx(8), DensityUtil.dpToPx(8));
        // Stays hidden until setShowTitle or setTitle shows it.
        titleView.setVisibility(View.GONE);
        content.addView(titleView);
        grid = new GridView(activity);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(DensityUtil.dpToPx(BrowserAdapter.THUMBNAIL_DP));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new BrowserAdapter(this);
        grid.setAdapter(adapter);
        BrowserItemClickListener clickListener = new BrowserItemClickListener(this);
        grid.setOnItemClickListener(clickListener);
        grid.setOnItemLongClickListener(clickListener);
        // A height of 0 with weight 1 lets the grid take all the space below the title.
        content.addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F));
        addView(content);
        // Added after the content, so it draws on top of the grid while visible.
        viewer = new ImageViewTouchBase(activity);
        viewer.setBackgroundColor(Color.BLACK);
        viewer.setVisibility(View.GONE);
        viewer.setOnTouchListener(new ViewerGestures(this));
        addView(viewer);
        fileOperator = new FileOperator(activity);
    }

    /**
     * Loads the source's items on the calling thread and shows them.
     */
    public void setDataSource(ImageListSource dataSource) {
        this.dataSource = dataSource;
        // Loading runs on the calling thread. Only the adapter swap goes through the handler, so
        // this may be called off the main thread.
        ArrayList<MediaItem> items = dataSource.loadItems();
        activity.getHandler().post(new ItemsUpdateTask(this, items));
    }

    /**
     * Reloads the items from the data source.
     */
    public void refresh() {
        // Does nothing until setDataSource has been called once.
        if (dataSource != null) {
            setDataSource(dataSource);
        }
    }

    public void setShowTitle(boolean show) {
        activity.getHandler().post(new TitleUpdateTask(this, show, null));
    }

    public void setTitle(boolean show, String text) {
        activity.getHandler().post(new TitleUpdateTask(this, show, text));
    }

    public void setSlideshow(boolean slideshow) {
        this.slideshow = slideshow;
    }

    /**
     * Starts the slideshow screen when the slideshow is on.
     */
    public void startSlideshow() {
        // Does nothing unless setSlideshow(true) came first.
        if (slideshow) {
            activity.startActivity(new Intent(activity, SlideShowActivity.class));
        }
    }

    public ArrayList<MediaItem> getSelectedItems() {
        // A copy, so callers may keep it while the selection goes on changing.
        return new ArrayList<MediaItem>(selection);
    }

    public void exitSelectionMode() {
        selectionMode = false;
        selection.clear();
        adapter.notifyDataSetChanged();
    }

    public FileOperator getFileOperator() {
        return fileOperator;
    }

    /**
     * Turns each selected picture by degrees, keeping its rotation within 0 to 360, and writes it
     * to its media-store row.
     */
    public void rotate(float degrees) {
        for (MediaItem media : selection) {
            ImageItem item = (ImageItem) media;
            if (item.getMediaType() != 1) {
                // The first % keeps the value within -360 to 360, and adding 360 with a second %
                // moves it into 0 to 360: 0 - 90 gives -90, then 270. 270 + 90 gives 360, then 0.
                item.rotation = ((item.rotation + degrees) % 360F + 360F) % 360F;
                ContentValues values = new ContentValues();
                // The media-store value is whole degrees, so any fraction is dropped.
                values.put("orientation", (int) item.rotation);
                activity.getContentResolver().update(Uri.parse(item.contentUri), values, null, null);
            }
        }
        // Rebinding decodes the thumbnails again with the new rotation.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows every entry of PhotoMenuFactory; the chosen one runs on the selection.
     */
    void openActionSheet() {
        PhotoMenuFactory factory = new PhotoMenuFactory(this, activity);
        // The order of this array is the order of the sheet's entries.
        MenuItem[] items = { factory.detailsItem(), factory.moveItem(), factory.copyItem(), factory.favoriteItem(),
                factory.showOnMapItem(), factory.rotateLeftItem(), factory.rotateRightItem(), factory.setAsWallpaperItem(),
                factory.setAsItem(), factory.cropItem(), factory.editItem() };
        ActionSheetAdapter sheet = new ActionSheetAdapter(activity, items);
        // The sheet adapter also serves as the dialog's click listener.
        new AlertDialog.Builder(activity).setAdapter(sheet, sheet).show();
    }

    void showFullScreen(ImageItem item) {
        // The viewer is made visible before the item is set. A viewer that has not been laid out
        // yet keeps the item until its next layout.
        viewer.setVisibility(View.VISIBLE);
        viewer.setImageItem(item, true);
    }

    void closeFullScreen() {
        viewer.setVisibility(View.GONE);
    }
}
