/*
 * Runs on the UI thread for EditTask and starts the prepared editor intent, either directly or by
 * handing LaunchActivityTask to an interstitial ad call, which needs owner.owner.context to be a
 * MainActivity.
 */
package photo.view.hd.gallery.menu;

import android.content.Intent;

import java.util.Random;

import com.prisario.adv.AdManager;

import photo.view.hd.gallery.activity.MainActivity;

class AdThenLaunchTask implements Runnable {
    final EditTask owner;
    final Intent intent;

    AdThenLaunchTask(EditTask owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        Runnable launchTask = new LaunchActivityTask(this);
        // About half of the time an ad is shown before the editor is launched
        if (new Random().nextInt(2) == 0)
            AdManager.getInstance().showInterstitial((MainActivity) owner.owner.context, false, launchTask);
        else
            launchTask.run();
    }
}
