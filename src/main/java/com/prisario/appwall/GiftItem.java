/*
 * Wraps a GiftEntity with display state: whether its big picture is on disk, whether it was
 * reported, and an optional DownloadListener told of changes. Download state is read from disk at
 * construction and by refreshDownloaded, or set by setDownloaded, which also fires the listener.
 * startGiftShow opens GiftShowActivity only once downloaded.
 */
package com.prisario.appwall;

import android.content.Context;
import android.content.Intent;

import com.prisario.appwall.util.DownloadListener;
import com.prisario.appwall.util.DownloadUtils;

import java.io.File;

/**
 * The sdk data container.
 * 
 */
public class GiftItem {

    private GiftEntity entity;
    private boolean downloaded;
    private boolean reported;
    private DownloadListener callback;
    private boolean active = true;

    public GiftItem() {
    }

    /**
     * Constructor with GiftEntity that details.
     * 
     * @param entity
     */
    public GiftItem(GiftEntity entity) {
        super();
        this.entity = entity;
        // The entity must be non-null here, since refreshDownloaded reads its picture path at
        // once.
        refreshDownloaded();
    }

    public void refreshDownloaded() {
        File file = new File(DownloadUtils.getLocalPath(entity.getPicturePath()));
        // True only for an existing regular file longer than zero bytes, so an empty file counts
        // as not downloaded.
        this.downloaded = file.isFile() && file.exists() && file.length() > 0;
    }

    /**
     * @return the entity
     */
    public GiftEntity getEntity() {
        return entity;
    }

    /**
     * @param callback
     *            the callback to set
     */
    public void setCallback(DownloadListener callback) {
        this.callback = callback;
    }

    /**
     * @return the downloaded
     */
    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * @param downloaded
     *            the downloaded state to set
     */
    public void setDownloaded(boolean downloaded) {
        // Fires the listener on every call, even when the value does not change.
        this.downloaded = downloaded;
        if (callback != null) {
            if (downloaded) {
                callback.onDownloadSuccess();
            } else {
                callback.onDownloadFailed();
            }
        }
    }

    public boolean isReported() {
        return reported;
    }

    public void markReported() {
        this.reported = true;
        AppWallStats.getInstance().setClickCount(entity, entity.getClickCount() + 1);
        if (callback != null)
            callback.onReported();
    }

    public void activate() {
        this.active = true;
        if (callback != null)
            callback.onActivated();
    }

    /**
     * @param context
     *            for calling the ‘startActivity’.
     */
    public void startGiftShow(Context context) {
        if (downloaded) {
            Intent intent = new Intent();
            intent.setClass(context, GiftShowActivity.class);
            // NEW_TASK lets a non-Activity context start the screen, and SINGLE_TOP reuses an
            // instance already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Set before startActivity, handing this item over through a static field rather than
            // the intent.
            GiftShowActivity.shownItem = this;
            context.startActivity(intent);
        }
    }
}
