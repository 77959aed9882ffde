/*
 * Client of the activity's media scanner connection. Once connected it resolves the path with
 * MediaPathResolver and asks the scanner to scan that location with the item's MIME type. When the
 * scan completes, or resolving fails, finishScanning dismisses the progress dialog, passes the
 * resulting Uri string and the extras to MainActivity.finishMediaScan, and disconnects.
 */
package photo.view.hd.gallery.activity;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;

import photo.view.hd.gallery.core.media.MediaPathResolver;
import photo.view.hd.gallery.data.source.ImageListSource;
import photo.view.hd.gallery.model.ImageItem;

class MainMediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    final MainActivity activity;
    final String path;
    final ImageItem item;
    final ProgressDialog progressDialog;
    final Bundle extras;

    MainMediaScanClient(MainActivity activity, String path, ImageItem item, ProgressDialog progressDialog, Bundle extras) {
        this.activity = activity;
        this.path = path;
        this.item = item;
        this.progressDialog = progressDialog;
        this.extras = extras;
    }

    @Override
    public void onMediaScannerConnected() {
        // Nothing is requested when the activity holds no scanner.
        if (activity.scanner != null) {
            try {
                String url = MediaPathResolver.resolve(activity, path, ImageListSource.EXTERNAL_URI);
                if (url != null)
                    activity.scanner.scanFile(url, item.mimeType);
                else
                    finishScanning("");
            } catch (Exception e) {
                // Any error while resolving or requesting the scan ends the flow like an
                // unresolved path, with an empty Uri string.
                finishScanning("");
            }
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // A file the scanner could not index gives no Uri.
        finishScanning(uri != null ? uri.toString() : "");
    }

    /**
     * Shared end step for both callbacks; the dialog is dismissed before the result is handed to
     * the activity, and the connection is closed last.
     */
    public void finishScanning(String uri) {
        progressDialog.dismiss();
        MainActivity.finishMediaScan(activity, extras, uri);
        if (activity.scanner != null) {
            activity.scanner.disconnect();
        }
    }
}
