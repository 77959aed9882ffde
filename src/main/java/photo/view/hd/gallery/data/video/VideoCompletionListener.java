package photo.view.hd.gallery.data.video;

import android.media.MediaPlayer;

/**
 * Hands the end of playback to the player.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerBase player;

    VideoCompletionListener(VideoPlayerBase player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The MediaPlayer is not passed on, so subclasses implement only the no-argument hook.
        player.onCompletion();
    }
}
