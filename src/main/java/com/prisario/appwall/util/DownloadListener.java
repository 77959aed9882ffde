package com.prisario.appwall.util;

/**
 * Told of a gift item's download, report and activation.
 */
public interface DownloadListener {

	/**
	 * Each callback names one outcome: a download either succeeds or fails.
	 */
	void onDownloadSuccess();

	void onDownloadFailed();

	void onReported();

	void onActivated();
}
