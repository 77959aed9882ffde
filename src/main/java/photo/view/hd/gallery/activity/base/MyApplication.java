package photo.view.hd.gallery.activity.base;

import android.app.Application;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.menu.CrashHandler;

/**
 * The gallery's Application: makes CrashHandler the default uncaught-exception handler, logging
 * under the app's folder.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init, so code running from here on can reach the Application.
        instance = this;
        // The app name names the folder the log goes under.
        CrashHandler.getInstance().init(getString(R.string.app_name));
    }
}
