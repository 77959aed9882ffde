/*
 * OK handler of the new-folder dialog: trims the typed name, creates that directory inside the
 * folder shown in the activity's path text, and refreshes the list on success.
 */
package photo.view.hd.gallery.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import photo.view.hd.gallery.R;

class NewFolderClickListener implements DialogInterface.OnClickListener {
    final PasteActivity activity;
    final EditText nameInput;

    NewFolderClickListener(PasteActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameInput.getText().toString().trim();
        // A blank name fails without touching the disk; mkdir also returns false when the folder
        // exists or cannot be created, and either failure shows the error toast.
        boolean result = !name.isEmpty();
        if (result) {
            result = new File(activity.dirText.getText().toString(), name).mkdir();
        }

        if (!result) {
            Toast.makeText(activity, R.string.new_folder_error, Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            activity.refreshList();
        }
    }
}
