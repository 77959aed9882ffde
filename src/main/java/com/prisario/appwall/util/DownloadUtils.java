package com.prisario.appwall.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.prisario.appwall.GiftEntity;

import java.io.File;

public class DownloadUtils {

	/**
	 * Where the downloaded copy of the picture at url lives: a file under external storage named
	 * from the url's hash.
	 */
	public static String getLocalPath(String url) {
		File dir = new File(Environment.getExternalStorageDirectory(), "appwall");
		// The name is the url's 32-bit hash in hex, at most 8 digits. For example, "a" hashes to
		// 97 and gives "61". Two urls can share a hash and so a file.
		return new File(dir, Integer.toHexString(url.hashCode())).getAbsolutePath();
	}

	/**
	 * Opens the entity's store page, its marketUrl or else the market page of its package, in a
	 * new task; false when no activity takes it.
	 */
	public static boolean openStore(Context context, GiftEntity entity) {
		String url = entity.getMarketUrl();
		if (url == null) {
			// This fallback is used only when the entity has no marketUrl.
			url = "market://details?id=" + entity.getPackageName();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets a non-activity Context start the store.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			// No installed app handles the url.
			return false;
		}
	}
}
