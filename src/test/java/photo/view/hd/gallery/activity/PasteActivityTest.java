/*
 * Walks PasteActivity's folder browser from the top level into external storage, down into a
 * subfolder and back. Along the way it creates folders through the browser's dialog and finally
 * checks the result the activity returns. open clicks a list entry by file name, and newFolder
 * fills in and confirms the name dialog. Both idle the looper so the list is rebuilt before the
 * next assertion.
 */
package photo.view.hd.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.view.hd.gallery.GalleryTestSupport.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import photo.view.hd.gallery.R;

/**
 * PasteActivity: choosing the folder that a copy or move goes to.
 */
@RunWith(RobolectricTestRunner.class)
public class PasteActivityTest {

    private static ListView list(PasteActivity activity) {
        return (ListView) activity.findViewById(R.id.paste_grid);
    }

    /**
     * Clicks every entry whose file name equals name; getChildAt uses the list position as the
     * child index.
     */
    private static void open(PasteActivity activity, String name) {
        ListView list = list(activity);
        for (int i = 0; i < list.getCount(); i++) {
            if (((File) list.getItemAtPosition(i)).getName().equals(name)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        idle();
    }

    private static void newFolder(PasteActivity activity, String name) {
        activity.findViewById(R.id.new_folder).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(name);
        // The positive button creates the folder from the typed name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void browsesVolumesAndFoldersThenPastesHere() {
        File volume = Environment.getExternalStorageDirectory();
        // Two visible folders and one hidden one are made; inner gives A some content but is not
        // listed at the volume level.
        new File(volume, "b").mkdirs();
        new File(volume, "A/inner").mkdirs();
        new File(volume, ".hidden").mkdirs();
        // The operation value 4 is passed in only to check that it comes back unchanged in the
        // result.
        PasteActivity activity = Robolectric.buildActivity(PasteActivity.class, new Intent().putExtra("operation", 4)).setup().get();

        // At the top level the path reads "/", folder creation and pasting are both disabled, and
        // the storage volume is the first entry.
        assertEquals("/", activity.dirText.getText().toString());
        assertFalse(activity.findViewById(R.id.new_folder).isEnabled());
        assertFalse(activity.findViewById(R.id.paste_here).isEnabled());
        assertEquals(volume, list(activity).getItemAtPosition(0));

        open(activity, volume.getName());
        assertEquals(volume.getAbsolutePath(), activity.dirText.getText().toString());
        assertTrue(activity.findViewById(R.id.paste_here).isEnabled());
        // Only A and b are listed, because the dot-named folder is left out.
        assertEquals(2, list(activity).getCount());
        assertEquals("A", ((File) list(activity).getItemAtPosition(0)).getName());
        assertEquals("b", ((File) list(activity).getItemAtPosition(1)).getName());

        open(activity, "A");
        assertEquals(new File(volume, "A").getAbsolutePath(), activity.dirText.getText().toString());
        // paste_back goes up one level, from A to the volume.
        activity.findViewById(R.id.paste_back).performClick();
        assertEquals(volume.getAbsolutePath(), activity.dirText.getText().toString());

        // A name made only of spaces is rejected with the error toast and adds nothing to the
        // list.
        newFolder(activity, "   ");
        assertEquals(activity.getString(R.string.new_folder_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(activity).getCount());
        newFolder(activity, "New");
        assertTrue(new File(volume, "New").isDirectory());
        // The new folder is created on disk and listed third, after A and b.
        assertEquals("New", ((File) list(activity).getItemAtPosition(2)).getName());

        activity.findViewById(R.id.paste_here).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the folder on show as path and echoes the operation back.
        assertEquals(volume.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("operation", -1));
        assertTrue(activity.isFinishing());
    }
}
