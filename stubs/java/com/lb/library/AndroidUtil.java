package com.lb.library;

import android.app.Activity;

/**
 * Stand-in for the maker's utility library, which cannot be had: only the call this project makes.
 */
public class AndroidUtil {

    /**
     * Ends the activity.
     */
    public static void end(Activity activity) {
        activity.finish();
    }
}
