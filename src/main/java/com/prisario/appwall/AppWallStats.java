package com.prisario.appwall;

import java.util.HashMap;
import java.util.Map;

/**
 * Click counts of the gift entries, kept by package name for the life of the process.
 */
public class AppWallStats {
	/**
	 * Created eagerly with the class, so getInstance never returns null and needs no lock.
	 */
	private static final AppWallStats INSTANCE = new AppWallStats();
	private final Map<String, Integer> clickCounts = new HashMap<String, Integer>();

	public static AppWallStats getInstance() {
		return INSTANCE;
	}

	/**
	 * Sets the entity's count and keeps it under its package.
	 */
	public synchronized void setClickCount(GiftEntity entity, int count) {
		entity.setClickCount(count);
		// The count is stored under the entity's package name, so a later call for the same
		// package replaces it.
		clickCounts.put(entity.getPackageName(), count);
	}

	/**
	 * getClickCount is synchronized too, but the lock is reentrant, so the call holds.
	 */
	public synchronized void recordClick(String packageName) {
		// An unseen package counts from 0, so its first click stores 1.
		clickCounts.put(packageName, getClickCount(packageName) + 1);
	}

	public synchronized int getClickCount(String packageName) {
		Integer count = clickCounts.get(packageName);
		return count != null ? count : 0;
	}
}
