package photo.view.hd.gallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.lb.library.AndroidUtil;

import java.io.File;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.menu.PathUtil;
import photo.view.hd.gallery.view.CropHighlightView;
import photo.view.hd.gallery.view.CropImageView;

/**
 * Crops the intent's picture (com.android.camera.action.CROP): extras aspectX and aspectY fix the
 * box's shape, circleCrop (when present) makes it round and noFaceDetection skips looking for
 * faces. Apply saves the box as a new JPEG beside the original and returns its file Uri.
 */
public class CropActivity extends Activity {
    Bitmap bitmap;
    CropImageView cropImageView;
    final Handler handler = new Handler();
    FaceDetectRunnable faceDetect;
    boolean circleCrop;
    int aspectX;
    int aspectY;
    boolean faceDetectEnabled = true;
    boolean multiFace;
    CropHighlightView activeHighlight;
    /**
     * The picture's file, set by CropLoadRunnable.
     */
    String sourcePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropImageView = (CropImageView) findViewById(R.id.crop_image);
        findViewById(R.id.crop_apply).setOnClickListener(new CropApplyListener(this));
        findViewById(R.id.crop_cancel).setOnClickListener(new CropCancelListener(this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys read as 0.
            aspectX = extras.getInt("aspectX");
            aspectY = extras.getInt("aspectY");
            // Only the key's presence counts, so circleCrop=false still makes the box round.
            circleCrop = extras.containsKey("circleCrop");
            // A missing key reads as false, so detection stays on. Without any extras it stays on
            // through the field's default.
            faceDetectEnabled = !extras.getBoolean("noFaceDetection");
        }
        // Built before the load thread starts, so it exists before any result is posted back.
        faceDetect = new FaceDetectRunnable(this);
        // Decoding runs off the main thread, and the view stays empty until the result is posted
        // back.
        new Thread(new CropLoadRunnable(this)).start();
    }

    /**
     * Shows the loaded picture, then finds the crop boxes off the main thread; a picture that
     * could not be read ends the screen.
     */
    static void updateBitmap(CropActivity activity, Bitmap bitmap) {
        // null means the picture could not be resolved or decoded.
        if (bitmap == null) {
            AndroidUtil.end(activity);
            return;
        }
        // applyCrop cuts from this bitmap: the RGB_565 copy sampled to the screen, not the
        // original file.
        activity.bitmap = bitmap;
        activity.cropImageView.setBitmap(bitmap, true);
        new Thread(new CropSyncRunnable(activity)).start();
    }

    /**
     * Saves the focused box and returns the new file's Uri; nothing happens while no box has
     * focus.
     */
    void applyCrop() {
        CropHighlightView focused = null;
        // When several boxes are focused, the last one wins.
        for (CropHighlightView highlight : cropImageView.highlights) {
            if (highlight.isFocused()) {
                focused = highlight;
            }
        }
        if (focused == null) {
            return;
        }
        Rect rect = focused.getCropRect();
        // The crop has the screen-sampled bitmap's resolution, not the file's. createBitmap throws
        // IllegalArgumentException if the rect leaves the bitmap.
        File file = PathUtil.saveJpegBeside(sourcePath, Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()));
        if (file == null) {
            // A failed save leaves the screen open with no result set.
            return;
        }
        // The caller gets a file Uri of the new JPEG.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AndroidUtil.end(this);
    }
}
