/*
 * Helpers for media files: decoding and scaling bitmaps, copying files and probing folders,
 * writing JPEGs, hashing strings, and null-aware UTF strings on data streams. It also moves an
 * ImageItem's file and media-store row, and opens videos. relocateFile and relocateMediaRecord
 * work as a pair: the first moves the bytes, and the second inserts a row pointing at the new
 * path, with dates read from the moved file. openVideo hands the launch to VideoLauncher on the
 * activity's handler.
 */
package photo.view.hd.gallery.menu;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.model.ImageItem;

public class PathUtil {
    /**
     * The context must be a MainActivity; the launch runs later on its handler rather than inside
     * this call.
     */
    public static void openVideo(Context context, ImageItem displayedImage) {
        ((MainActivity) context).getHandler().post(new VideoLauncher(displayedImage, context));
    }

    /**
     * The title for an opened URI: a file URI gives its path, any other URI its whole text.
     */
    public static String fromUri(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    /**
     * The picture at path, sampled down while decoding, turned by rotation degrees and scaled
     * so that its longer side is at most maxSize; null when it cannot be read.
     */
    public static Bitmap decodeScaled(String path, float rotation, int maxSize) {
        // A missing file is not opened at all: under Robolectric the open would create it.
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, which set the sample size for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Integer division of the longer side by maxSize: 4000×3000 with maxSize 1000 gives 4,
        // while a longer side of 1500 gives 1, meaning no sampling.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / maxSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Multiples of 360 skip the extra bitmap. For other angles, createBitmap sizes the result
        // to the rotated bounds, so 90° swaps width and height.
        if (rotation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Sampling alone can leave the longer side above maxSize, so the exact scale is applied
        // last.
        return scaleBitmap(bitmap, maxSize);
    }

    /**
     * Null is stored as an empty string and readString maps it back to null, so an empty string
     * also reads back as null.
     */
    public static final void writeString(final DataOutputStream out, final String s) throws IOException {
        if (s == null) {
            out.writeUTF("");
        } else {
            out.writeUTF(s);
        }
    }

    public static final String readString(final DataInputStream in) throws IOException {
        final String s = in.readUTF();
        return s.length() == 0 ? null : s;
    }

    /**
     * Scales down so the longer side equals maxSize, keeping the aspect ratio with truncating
     * integer math; 3000×2000 at 1000 gives 1000×666. An image already within maxSize is returned
     * as the same object and never enlarged. A square image takes the height branch.
     */
    public static final Bitmap scaleBitmap(final Bitmap bitmap, final int maxSize) {
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();

        int scaledWidth;
        int scaledHeight;
        boolean scaleNeeded = false;

        if (bitmapWidth > bitmapHeight) {
            scaledWidth = maxSize;
            if (bitmapWidth > scaledWidth) {
                scaledHeight = (scaledWidth * bitmapHeight) / bitmapWidth;
                scaleNeeded = true;
            } else {
                scaledHeight = bitmapHeight;
            }
        } else {
            scaledHeight = maxSize;
            if (bitmapHeight > scaledHeight) {
                scaledWidth = (scaledHeight * bitmapWidth) / bitmapHeight;
                scaleNeeded = true;
            } else {
                scaledWidth = bitmapWidth;
            }
        }

        if (scaleNeeded)
            return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        else
            return bitmap;
    }

    /**
     * Filled on the first non-empty call to crc64 and reused after that.
     */
    private static boolean crcReady = false;
    private static long[] crcTable = new long[256];

    /**
     * Null and empty strings hash to 0. Otherwise the register starts with all bits set and folds
     * in one character per table step.
     */
    public static final long crc64(String s) {
        if (s == null || s.length() == 0)
            return 0;

        if (!crcReady) {
            for (int i = 0; i < 256; i++) {
                long v = i;
                for (int j = 0; j < 8; j++) {
                    if ((v & 1) != 0)
                        v = (v >> 1) ^ 0x95AC9329AC4BC9B5L;
                    else
                        v = v >> 1;
                }
                crcTable[i] = v;
            }
            crcReady = true;
        }

        final int stringLength = s.length();
        long crc = 0xFFFFFFFFFFFFFFFFL;

        for (int i = 0; i < stringLength; i++) {
            final char c = s.charAt(i);
            // The low 8 bits of the register XOR the character pick a table entry, which is XORed
            // with the register shifted right by one byte.
            crc = crcTable[((int) crc ^ c) & 0xFF] ^ (crc >> 8);
        }
        return crc;
    }

    public static String getParentSegment(final Uri uri) {
        String result = "";
        final List<String> list = uri.getPathSegments();
        if (list.size() > 1)
            result = list.get(list.size() - 2);
        if (result == null)
            result = "";
        return result;
    }


    /**
     * Copies in 1 KB chunks, truncating dest if it exists. Any IOException yields false, and both
     * streams are closed in every case.
     */
    public static boolean copyFile(File src, File dest) {
        boolean result = true;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return result;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDirWritable(String path) {
        // The probe file is named after the current time in milliseconds, so it seldom clashes
        // with an existing name.
        File file = new File(path, System.currentTimeMillis() + ".txt");
        boolean writable = false;
        try {
            if (file.exists()) {
                writable = file.delete();
            } else {
                writable = true;
            }
            if (writable) {
                if (file.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(1);
                    fos.flush();
                    fos.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The result is whether this final delete succeeds, overriding the earlier value; a
            // probe that was made and then removed counts as writable.
            writable = file.delete();
        }

        return writable;
    }

    /**
     * Writes bitmap as a new JPEG beside the file at path, named after it and the current time;
     * null when it cannot be written.
     */
    public static File saveJpegBeside(String path, Bitmap bitmap) {
        File source = new File(path);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // For "a.b.jpg" the new name is "a.b_<millis>.jpg". A name starting with its only dot,
        // like ".x", keeps its whole text because dot is then 0.
        File file = new File(source.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes a JPEG at quality 90. The file is returned once compress returns, and the
            // stream is closed in finally.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * True for an existing directory that isDirWritable accepts.
     */
    public static boolean isUsableVolume(String path) {
        return new File(path).isDirectory() && isDirWritable(path);
    }

    /**
     * Copies photo's file into destPath under the same name, and deletes the source only after a
     * successful copy when asked to. A null photo counts as success. A destination equal to the
     * source returns false without copying.
     */
    public static boolean relocateFile(ImageItem photo, String destPath, boolean deleteOldFile) {
        if (photo == null) {
            return true;
        }

        boolean success = true;

        File srcFile = new File(photo.filePath);
        File destFile = new File(destPath, srcFile.getName());

        if (srcFile.equals(destFile)) {
            success = false;
        } else {
            // Locking on File.class makes concurrent calls create folders and the empty target one
            // at a time.
            synchronized (File.class) {
                if (!destFile.getParentFile().exists()) {
                    destFile.getParentFile().mkdirs();
                }
                try {
                    destFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (PathUtil.copyFile(srcFile, destFile)) {
                if (deleteOldFile) {
                    srcFile.delete();
                }
            } else {
                success = false;
            }
        }
        return success;
    }

    /**
     * Clones the media-store row of photo into a new row for the moved file, and returns a copy of
     * photo that points at it. It expects relocateFile to have run already, since the dates come
     * from the file at the destination.
     */
    public static ImageItem relocateMediaRecord(ContentResolver cr, ImageItem photo, String destPath, boolean deleteOldRecord) {
        Uri uri = Uri.parse(photo.contentUri);
        Cursor cursor = cr.query(uri, null, null, null, null);
        ContentValues cv = new ContentValues();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Every column is copied as a string; with several rows, the last row's values
                // win.
                for (int id = 0; id < cursor.getColumnCount(); id++) {
                    cv.put(cursor.getColumnName(id), cursor.getString(id));
                }
            }

            cursor.close();
        }

        // Dropping _id lets the provider assign a new id. The bucket fields are set for the
        // destination folder, with the id taken as the hash of the lower-cased path.
        cv.remove("_id");
        cv.put("bucket_display_name", new File(destPath).getName());
        cv.put("bucket_id", Integer.valueOf(destPath.toLowerCase().hashCode()));

        // All dates below come from this file; File.lastModified gives 0 if it does not exist.
        File destFile = new File(destPath, new File(photo.filePath).getName());

        cv.put("_data", destFile.getAbsolutePath());

        // set timestamp
        cv.put("date_modified", Long.valueOf(destFile.lastModified()));
        cv.put("date_added", Long.valueOf(destFile.lastModified()));
        cv.put("datetaken", Long.valueOf(destFile.lastModified()));

        // media type 1 is video
        Uri insertUri = cr.insert(
                photo.getMediaType() != 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);

        // Starts from a copy of photo and repoints every URI at the new row. If the insert failed,
        // the id is -1 and the URIs are null.
        ImageItem newPhoto = new ImageItem(photo);
        newPhoto.contentUri = insertUri != null ? insertUri.toString() : null;
        newPhoto.thumbnailUri = newPhoto.contentUri;
        newPhoto.previewUri = newPhoto.contentUri;
        newPhoto.smallThumbnailUri = newPhoto.contentUri;
        newPhoto.filePath = destFile.getAbsolutePath();
        newPhoto.id = insertUri != null ? ContentUris.parseId(insertUri) : -1L;
        newPhoto.dateModified = destFile.lastModified();
        newPhoto.dateAdded = destFile.lastModified();
        newPhoto.dateTaken = destFile.lastModified();

        if (deleteOldRecord && insertUri != null) {
            // The old row is removed only once the new one is in.
            cr.delete(uri, null, null);
        }

        return newPhoto;
    }
}
