/*
 * Turns a selection into dialog text with four localized lines per item, in selection order, so n
 * items give 4n lines.
 */
package photo.view.hd.gallery.util.media;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;

import photo.view.hd.gallery.R;
import photo.view.hd.gallery.model.ImageItem;
import photo.view.hd.gallery.model.MediaItem;

public class DetailsFormatter {

    /**
     * The lines of the details dialog: name, path, size and date taken of each item; null for an
     * empty selection.
     */
    public static CharSequence[] format(Context context, ArrayList<MediaItem> items) {
        // Callers must handle null here, not an empty array.
        if (items.isEmpty()) {
            return null;
        }
        ArrayList<CharSequence> lines = new ArrayList<CharSequence>();
        for (MediaItem media : items) {
            ImageItem item = (ImageItem) media;
            File file = new File(item.filePath);
            lines.add(context.getString(R.string.details_name, file.getName()));
            lines.add(context.getString(R.string.details_path, item.filePath));
            // The size is read from the file on disk; File.length gives 0 for a missing file, so a
            // moved or deleted file shows a zero size.
            lines.add(context.getString(R.string.details_size, Formatter.formatFileSize(context, file.length())));
            // Date and time are formatted separately with the device's locale patterns and joined
            // by a space.
            lines.add(context.getString(R.string.details_date,
                    DateFormat.getDateFormat(context).format(item.dateTaken) + " " + DateFormat.getTimeFormat(context).format(item.dateTaken)));
        }
        return lines.toArray(new CharSequence[lines.size()]);
    }
}
