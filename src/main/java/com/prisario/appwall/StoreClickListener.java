/*
 * Store button on the gift show screen. While the bottom bar shows, a click only hides it.
 * Otherwise the click closes the screen, opens a store for the entity, toasts if none opened, and
 * records the click by package name.
 */
package com.prisario.appwall;

import android.view.View;
import android.widget.Toast;

import com.prisario.appwall.util.DownloadUtils;

/**
 * The click listener of go store.
 * 
 */
class StoreClickListener implements View.OnClickListener {

	final GiftShowActivity activity;

	StoreClickListener(GiftShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.bottomBar.getVisibility() == View.VISIBLE) {
			activity.bottomBar.setVisibility(View.GONE);
		} else {
			GiftEntity item = activity.giftItem.getEntity();
			activity.finish();
			final boolean hasLaunchedStore = DownloadUtils.openStore(activity, item);
			if (!hasLaunchedStore) {
				Toast.makeText(activity, "AppStore is not found!", Toast.LENGTH_SHORT).show();
			}
			AppWallStats.getInstance().recordClick(item.getPackageName());
		}
	}
}
