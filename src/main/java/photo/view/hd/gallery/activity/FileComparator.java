/*
 * Compares only the two names with case ignored, so "album" sorts before "Beach"; paths and parent
 * folders play no part.
 */
package photo.view.hd.gallery.activity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders PasteActivity's folders by name, ignoring case.
 */
class FileComparator implements Comparator<File> {
    final PasteActivity activity;

    FileComparator(PasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
