/*
 * Checks two start-up rules of the gallery. The first is which MIME types count as image intents
 * and which types the main activity accepts. The second is whether a data source URI, content or
 * file, names one item or a collection.
 */
package photo.view.hd.gallery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.view.hd.gallery.activity.MainActivity;
import photo.view.hd.gallery.data.source.UriDataSource;

/**
 * The rules the gallery's start rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    @Test
    public void intentTypesAdmitPicturesAndVideos() {
        Context context = RuntimeEnvironment.getApplication();
        // get() without setup returns the activity before onCreate, so acceptsType is checked
        // without any created state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        assertTrue(MainActivity.isImageIntentType(context, "image/*"));
        assertFalse(activity.acceptsType("image/*"));
        assertFalse(MainActivity.isImageIntentType(context, "video/*"));
        assertTrue(activity.acceptsType("video/*"));
        assertTrue(MainActivity.isImageIntentType(context, "*/*"));
        assertTrue(activity.acceptsType("*/*"));
        assertFalse(MainActivity.isImageIntentType(context, null));
        assertFalse(activity.acceptsType(null));
    }

    @Test
    public void aUriNamesOneItemOrACollection() {
        Context context = RuntimeEnvironment.getApplication();
        // A URI that ends in a row id or a file name is a single item; a table URI or a folder is
        // a collection.
        assertTrue(new UriDataSource(context, "content://media/external/images/media/7", false).isSingleItem());
        assertFalse(new UriDataSource(context, "content://media/external/images/media", true).isSingleItem());
        File folder = Environment.getExternalStorageDirectory();
        assertTrue(new UriDataSource(context, "file://" + folder + "/a.jpg", false).isSingleItem());
        assertFalse(new UriDataSource(context, "file://" + folder, true).isSingleItem());
    }
}
