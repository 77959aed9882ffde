/*
 * Loads one picture scaled to the screen and lets the user turn or mirror it any number of times,
 * then saves the edited pixels as a new JPEG. Each rotate or flip replaces photo with a
 * transformed copy, so the edits build on each other. Save writes whatever photo holds at that
 * moment.
 */
package com.prisario.photoeditor.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.prisario.photoeditor.PhotoEditorResourceIds;

import java.io.File;

import photo.view.hd.gallery.menu.PathUtil;

/**
 * Edits the picture at the "imageUrl" extra, shown turned by "rotain_angle" degrees: rotate turns it
 * a quarter, flip turns it upside down, save writes it as a new JPEG beside the original.
 */
public class PhotoEditorActivity extends Activity implements View.OnClickListener {
    /**
     * The source file path from the intent; save places the new JPEG beside it.
     */
    private String path;
    private Bitmap photo;
    private ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("imageUrl");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The longer screen side is the size limit, so a 1080x1920 screen passes 1920; a missing
        // extra skips decoding and leaves photo null.
        photo = path == null ? null
                : PathUtil.decodeScaled(path, getIntent().getIntExtra("rotain_angle", 0), Math.max(metrics.widthPixels, metrics.heightPixels));
        // A missing path and a failed decode both end here, before any layout is set.
        if (photo == null) {
            Toast.makeText(this, PhotoEditorResourceIds.PhotoEditorStringIds.photoeditor_loading_failure, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(PhotoEditorResourceIds.PhotoEditorLayoutIds.photoeditor_main);
        photoView = (ImageView) findViewById(PhotoEditorResourceIds.ViewIds.photo_view);
        photoView.setImageBitmap(photo);
        findViewById(PhotoEditorResourceIds.ViewIds.rotate_button).setOnClickListener(this);
        findViewById(PhotoEditorResourceIds.ViewIds.flip_button).setOnClickListener(this);
        findViewById(PhotoEditorResourceIds.ViewIds.save_button).setOnClickListener(this);
        findViewById(PhotoEditorResourceIds.ViewIds.cancel_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts as the identity; only rotate and flip reach createBitmap below, since save and
        // cancel return first.
        Matrix matrix = new Matrix();
        switch (v.getId()) {
            case PhotoEditorResourceIds.ViewIds.rotate_button:
                matrix.setRotate(90F);
                break;
            case PhotoEditorResourceIds.ViewIds.flip_button:
                // Negates y, which mirrors the picture top to bottom rather than rotating it 180
                // degrees.
                matrix.setScale(1F, -1F);
                break;
            case PhotoEditorResourceIds.ViewIds.save_button:
                save();
                return;
            // Cancel and any other click end the screen without saving.
            default:
                finish();
                return;
        }
        // A 90 degree turn makes a 400x300 bitmap 300x400; filtering is on for smoother edges.
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        photoView.setImageBitmap(photo);
    }

    /**
     * Writes the picture as a new JPEG beside the original and scans it into the media store.
     */
    private void save() {
        File file = PathUtil.saveJpegBeside(path, photo);
        if (file == null) {
            Toast.makeText(this, PhotoEditorResourceIds.PhotoEditorStringIds.photoeditor_saving_failure, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, new String[] { "image/jpeg" }, null);
        Toast.makeText(this, PhotoEditorResourceIds.PhotoEditorStringIds.photoeditor_saved, Toast.LENGTH_SHORT).show();
    }
}
