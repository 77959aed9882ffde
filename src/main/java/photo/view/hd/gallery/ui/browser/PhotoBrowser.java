package photo.view.hd.gallery.ui.browser;

import android.content.Intent;
import android.graphics.Color;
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
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;
import photo.view.hd.gallery.view.ImageViewTouchBase;

/**
 * The main view: a title line over a grid of thumbnails, and the full-screen viewer on top. Its
 * setters may be called off the main thread; they reach the views through the activity's
 * handler.
 */
public class PhotoBrowser extends FrameLayout {
    final MainActivity activity;
    final TextView titleView;
    final GridView grid;
    final BrowserAdapter adapter;
    final ImageViewTouchBase viewer;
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
        titleView.setVisibility(View.GONE);
        content.addView(titleView);
        grid = new GridView(activity);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(DensityUtil.dpToPx(BrowserAdapter.THUMBNAIL_DP));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new BrowserAdapter(this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new BrowserItemClickListener(this));
        content.addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F));
        addView(content);
        viewer = new ImageViewTouchBase(activity);
        viewer.setBackgroundColor(Color.BLACK);
        viewer.setVisibility(View.GONE);
        viewer.setOnTouchListener(new ViewerGestures(this));
        addView(viewer);
    }

    /**
     * Loads the source's items on the calling thread and shows them.
     */
    public void setDataSource(ImageListSource dataSource) {
        this.dataSource = dataSource;
        ArrayList<MediaItem> items = dataSource.loadItems();
        activity.getHandler().post(new ItemsUpdateTask(this, items));
    }

    /**
     * Reloads the items from the data source.
     */
    public void refresh() {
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
        if (slideshow) {
            activity.startActivity(new Intent(activity, SlideShowActivity.class));
        }
    }

    void showFullScreen(ImageItem item) {
        viewer.setVisibility(View.VISIBLE);
        viewer.setImageItem(item, true);
    }

    void closeFullScreen() {
        viewer.setVisibility(View.GONE);
    }
}
