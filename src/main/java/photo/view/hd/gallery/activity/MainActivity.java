package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.model.ImageItem;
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
        // Startup work runs on its own thread, off the main thread.
        new MainStartupThread(this).start();
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Shows message as a toast of the given Toast duration, from any thread.
     */
    public void showMessage(String message, int duration) {
        // The handler belongs to the main thread, so toasts shown here land on the UI thread
        // whatever thread calls.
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
        // Same rule as isImageIntentType, for video/.
        return type != null && (type.startsWith("video/") || type.equals("*/*"));
    }

    /**
     * 120: PasteActivity chose a folder, so the selection is copied or moved there. 100:
     * CropActivity saved a picture, which is scanned into the media store.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK is dropped for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 120) {
            // A missing "operation" extra reads as -1. Selection mode ends and the view reloads
            // after execute returns.
            mainView.getFileOperator().execute(data.getIntExtra("operation", -1), mainView.getSelectedItems(), data.getStringExtra("path"));
            mainView.exitSelectionMode();
            mainView.refresh();
        } else if (requestCode == 100) {
            ImageItem item = new ImageItem();
            // The path of CropActivity's file Uri is the saved JPEG's file path.
            item.filePath = data.getData().getPath();
            item.mimeType = "image/jpeg";
            // Indeterminate and not cancelable; it is handed to the scan client together with the
            // item.
            ProgressDialog dialog = ProgressDialog.show(this, "", getText(R.string.loading_new), true, false);
            scanner = new MediaScannerConnection(this, new MainMediaScanClient(this, item.filePath, item, dialog, data.getExtras()));
            // connect binds to the scanner service, and the client is told once it is connected.
            scanner.connect();
        }
    }

    /**
     * The scan of a saved picture ended with uri: in pick mode it goes back to the caller with
     * extras, otherwise the main view shows it.
     */
    static void finishMediaScan(MainActivity activity, Bundle extras, String uri) {
        // In pick mode the saved picture is the answer to the caller; otherwise the list just
        // reloads.
        if (activity.isPickMode()) {
            Intent result = new Intent().setData(Uri.parse(uri));
            if (extras != null) {
                // The extras of CropActivity's result go back with the new Uri.
                result.putExtras(extras);
            }
            activity.setResult(RESULT_OK, result);
            // Finishing is posted so it runs on the main thread whatever thread calls this.
            activity.handler.post(new MainFinishRunnable(activity));
        } else {
            activity.mainView.refresh();
        }
    }
}
