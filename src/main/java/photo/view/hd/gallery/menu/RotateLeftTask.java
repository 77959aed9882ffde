/*
 * Asks the presenter to rotate by -90 degrees, the counterpart of RotateRightTask's +90.
 */
package photo.view.hd.gallery.menu;

class RotateLeftTask implements Runnable {

    final PhotoMenuFactory owner;

    RotateLeftTask(PhotoMenuFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.rotate(-90.0F);
    }
}
