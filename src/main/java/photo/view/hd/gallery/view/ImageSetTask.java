/*
 * Defers a call to setImageItem on the given view, carrying the item and animate flag, so it can
 * be posted as a Runnable.
 */
package photo.view.hd.gallery.view;

import photo.view.hd.gallery.model.ImageItem;

class ImageSetTask implements Runnable {
	final ImageViewTouchBase view;
	final ImageItem image;
	final boolean animate;

	ImageSetTask(ImageViewTouchBase view, ImageItem image, boolean animate) {
		this.view = view;
		this.image = image;
		this.animate = animate;
	}

	@Override
	public void run() {
		view.setImageItem(image, animate);
	}
}
