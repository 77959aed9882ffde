/*
 * Serves the media store's images and video collections from one in-memory SQLite table, telling
 * the two apart by media_type 1 and 3. where and args put that filter, and the row id for a
 * single-row Uri, ahead of the caller's selection and arguments. scan_file looks a file up by path
 * and adds its row the first time it is seen.
 */
package mediaprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for the device's media store provider (authority "media"), which Robolectric lacks.
 * The start and the tests register it; the app does not. One SQLite table holds the files; the
 * images and video collections are its rows of media_type 1 and 3. Only what the gallery uses:
 * query, insert, update and delete on a collection or one of its rows, and call("scan_file").
 */
public class MediaStoreProvider extends ContentProvider {
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final int VIDEOS = 3;
    private static final int VIDEO_ID = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only the external images and video collections and their rows match here; the real media
        // store also answers audio, files and internal-volume URIs, which here end in
        // IllegalArgumentException.
        MATCHER.addURI("media", "external/images/media", IMAGES);
        MATCHER.addURI("media", "external/images/media/#", IMAGE_ID);
        MATCHER.addURI("media", "external/video/media", VIDEOS);
        MATCHER.addURI("media", "external/video/media/#", VIDEO_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new FilesDatabase(getContext());
        return true;
    }

    /**
     * The rows that uri names: the selection narrowed to its collection, and to its row.
     */
    private static String where(Uri uri, String selection) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String where = match == IMAGE_ID || match == VIDEO_ID ? "media_type=? AND _id=?" : "media_type=?";
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    /**
     * The values of where's parameters, followed by the caller's.
     */
    private static String[] args(Uri uri, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        String[] own = match == IMAGE_ID || match == VIDEO_ID
                ? new String[] { match == IMAGE_ID ? "1" : "3", String.valueOf(ContentUris.parseId(uri)) }
                : new String[] { match == IMAGES ? "1" : "3" };
        if (selectionArgs == null) {
            return own;
        }
        String[] all = new String[own.length + selectionArgs.length];
        System.arraycopy(own, 0, all, 0, own.length);
        System.arraycopy(selectionArgs, 0, all, own.length, selectionArgs.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        if (match != IMAGES && match != VIDEOS) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        ContentValues row = new ContentValues(values);
        row.put("media_type", match == IMAGES ? 1 : 3);
        long id = helper.getWritableDatabase().insert("files", null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update("files", values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("files", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, while the real media store returns a MIME type for its
        // collection and row URIs.
        return null;
    }

    /**
     * "scan_file": finds or adds the row of the file at arg and returns its Uri under
     * Intent.EXTRA_STREAM; no Uri for a file that is not a picture or a video.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if ("scan_file".equals(method)) {
            result.putParcelable(Intent.EXTRA_STREAM, scan(new File(arg)));
        }
        return result;
    }

    private Uri scan(File file) {
        String mimeType = mimeTypeOf(file.getName());
        if (mimeType == null || !file.isFile()) {
            return null;
        }
        Uri collection = mimeType.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = query(collection, new String[] { "_id" }, "_data=?", new String[] { file.getAbsolutePath() }, null);
        try {
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        String name = file.getName();
        String folder = file.getParent();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("title", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("mime_type", mimeType);
        values.put("_size", file.length());
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        values.put("bucket_id", folder.toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", new File(folder).getName());
        if (mimeType.startsWith("image/")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            values.put("width", bounds.outWidth);
            values.put("height", bounds.outHeight);
        }
        return insert(collection, values);
    }

    /**
     * MimeTypeMap knows no extensions under Robolectric, so the few the gallery shows are mapped
     * here.
     */
    static String mimeTypeOf(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (extension.equals("jpg") || extension.equals("jpeg")) {
            return "image/jpeg";
        } else if (extension.equals("png") || extension.equals("gif") || extension.equals("webp") || extension.equals("bmp")) {
            return "image/" + extension;
        } else if (extension.equals("mp4")) {
            return "video/mp4";
        } else if (extension.equals("3gp")) {
            return "video/3gpp";
        } else if (extension.equals("webm")) {
            return "video/webm";
        }
        return null;
    }

    static class FilesDatabase extends SQLiteOpenHelper {
        FilesDatabase(android.content.Context context) {
            // A null name keeps the database in memory, so its rows last only while this helper's
            // database is open, unlike the device's media store, which keeps them on disk.
            super(context, null, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, width INTEGER, height INTEGER,"
                    + " orientation INTEGER DEFAULT 0, latitude REAL, longitude REAL, datetaken INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
