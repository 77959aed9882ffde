/*
 * Plays the intent's data Uri inside the movie_view layout through a VideoPlayerHelper that is
 * paused and resumed with the activity. MediaStore extras can set a screen orientation and decide
 * whether the activity ends when playback completes.
 */
package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.data.video.VideoPlayerBase;

public class VideoPlayerActivity extends Activity {
    private VideoPlayerBase player;
    /**
     * Read by VideoPlayerHelper on completion; true when the caller omits the extra.
     */
    boolean finishOnCompletion;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.movie_view);
        View rootView = findViewById(R.id.root);
        Intent intent = getIntent();
        player = new VideoPlayerHelper(this, rootView, this, intent.getData());
        if (intent.hasExtra(MediaStore.EXTRA_SCREEN_ORIENTATION)) {
            int orientation = intent.getIntExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // An orientation is requested only when it differs from the current request.
            if (orientation != getRequestedOrientation())
                setRequestedOrientation(orientation);
        }
        finishOnCompletion = intent.getBooleanExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
    }

    @Override
    public void onPause() {
        player.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        player.resume();
        super.onResume();
    }
}
