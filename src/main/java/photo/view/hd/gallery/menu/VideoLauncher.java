/*
 * A Runnable that PathUtil.openVideo posts to the main activity's handler. When run, it asks the
 * system to view the item's content URI with its MIME type, and shows a short error toast if no
 * app can handle it.
 */
package photo.view.hd.gallery.menu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.model.ImageItem;

final class VideoLauncher implements Runnable {
    final ImageItem item;
    final Context context;

    VideoLauncher(ImageItem displayedImage, Context context) {
        this.item = displayedImage;
        this.context = context;
    }

    @Override
    public void run() {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(item.contentUri));
            // Sets the data again together with the type, so activity resolution matches on both.
            intent.setDataAndType(Uri.parse(item.contentUri), item.mimeType);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler activity is caught here; the user then sees the video_err
            // string.
            Toast.makeText(context, context.getResources().getString(R.string.video_err), Toast.LENGTH_SHORT).show();
        }
    }
}
