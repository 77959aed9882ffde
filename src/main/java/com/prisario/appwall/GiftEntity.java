/*
 * Plain data holder for one app on the gift wall, with getters and setters over text fields,
 * paths, a package name, a market URL, click and install flags and counters. Identity rests on the
 * package name alone. Because equals and hashCode compare only packageName, two entries for the
 * same package match in indexOf or hash sets even if every other field differs.
 */
package com.prisario.appwall;

/**
 * An app entry shown in the gift wall.
 * 
 */
public class GiftEntity {
	private String id;
	private String title;
	private String details;
	private String iconPath;// 图标
	private String iconName;
	private String picturePath;// 大图路径
	private String packageName;// 包名
	private String marketUrl;
	/**
	 * Drives the row badge in GiftAdapter: false shows it, true hides it.
	 */
	private boolean clicked;// 点击过
	private boolean installed;// 是否已安装
	/**
	 * GiftItem.markReported passes this value plus one to AppWallStats.
	 */
	private int clickCount;// 点击次数
	private int priority;
	/**设置 新 标识*/
	private boolean isNew;

	public GiftEntity() {

	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getMarketUrl() {
		return marketUrl;
	}

	public void setMarketUrl(String marketUrl) {
		this.marketUrl = marketUrl;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	public boolean isInstalled() {
		return installed;
	}

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public int getClickCount() {
		return clickCount;
	}

	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	public boolean isNew() {
		return isNew;
	}
	
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so a subclass instance never equals a GiftEntity, even with the
		// same package name.
		if (getClass() != obj.getClass()) {
			return false;
		}
		GiftEntity other = (GiftEntity) obj;
		// Two null package names count as equal, matching hashCode's 0 for null.
		if (packageName == null) {
			if (other.packageName != null) {
				return false;
			}
		} else if (!packageName.equals(other.packageName)) {
			return false;
		}
		return true;
	}

	/**
	 * From the package name alone, as equals.
	 */
	@Override
	public int hashCode() {
		return packageName == null ? 0 : packageName.hashCode();
	}

	@Override
	public String toString() {
		// Leaves out clickCount, priority and isNew, and prints clicked and installed as
		// hasClicked and hasInstalled.
		return "GiftEntity [id=" + id + ", title=" + title + ", details=" + details + ", iconPath=" + iconPath + ", iconName=" + iconName + ", picturePath="
				+ picturePath + ", packageName=" + packageName + ", marketUrl=" + marketUrl + ", hasClicked=" + clicked + ", hasInstalled=" + installed + "]";
	}
}
