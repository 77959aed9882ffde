/*
 * Shows a gift picture in an ImageView from its local download, found through
 * DownloadUtils.getLocalPath, and falls back to the bundled default icon.
 */
package com.prisario.appwall.image;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.prisario.appwall.AppWallResources;
import com.prisario.appwall.util.DownloadUtils;

import java.io.File;

public class ImageLoader {

	/**
	 * Shows the downloaded copy of path, or gift_default_icon while there is none.
	 */
	public static void loadImage(ImageView view, String path) {
		// A null path skips the file lookup and goes straight to the default icon.
		File file = path == null ? null : new File(DownloadUtils.getLocalPath(path));
		if (file != null && file.exists()) {
			view.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
		} else {
			view.setImageResource(AppWallResources.DrawableResources.gift_default_icon);
		}
	}
}
