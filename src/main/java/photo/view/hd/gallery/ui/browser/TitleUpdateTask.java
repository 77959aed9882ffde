package photo.view.hd.gallery.ui.browser;

import android.view.View;

/**
 * Shows or hides the title line, on the main thread; a null text keeps the current one.
 */
class TitleUpdateTask implements Runnable {
    final PhotoBrowser owner;
    final boolean show;
    final String text;

    TitleUpdateTask(PhotoBrowser owner, boolean show, String text) {
        this.owner = owner;
        this.show = show;
        this.text = text;
    }

    @Override
    public void run() {
        // setShowTitle passes null, so showing or hiding the title keeps the text it already has.
        if (text != null) {
            owner.titleView.setText(text);
        }
        owner.titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
