/*
 * Self-reposting Runnable that moves the view's scale linearly from startScale at scaleRate per
 * millisecond, about a fixed centre, until duration ms past startTime.
 */
package photo.view.hd.gallery.view;

class ZoomAnimation implements Runnable {
	final ImageViewTouchBase view;
	final float duration;
	final long startTime;
	final float centerX;
	final float centerY;
	final float startScale;
	final float scaleRate;

	ZoomAnimation(ImageViewTouchBase view, float duration, long startTime,
			float startScale, float scaleRate, float centerX, float centerY) {

		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleRate = scaleRate;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();

		// Clamping makes the final step land on startScale + scaleRate·duration; startTime must be
		// read from the same System.currentTimeMillis clock.
		float currentMs = Math.min(duration, now - startTime);
		float newScale = startScale + scaleRate * currentMs;

		view.zoomTo(newScale, centerX, centerY);

		if (currentMs < duration) {
			view.handler.post(this);
		}
	}
}
