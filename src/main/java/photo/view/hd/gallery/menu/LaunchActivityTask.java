/*
 * Final step of the edit flow: starts the editor intent through the context reached via
 * AdThenLaunchTask, EditTask and PhotoMenuFactory.
 */
package photo.view.hd.gallery.menu;

class LaunchActivityTask implements Runnable {

    final AdThenLaunchTask owner;

    LaunchActivityTask(AdThenLaunchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.context.startActivity(owner.intent);
    }
}
