package photo.view.hd.gallery.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MapHelper {

    /**
     * Shows the place on a map: a geo: VIEW intent.
     */
    public static void showLocation(Context context, double latitude, double longitude) {
        // 48.5, 2.25 gives geo:48.5,2.25. Without a map app startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude)));
    }
}
