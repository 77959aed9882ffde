package photo.view.hd.gallery.data.source;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import photo.view.hd.gallery.menu.PathUtil;
import photo.view.hd.gallery.view.SlideShowView;

/**
 * The media store's pictures in turn, newest taken first, scaled to the screen.
 */
public class SlideShowDataSource implements SlideShowView.BitmapProvider {

    /**
     * Picture index modulo the picture count; null when there is none.
     */
    @Override
    public Bitmap loadBitmap(Context context, int index) {
        // Queried afresh on every call, so indices can point at different pictures once the store
        // changes.
        Cursor cursor = context.getContentResolver().query(ImageListSource.EXTERNAL_URI, new String[] { "_data" }, null,
                null, "datetaken DESC");
        if (cursor == null) {
            return null;
        }
        String path = null;
        // The count is checked first so the modulo never divides by zero. Index 7 over 5 pictures
        // gives position 2. A negative index fails moveToPosition and yields null.
        if (cursor.getCount() > 0 && cursor.moveToPosition(index % cursor.getCount())) {
            path = cursor.getString(0);
        }
        cursor.close();
        if (path == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        // Angle 0: the picture is not turned.
        return PathUtil.decodeScaled(path, 0F, screenSize);
    }
}
