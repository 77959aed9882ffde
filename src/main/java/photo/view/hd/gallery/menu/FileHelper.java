/*
 * Creates files or folders under one shared lock, and derives the name of a path's parent folder.
 */
package photo.view.hd.gallery.menu;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class FileHelper {
    private static final Object LOCK = new Object();

    /**
     * A name ending in the separator is made as a folder, and any other name as an empty file;
     * missing parent folders are created first. With overwriteIfExists false an existing entry is
     * left untouched; with true it is deleted and made again. Creation failures are only printed.
     */
    public static void createFile(String fileName, boolean overwriteIfExists) {
        synchronized (LOCK) {
            File file = new File(fileName);
            boolean isFolder = fileName.endsWith(File.separator);
            if (file.exists()) {
                if (!overwriteIfExists) {
                    return;
                } else {
                    file.delete();
                }
            }
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            try {
                if (isFolder) {
                    file.mkdir();
                } else {
                    file.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For "/sdcard/DCIM/a.jpg" this gives "DCIM". Null or empty input comes back unchanged, and a
     * path with no parent part gives null.
     */
    public static String getParentName(String fileName) {
        String parentName = fileName;
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName).getParentFile();
            if (file != null) {
                parentName = file.getName();
            } else {
                parentName = null;
            }
        }
        return parentName;
    }
}
