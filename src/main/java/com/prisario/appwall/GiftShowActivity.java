package com.prisario.appwall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prisario.appwall.image.ImageLoader;

/**
 * Shows a gift item's downloaded picture; a tap on it leads to the store.
 */
public class GiftShowActivity extends Activity {
	/**
	 * Handed on by GiftItem.startGiftShow just before it starts this screen.
	 */
	static GiftItem shownItem;

	GiftItem giftItem;
	/**
	 * The tip at the bottom; it starts visible.
	 */
	View bottomBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once at creation, so a later startGiftShow for another item leaves this screen as
		// it is.
		giftItem = shownItem;
		// Without an item or its downloaded picture there is nothing to show, so the screen closes
		// before any layout is set.
		if (giftItem == null || !giftItem.isDownloaded()) {
			finish();
			return;
		}
		setContentView(AppWallResources.LayoutResources.activity_gift_show);
		ImageView image = (ImageView) findViewById(AppWallResources.IdResources.gift_show_image);
		ImageLoader.loadImage(image, giftItem.getEntity().getPicturePath());
		image.setOnClickListener(new StoreClickListener(this));
		findViewById(AppWallResources.IdResources.gift_show_close).setOnClickListener(new CloseClickListener(this));
		findViewById(AppWallResources.IdResources.gift_show_tip_icon).setOnClickListener(new VisibilityToggleListener(this));
		bottomBar = findViewById(AppWallResources.IdResources.gift_show_tip);
	}
}
