/*
 * Click handler that closes the given GiftShowActivity via finish, whatever view was clicked.
 */
package com.prisario.appwall;

import android.view.View;

/**
 * Closes the gift show screen.
 * 
 */
class CloseClickListener implements View.OnClickListener {

	final GiftShowActivity activity;

	CloseClickListener(GiftShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
