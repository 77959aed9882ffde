/*
 * Runnable that draws one slideshow frame, posted repeatedly by SlideShowView.
 */
package photo.view.hd.gallery.view;

class RedrawTask implements Runnable {
	final SlideShowView view;

	RedrawTask(SlideShowView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.drawFrame();
	}
}
