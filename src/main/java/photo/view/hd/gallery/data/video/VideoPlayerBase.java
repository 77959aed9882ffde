package photo.view.hd.gallery.data.video;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import photo.view.hd.gallery.R;

/**
 * Plays a Uri in the VideoView of rootView, with a MediaController.
 */
public abstract class VideoPlayerBase {
    final VideoView videoView;
    /**
     * Milliseconds from getCurrentPosition; 0 until the first pause.
     */
    private int position;

    public VideoPlayerBase(View rootView, Context context, Uri uri) {
        videoView = (VideoView) rootView.findViewById(R.id.surface_view);
        videoView.setMediaController(new MediaController(context));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setVideoURI(uri);
    }

    /**
     * Pauses, keeping the position.
     */
    public void pause() {
        // Read before pausing, so resume continues from here.
        position = videoView.getCurrentPosition();
        videoView.pause();
    }

    /**
     * Goes on from the kept position.
     */
    public void resume() {
        // Without an earlier pause the position is 0, so playback starts from the beginning.
        videoView.seekTo(position);
        videoView.start();
    }

    /**
     * Called when playback has ended.
     */
    public abstract void onCompletion();
}
