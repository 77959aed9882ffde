/*
 * Player bound to the video activity: when playback completes it ends that activity only if
 * finishOnCompletion is set, and otherwise does nothing.
 */
package photo.view.hd.gallery.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lb.library.AndroidUtil;

import photo.view.hd.gallery.data.video.VideoPlayerBase;

class VideoPlayerHelper extends VideoPlayerBase {
    final VideoPlayerActivity activity;

    VideoPlayerHelper(VideoPlayerActivity activity, View rootView, Context context, Uri uri) {
        super(rootView, context, uri);
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        if (activity.finishOnCompletion) {
            AndroidUtil.end(activity);
        }
    }
}
