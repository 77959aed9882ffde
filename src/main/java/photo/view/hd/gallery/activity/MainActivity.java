package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;

import photo.view.hd.gallery.ui.browser.PhotoBrowser;

/**
 * The launcher screen: the main view over the media store, also for picking and viewing.
 */
public class MainActivity extends Activity {
    public PhotoBrowser mainView;
    MediaScannerConnection scanner;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainView = new PhotoBrowser(this);
        setContentView(mainView);
        new MainStartupThread(this).start();
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Shows message as a toast from any thread; duration 1 is a long toast.
     */
    public void showMessage(String message, int duration) {
        handler.post(new MainToastRunnable(this, message, duration));
    }

    /**
     * Started to pick a picture or video (PICK or GET_CONTENT).
     */
    public boolean isPickMode() {
        String action = getIntent().getAction();
        return Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action);
    }

    public boolean isViewMode() {
        return Intent.ACTION_VIEW.equals(getIntent().getAction());
    }

    /**
     * Whether the type admits pictures: image/* or any type.
     */
    public static boolean isImageIntentType(Context context, String type) {
        return type != null && (type.startsWith("image/") || type.equals("*/*"));
    }

    /**
     * Whether the type admits videos: video/* or any type.
     */
    public boolean acceptsType(String type) {
        return type != null && (type.startsWith("video/") || type.equals("*/*"));
    }
}
