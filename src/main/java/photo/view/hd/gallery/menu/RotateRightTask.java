/*
 * Asks the presenter to rotate by +90 degrees, mirroring RotateLeftTask's -90.
 */
package photo.view.hd.gallery.menu;

class RotateRightTask implements Runnable {

    final PhotoMenuFactory owner;

    RotateRightTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.rotate(90.0F);
    }
}
