/*
 * Plays a slideshow on a SurfaceView. Bitmaps are pulled by index from a BitmapProvider, and each
 * is cropped to the surface's aspect ratio and slowly grown toward a random point. A handler loop
 * runs RedrawTask about every 20 ms while running is set. Each frame advances a clock that shows
 * the current slide alone for 2 s, fades the next one in over the following 2 s, then promotes it.
 * surfaceCreated and surfaceDestroyed start and stop the loop, and surfaceChanged refits the
 * source crops. The handler has no explicit looper, so frames run on the thread that created the
 * view.
 */
package photo.view.hd.gallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import photo.view.hd.gallery.menu.Vector3;

public class SlideShowView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Static, so every instance shares this paint and both motion vectors.
	 */
	private static final Paint bitmapPaint;
	/**
	 * Next index to request; it advances on every request, even when the provider returns null.
	 */
	private int bitmapIndex;
	private BitmapProvider dataSource;
	private static final Vector3 currentMotion;
	private static final Vector3 nextMotion;
	private Bitmap currentBitmap;
	private Bitmap nextBitmap;
	private Rect currentSrc;
	private Rect nextSrc;
	private RectF currentDst;
	private RectF nextDst;
	/**
	 * Milliseconds since the current slide became current; drawFrame resets it on promotion.
	 */
	private long elapsedTime;
	private long lastFrameTime;
	private final Handler handler = new Handler();
	private final Runnable frameTask = new RedrawTask(this);
	private boolean running = true;

	public interface BitmapProvider {
		Bitmap loadBitmap(Context context, int index);
	}

	static {
		bitmapPaint = new Paint();
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);
		currentMotion = new Vector3();
		nextMotion = new Vector3();
	}

	public SlideShowView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public void setDataSource(BitmapProvider dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width,
							   int height) {
		handler.post(frameTask);
		if (currentBitmap != null) {
			currentSrc = computeFitRect(currentBitmap.getWidth(),
					currentBitmap.getHeight(), width, height);
			// Only right and bottom are reset, so left and top keep any pan offset already
			// applied.
			currentDst.right = width;
			currentDst.bottom = height;
		}
		if (nextBitmap != null) {
			nextSrc = computeFitRect(nextBitmap.getWidth(),
					nextBitmap.getHeight(), width, height);
			nextDst.right = width;
			nextDst.bottom = height;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		running = true;
		handler.post(frameTask);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// Frames stop with the surface; surfaceCreated starts them again.
		running = false;
		handler.removeCallbacks(frameTask);
	}

	public void drawFrame() {
		SurfaceHolder holder = getHolder();
		Rect surfaceFrame = holder.getSurfaceFrame();
		Canvas canvas = null;
		try {
			canvas = holder.lockCanvas();
			if (canvas != null) {
				long now = SystemClock.uptimeMillis();
				// Each frame advances the clock by at most 50 ms, so a long pause skips no slides;
				// this includes the first frame, when lastFrameTime is still 0.
				long delta = Math.min(50L, now - lastFrameTime);
				elapsedTime += delta;
				lastFrameTime = now;
				ensureBitmaps(surfaceFrame.width(), surfaceFrame.height());
				if (currentBitmap != null) {
					// From 0 to 2000 ms only the current slide shows; from 2000 to 4000 ms the
					// next one fades in. For example, 3000 ms gives alpha 0.5 and level 127.
					if (elapsedTime > 2000) {
						float alpha = (elapsedTime - 2000) / 2000F;
						bitmapPaint.setColorFilter(null);
						canvas.drawBitmap(currentBitmap, currentSrc, currentDst, bitmapPaint);
						if (alpha < 1.0F) {
							int level = (int) (255F * alpha);
							int argb = Color.argb(level, 0, 0, 0);
							// DST_IN with a black of alpha level scales each bitmap pixel's alpha
							// by level/255, so the next slide is drawn partly transparent over the
							// current one.
							bitmapPaint.setColorFilter(new PorterDuffColorFilter(argb,
									PorterDuff.Mode.DST_IN));
						}
						// nextBitmap is set whenever currentBitmap is, because ensureBitmaps falls
						// back to the current bitmap.
						canvas.drawBitmap(nextBitmap, nextSrc, nextDst, bitmapPaint);
						panRect(nextDst, nextMotion, delta);
						// At full opacity the next slide becomes current, keeping its panned rect
						// and motion. The clock restarts, and the next frame loads a fresh next
						// slide.
						if (alpha >= 1.0F) {
							currentSrc = nextSrc;
							currentBitmap = nextBitmap;
							currentDst = nextDst;
							currentMotion.copyFrom(nextMotion);
							nextBitmap = null;
							nextSrc = null;
							nextDst = null;
							elapsedTime = 0L;
						}
					} else {
						bitmapPaint.setColorFilter(null);
						canvas.drawBitmap(currentBitmap, currentSrc, currentDst, bitmapPaint);
					}
					// The current slide keeps panning during the fade as well.
					panRect(currentDst, currentMotion, delta);
				} else {
					// No slide yet: the first one starts its 2 s from the frame that loads it.
					elapsedTime = 0L;
				}
			}
		} finally {
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}
		// Removing first leaves at most one pending frame, even when a surface callback has also
		// posted one.
		handler.removeCallbacks(frameTask);
		if (running) {
			handler.postDelayed(frameTask, 20L);
		}
	}

	private void panRect(RectF toPan, Vector3 motion, long delta) {
		// Growth is width/15 per second: a 1500 px rect over 20 ms gives dx = 2 px, and dy keeps
		// the rect's proportions.
		float f = delta / 1000F;
		float dx = f * (toPan.width() / 15F);
		float dy = dx * (toPan.height() / toPan.width());
		// Each motion component in [0, 1) splits growth between opposite sides: 0 grows only the
		// bottom or right, and values near 1 grow mostly the top or left.
		toPan.top -= motion.xValue * dy;
		toPan.left -= motion.yValue * dx;
		toPan.bottom += (1.0F - motion.xValue) * dy;
		toPan.right += (1.0F - motion.yValue) * dx;
	}

	/**
	 * Fills empty slots only. When the provider has nothing further, the current bitmap is reused
	 * as the next, so a single image fades into itself.
	 */
	private void ensureBitmaps(int width, int height) {
		if (currentBitmap == null) {
			currentBitmap = getNextBitmap();
			if (currentBitmap != null) {
				currentSrc = computeFitRect(currentBitmap.getWidth(),
						currentBitmap.getHeight(), width, height);
				currentDst = new RectF();
				currentDst.right = width;
				currentDst.bottom = height;
				currentMotion.set((float) Math.random(),
						(float) Math.random(), 0.0F);
			}
		}
		if (nextBitmap == null) {
			nextBitmap = getNextBitmap();
			if (nextBitmap == null) {
				nextBitmap = currentBitmap;
			}
			if (nextBitmap != null) {
				nextSrc = computeFitRect(nextBitmap.getWidth(),
						nextBitmap.getHeight(), width, height);
				nextDst = new RectF();
				nextDst.right = width;
				nextDst.bottom = height;
				nextMotion.set((float) Math.random(),
						(float) Math.random(), 0.0F);
			}
		}
	}

	private Rect computeFitRect(int bitmapWidth, int bitmapHeight,
								int screenWidth, int screenHeight) {
		Rect rect = new Rect();
		// Returns a centred crop with the screen's aspect. A 1000×500 bitmap on an 800×600 screen
		// gives a ratio of 0.75; 500 < 750, so f = 666.67 and columns 166 to 833 at full height
		// are used.
		float screenRatio = (float) screenHeight / screenWidth;
		if (bitmapHeight < bitmapWidth * screenRatio) {
			float f = bitmapHeight / screenRatio;
			rect.set((int) (bitmapWidth / 2 - f / 2.0F), 0,
					(int) (bitmapWidth / 2 + f / 2.0F), bitmapHeight);
		} else {
			float f = bitmapWidth * screenRatio;
			rect.set(0, (int) (bitmapHeight / 2 - f / 2.0F),
					bitmapWidth, (int) (bitmapHeight / 2 + f / 2.0F));
		}
		return rect;
	}

	private Bitmap getNextBitmap() {
		if (dataSource != null) {
			return dataSource.loadBitmap(getContext(), bitmapIndex++);
		} else {
			return null;
		}
	}
}
