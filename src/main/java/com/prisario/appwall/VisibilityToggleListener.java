package com.prisario.appwall;

import android.view.View;

/**
 * Toggles the visibility of the gift show screen's bottom bar.
 * 
 */
class VisibilityToggleListener implements View.OnClickListener {

	final GiftShowActivity activity;

	VisibilityToggleListener(GiftShowActivity activity) {
		this.activity = activity;
	}

	/**
	 * The first tap on the screen flips the bottom bar; nothing else here reads its state.
	 */
	@Override
	public void onClick(View v) {
		if (activity.bottomBar.getVisibility() == View.VISIBLE) {
			activity.bottomBar.setVisibility(View.GONE);
		} else {
			activity.bottomBar.setVisibility(View.VISIBLE);
		}
	}
}
