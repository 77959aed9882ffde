package com.prisario.adv;

import android.app.Activity;

/**
 * Stand-in for the ad service, which is not rebuilt: it shows no ad.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows no interstitial and runs afterAd at once.
     */
    public void showInterstitial(Activity activity, boolean force, Runnable afterAd) {
        afterAd.run();
    }
}
