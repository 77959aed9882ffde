/*
 * Background startup thread that picks what the main view shows from the launching intent. Pick
 * mode builds an ImageListSource filtered by the intent's resolved MIME type and shows a pick
 * prompt; view mode builds a UriDataSource for the intent's data Uri, titles the view with its
 * path and controls the slideshow; any other launch shows the full image list. A loading message
 * comes first whenever the cache is not ready.
 */
package photo.view.hd.gallery.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cooliris.cache.CacheService;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.data.source.ImageListSource;
import photo.view.hd.gallery.data.source.UriDataSource;
import photo.view.hd.gallery.menu.PathUtil;

class MainStartupThread extends Thread {
    final MainActivity activity;

    MainStartupThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When the cache is not ready, a loading message is shown first.
        if (!CacheService.isCacheReady(false)) {
            activity.showMessage(activity.getResources().getString(R.string.loading_new), Toast.LENGTH_LONG);
        }

        ImageListSource imageListSource = new ImageListSource(activity);
        // View mode takes precedence when both modes report true.
        if (activity.isPickMode() || activity.isViewMode()) {
            if (!activity.isViewMode()) {
                // Show images for picking and intent starting.
                Intent intent = activity.getIntent();
                // Without an intent, pick mode leaves the main view with no data source.
                if (intent != null) {
                    String type = intent.resolveType(activity);
                    boolean includeImages = MainActivity.isImageIntentType(activity, type);
                    // Both flags are negations: the first is true when the type is not an image
                    // type, the second when the activity does not accept the type.
                    imageListSource.configure(!includeImages, !activity.acceptsType(type));
                    activity.mainView.setDataSource(imageListSource);
                    // Show a message asking the user to select what they wish to view.
                    activity.mainView.setShowTitle(true);
                    activity.showMessage(activity.getResources().getString(R.string.pick_prompt), Toast.LENGTH_LONG);
                }
            } else {
                // Show a single image.
                Uri dataUri = activity.getIntent().getData();
                boolean viewSlideshow = activity.getIntent().getBooleanExtra("slideshow", false);
                UriDataSource uriSource = new UriDataSource(activity, dataUri.toString(), viewSlideshow);

                activity.mainView.setDataSource(uriSource);
                activity.mainView.setTitle(true, PathUtil.fromUri(dataUri));
                // A single item always turns the slideshow off, even when requested; with more
                // items a slideshow starts only when the slideshow extra is true, and otherwise
                // the slideshow setting is left untouched.
                if (uriSource.isSingleItem()) {
                    activity.mainView.setSlideshow(false);
                } else {
                    if (viewSlideshow) {
                        activity.mainView.setSlideshow(true);
                        activity.mainView.startSlideshow();
                    }
                }
            }
        } else {
            // Show all the images.
            activity.mainView.setDataSource(imageListSource);
        }
    }
}
