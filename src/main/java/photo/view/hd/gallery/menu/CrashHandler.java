/*
 * Installs itself as the process-wide handler for uncaught exceptions. When one arrives, it writes
 * a text report to a per-app "error" folder on external storage and then ends the process. The
 * report holds the time, the device model and the stack trace. init must run first: it stores the
 * previous default handler and fixes the log folder, and both uncaughtException and saveCrashLog
 * read these. Reports are created through FileHelper and their streams are closed with IoUtils.
 */
package photo.view.hd.gallery.menu;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Eagerly created single instance; the private constructor keeps it the only one.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String logDir;

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * For name "Gallery" the log folder becomes <external storage>/Gallery/error/ with a trailing
     * separator, so saveCrashLog can append file names directly.
     */
    public void init(String name) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        logDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + name + File.separator + "error"
                + File.separator;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // saveCrashLog returns true for every non-null throwable, so the earlier default handler
        // is reached only when ex is null. In every other case the process is killed right after
        // the report is written.
        if (!saveCrashLog(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    private boolean saveCrashLog(Throwable ex) {
        if (ex != null) {
            StringBuffer buf = new StringBuffer();
            // The timestamp is precise to the second and is used both inside the report and in the
            // file name. A second crash within the same second therefore replaces the first file,
            // since writeToFile recreates it.
            String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",
                    Locale.getDefault()).format(new Date(System
                    .currentTimeMillis()));
            buf.append("Time: " + time).append("\n");
            buf.append("Phone :" + Build.MODEL).append("\n");
            buf.append("Exception: " + getStackTrace(ex));

            String fileName = "crash-" + time + ".txt";
            writeToFile(buf.toString(), logDir + fileName);

            return true;
        }
        return false;
    }

    /**
     * Prints the trace of ex, then the trace of each cause down the chain, all into one string. It
     * returns null if printing fails, and the report then shows "null".
     */
    private String getStackTrace(Throwable ex) {
        PrintWriter printWriter = null;
        StringWriter stringWriter = null;
        String strException = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            Throwable t = ex.getCause();
            while (t != null) {
                t.printStackTrace(printWriter);
                t = t.getCause();
            }
            strException = stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(printWriter);
            IoUtils.close(stringWriter);
        }
        return strException;
    }

    private void writeToFile(String data, String fileName) {
        // Deletes any file of that name and creates missing folders first, so the append-mode
        // stream below starts on an empty file. Any write error is swallowed and that report is
        // lost.
        FileHelper.createFile(fileName, true);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName, true);
            fos.write(data.getBytes());
            fos.flush();
        } catch (Exception e) {

        } finally {
            IoUtils.close(fos);
        }
    }
}
