/*
 * Robolectric tests of the app wall: the gift list rows, the gift show screen's taps leading to
 * the store, the toast when no store opens, and GiftItem's listener callbacks. Downloads are
 * simulated by writing a small solid PNG where DownloadUtils looks for the local copy, and
 * pictures are checked by their centre pixel under native graphics mode. Click counts live in the
 * AppWallStats singleton, so tests either read the count first or use package names no other test
 * uses.
 */
package com.prisario.appwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisario.appwall.util.DownloadListener;
import com.prisario.appwall.util.DownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftWallTest {

    /**
     * Title and icon URL derive from the package name, e.g. "a.one" gives title "Title of a.one";
     * picturePath may be null.
     */
    private static GiftEntity entity(String packageName, String picturePath) {
        GiftEntity entity = new GiftEntity();
        entity.setPackageName(packageName);
        entity.setTitle("Title of " + packageName);
        entity.setIconPath("http://icons/" + packageName + ".png");
        entity.setPicturePath(picturePath);
        return entity;
    }

    /** Writes a solid picture where DownloadUtils keeps the downloaded copy of url. */
    private static void download(String url, int color) throws Exception {
        // Creates the parent folders first so FileOutputStream can create the file.
        File file = new File(DownloadUtils.getLocalPath(url));
        file.getParentFile().mkdirs();
        // An 8x8 solid bitmap means every pixel, including the one centreColor reads, has the
        // given colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static int centreColor(ImageView view) {
        // Assumes the view shows a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static GiftShowActivity startShow(GiftItem item) {
        Application app = RuntimeEnvironment.getApplication();
        // Checks that startGiftShow launched GiftShowActivity, then builds that activity from the
        // same intent so it sees the same extras.
        item.startGiftShow(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GiftShowActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GiftShowActivity.class, started).setup().get();
    }

    @Test
    public void giftListShowsTitlesBadgesAndIcons() throws Exception {
        List<GiftEntity> entities = new ArrayList<GiftEntity>(Arrays.asList(
                entity("a.one", null), entity("b.two", null), entity("c.three", null)));
        download(entities.get(0).getIconPath(), Color.RED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        GiftAdapter adapter = new GiftAdapter(activity, entities);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Row 1 is marked clicked before the rows are bound, so only that row should hide its new
        // badge.
        adapter.markClicked(1);
        adapter.notifyDataSetChanged();
        // Idling the main looper lets the list lay out its rows before the children are counted.
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals("Title of " + entities.get(i).getPackageName(),
                    ((TextView) row.findViewById(AppWallResources.IdResources.tv_gift_title)).getText().toString());
            assertEquals(i == 1 ? View.GONE : View.VISIBLE,
                    row.findViewById(AppWallResources.IdResources.new_image).getVisibility());
        }
        ImageView downloadedIcon = (ImageView) list.getChildAt(0).findViewById(AppWallResources.IdResources.iv_gift_icon);
        ImageView defaultIcon = (ImageView) list.getChildAt(2).findViewById(AppWallResources.IdResources.iv_gift_icon);
        // Row 0's icon file was written red; row 2 has no file and must show the fixed fallback
        // colour.
        assertEquals(Color.RED, centreColor(downloadedIcon));
        assertEquals(0xff9e9e9e, centreColor(defaultIcon));

        // positionOf and the HashSet lookup match by package name alone: a different picture path
        // still finds c.three at 2 and b.two in the set.
        assertEquals(2, adapter.positionOf(entity("c.three", "other")));
        assertEquals(-1, adapter.positionOf(entity("d.absent", null)));
        assertTrue(new HashSet<GiftEntity>(entities).contains(entity("b.two", "other")));
    }

    @Test
    public void giftShowLeadsToTheStoreAndRecordsTheClick() throws Exception {
        GiftEntity entity = entity("gift.show", "http://pictures/show.png");
        download(entity.getPicturePath(), Color.BLUE);
        GiftItem item = new GiftItem(entity);
        assertTrue(item.isDownloaded());
        // AppWallStats is shared, so the expected value is this count plus one.
        int clicks = AppWallStats.getInstance().getClickCount("gift.show");

        GiftShowActivity activity = startShow(item);
        ImageView image = (ImageView) activity.findViewById(AppWallResources.IdResources.gift_show_image);
        assertEquals(Color.BLUE, centreColor(image));
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());

        View tipIcon = activity.findViewById(AppWallResources.IdResources.gift_show_tip_icon);
        // The tip icon toggles the bottom bar: the first click hides it, the second shows it.
        tipIcon.performClick();
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
        tipIcon.performClick();
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());

        // The first image tap only hides the visible bar; the second, with the bar gone, finishes
        // the screen, opens the store and records one click.
        image.performClick();
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
        assertFalse(activity.isFinishing());
        image.performClick();
        assertTrue(activity.isFinishing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Without a market URL the store link uses the market scheme with the package name.
        assertEquals("market://details?id=gift.show", store.getDataString());
        assertEquals(clicks + 1, AppWallStats.getInstance().getClickCount("gift.show"));

        // Setting a market URL on the same entity changes the link the next screen opens.
        entity.setMarketUrl("https://store/gift.show");
        GiftShowActivity second = startShow(item);
        // With the bar already hidden, a single image tap goes straight to the store.
        second.bottomBar.setVisibility(View.GONE);
        second.findViewById(AppWallResources.IdResources.gift_show_image).performClick();
        assertEquals("https://store/gift.show", shadowOf(second).getNextStartedActivity().getDataString());

        GiftShowActivity third = startShow(item);
        // The close button finishes the screen without starting anything.
        third.findViewById(AppWallResources.IdResources.gift_show_close).performClick();
        assertTrue(third.isFinishing());
        assertNull(shadowOf(third).getNextStartedActivity());

        // No file was written for this picture, so startGiftShow starts nothing.
        GiftItem notDownloaded = new GiftItem(entity("gift.missing", "http://pictures/missing.png"));
        notDownloaded.startGiftShow(RuntimeEnvironment.getApplication());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noStoreGivesFalseAndAToast() throws Exception {
        // With checkActivities on, an intent no activity resolves fails to start, so openStore
        // returns false.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        GiftEntity entity = entity("gift.nostore", "http://pictures/nostore.png");
        assertFalse(DownloadUtils.openStore(RuntimeEnvironment.getApplication(), entity));

        download(entity.getPicturePath(), Color.GREEN);
        GiftShowActivity activity = startShow(new GiftItem(entity));
        activity.bottomBar.setVisibility(View.GONE);
        activity.findViewById(AppWallResources.IdResources.gift_show_image).performClick();
        assertEquals("AppStore is not found!", ShadowToast.getTextOfLatestToast());
        // The tap counts as a click even though the store could not open.
        assertEquals(1, AppWallStats.getInstance().getClickCount("gift.nostore"));
    }

    @Test
    public void giftItemCallbacksReachTheListener() {
        final List<String> calls = new ArrayList<String>();
        GiftEntity entity = entity("gift.callbacks", "http://pictures/none.png");
        GiftItem item = new GiftItem(entity);
        item.setCallback(new DownloadListener() {
            public void onDownloadSuccess() { calls.add("success"); }
            public void onDownloadFailed() { calls.add("failed"); }
            public void onReported() { calls.add("reported"); }
            public void onActivated() { calls.add("activated"); }
        });
        // Each call fires its own callback, so the list records every call in order, with
        // duplicates included.
        item.setDownloaded(true);
        item.setDownloaded(false);
        item.markReported();
        item.markReported();
        item.activate();
        assertEquals(Arrays.asList("success", "failed", "reported", "reported", "activated"), calls);
        // The expected 2 equals the number of markReported calls.
        assertEquals(2, entity.getClickCount());
        assertEquals(2, AppWallStats.getInstance().getClickCount("gift.callbacks"));
    }
}
