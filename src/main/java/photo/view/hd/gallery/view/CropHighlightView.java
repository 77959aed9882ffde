/*
 * Keeps a crop selection as a float rectangle in image coordinates (imageRect) and maps it through
 * a copy of the image matrix into a rounded on-screen rectangle (cropRect) used for drawing and
 * hit testing. setup must run before anything else, since it supplies the matrix, the bounds, the
 * aspect rule and the handle drawables. Touch handling calls getHandleAt to classify a point, then
 * resizeByHandle with screen-pixel deltas. resizeByHandle converts those deltas into image units
 * and hands them to moveBy or resizeBy. Both keep the selection inside viewRect, recompute
 * cropRect and invalidate the view. draw dims everything outside the selection and outlines it,
 * adding handles in Grow mode.
 */
package photo.view.hd.gallery.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import photo.view.hd.gallery.R;

public class CropHighlightView {
	View view;
	private Drawable widthHandle;
	private Drawable heightHandle;
	private Drawable autoCropIcon;
	private HighlightMode mode = HighlightMode.None;
	private boolean fixedAspect = false;
	private boolean circleMode = false;
	/**
	 * Width divided by height of imageRect as given to setup; resizeBy reads it only when
	 * fixedAspect is set.
	 */
	private float aspectRatio;
	/**
	 * Selection in image coordinates; setup keeps the caller's object, so moveBy and resizeBy
	 * change the caller's rect as well.
	 */
	RectF imageRect;
	/**
	 * Bounds from setup, in the same units as imageRect; every move and resize keeps the selection
	 * inside them.
	 */
	private RectF viewRect;
	/**
	 * Display-space copy of imageRect, recomputed by mapToDisplay after every change.
	 */
	Rect cropRect;
	Matrix imageMatrix;
	private final Paint focusedPaint = new Paint();
	private final Paint unfocusedPaint = new Paint();
	private final Paint borderPaint = new Paint();
	boolean focused;
	boolean hidden;

	public CropHighlightView(View view) {
		this.view = view;
	}

	private void loadHandles() {
		Resources res = view.getResources();
		widthHandle = res.getDrawable(R.drawable.camera_crop_width);
		heightHandle = res.getDrawable(R.drawable.camera_crop_height);
		autoCropIcon = res.getDrawable(R.drawable.indicator_autocrop);
	}

	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	protected void draw(Canvas canvas) {
		if (hidden) {
			return;
		}
		// The clip set below is undone by the restore before the border is stroked, so the outline
		// itself is not clipped away.
		canvas.save();

		Path path = new Path();
		if (!isFocused()) {
			borderPaint.setColor(Color.BLACK);
			canvas.drawRect(cropRect, borderPaint);
		} else {
			Rect viewRect = new Rect();
			view.getDrawingRect(viewRect);
			if (circleMode) {
				float width = cropRect.width();
				float height = cropRect.height();
				path.addCircle(cropRect.left + width / 2, cropRect.top
						+ height / 2, width / 2, Path.Direction.CW);
				borderPaint.setColor(0xFFEF04D6);
			} else {
				path.addRect(new RectF(cropRect), Path.Direction.CW);
				borderPaint.setColor(0xFFFF8A00);
			}
			// DIFFERENCE leaves only the area outside the selection drawable, so the fill on the
			// next line shades the surroundings and leaves the selection clear.
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawRect(viewRect, isFocused() ? focusedPaint
					: unfocusedPaint);

			canvas.restore();
			canvas.drawPath(path, borderPaint);

			if (mode == HighlightMode.Grow) {
				if (circleMode) {
					int width = autoCropIcon.getIntrinsicWidth();
					int height = autoCropIcon.getIntrinsicHeight();
					// d is radius times cos 45°, the axis offset to the rim's upper-right point: a
					// 200 px wide circle gives radius 100 and d = round(70.71) = 71.
					int d = (int) Math.round(cropRect.width() / 2.0
							* Math.cos(Math.PI / 4));
					// The icon is centred on (centreX + d, centreY - d), which puts it on the rim
					// at the upper right.
					int x = cropRect.left + cropRect.width() / 2 + d - width
							/ 2;
					int y = cropRect.top + cropRect.height() / 2 - d - height
							/ 2;
					autoCropIcon.setBounds(x, y,
							x + autoCropIcon.getIntrinsicWidth(), y
									+ autoCropIcon.getIntrinsicHeight());
					autoCropIcon.draw(canvas);
				} else {
					// draw the resize handles
					int left = cropRect.left + 1;
					int right = cropRect.right + 1;
					int top = cropRect.top + 4;
					int bottom = cropRect.bottom + 3;

					// Half sizes let each handle be centred on its anchor point.
					int widthWidth = widthHandle.getIntrinsicWidth() / 2;
					int widthHeight = widthHandle.getIntrinsicHeight() / 2;
					int heightHeight = heightHandle.getIntrinsicHeight() / 2;
					int heightWidth = heightHandle.getIntrinsicWidth() / 2;

					int xMiddle = cropRect.left
							+ (cropRect.right - cropRect.left) / 2;
					int yMiddle = cropRect.top
							+ (cropRect.bottom - cropRect.top) / 2;

					// Width handles sit on the left and right edges at mid-height; height handles
					// sit on the top and bottom edges at mid-width.
					widthHandle.setBounds(left - widthWidth, yMiddle
							- widthHeight, left + widthWidth, yMiddle
							+ widthHeight);
					widthHandle.draw(canvas);

					widthHandle.setBounds(right - widthWidth, yMiddle
							- widthHeight, right + widthWidth, yMiddle
							+ widthHeight);
					widthHandle.draw(canvas);

					heightHandle.setBounds(xMiddle - heightWidth, top
							- heightHeight, xMiddle + heightWidth, top
							+ heightHeight);
					heightHandle.draw(canvas);

					heightHandle.setBounds(xMiddle - heightWidth, bottom
							- heightHeight, xMiddle + heightWidth, bottom
							+ heightHeight);
					heightHandle.draw(canvas);
				}
			}
		}
	}

	/**
	 * Redraws only when the mode actually changes.
	 */
	public void setMode(HighlightMode mode) {
		if (mode != this.mode) {
			this.mode = mode;
			view.invalidate();
		}
	}

	// 32: inside the crop area (move), 1: outside it,
	// otherwise edge flags: 2 left, 4 right, 8 top, 16 bottom
	public int getHandleAt(float x, float y) {
		int result = 32;

		// Hit testing uses the current display mapping, not the cached cropRect.
		Rect r = mapToDisplay();

		if (circleMode) {
			float dx = x - r.centerX();
			float dy = y - r.centerY();
			int d = (int) Math.sqrt(dx * dx + dy * dy);
			int outer = cropRect.width() / 2;
			// Within 20 px of the rim, the dominant axis picks the edge: dx = 5 and dy = -90 give
			// top (8).
			if (Math.abs(d - outer) <= 20f) {
				if (Math.abs(dy) > Math.abs(dx)) {
					result = dy < 0 ? 8 : 16;
				} else {
					result = dx < 0 ? 2 : 4;
				}
			} else if (d >= outer) {
				result = 1;
			} else {
				result = 32;
			}
		} else {
			// An edge counts only when the point is inside that edge's span widened by 20 px, so a
			// point far along the edge's line does not grab it.
			boolean verticalCheck = (y >= r.top - 20 && y < r.bottom + 20);
			boolean horizCheck = (x >= r.left - 20 && x < r.right + 20);

			// Bit 1 stays set when edges are hit, so a left-edge hit returns 1|2 = 3, and a
			// top-left corner returns 1|2|8 = 11.
			int edges = 1;

			if ((Math.abs(r.left - x) < 20) && verticalCheck) {
				edges |= 2;
			}

			if ((Math.abs(r.right - x) < 20) && verticalCheck) {
				edges |= 4;
			}

			if ((Math.abs(r.top - y) < 20) && horizCheck) {
				edges |= 8;
			}

			if ((Math.abs(r.bottom - y) < 20) && horizCheck) {
				edges |= 16;
			}

			// no edge hit and inside the area keeps the move result
			if (edges != 1 || !r.contains((int) x, (int) y)) {
				result = edges;
			}
		}
		return result;
	}

	void resizeByHandle(int handle, float dx, float dy) {
		// Converts screen pixels to image units: an imageRect 100 wide shown 200 px wide gives a
		// ratio of 0.5, so a 10 px drag becomes 5.
		Rect r = mapToDisplay();

		if (handle == 1) {
			return;
		}

		if (handle == 32) {
			float widthRatio = imageRect.width() / r.width();
			float heightRatio = imageRect.height() / r.height();

			moveBy(dx * widthRatio, dy * heightRatio);
		} else {
			// Mask 6 covers the left and right flags and 24 covers top and bottom, so an axis with
			// no grabbed edge gets a zero delta.
			float width = (handle & 6) == 0 ? 0 : dx;
			float height = (handle & 24) == 0 ? 0 : dy;

			float widthRatio = imageRect.width() / r.width();
			float heightRatio = imageRect.height() / r.height();

			// Dragging the left or top edge outward gives a negative delta, so the sign is flipped
			// to mean growth; resizeBy grows both sides equally.
			resizeBy(width * widthRatio * ((handle & 2) != 0 ? -1 : 1),
							height * heightRatio * ((handle & 8) != 0 ? -1 : 1));
		}
	}

	void moveBy(float dx, float dy) {
		// The old position is kept so the invalidated area covers both where the selection was and
		// where it is now.
		Rect invalRect = new Rect(cropRect);

		imageRect.offset(dx, dy);

		// Pushes the rect back right or down if it passed the left or top bound, then back left or
		// up if it passed the right or bottom.
		imageRect.offset(
				Math.max(0, viewRect.left - imageRect.left),
				Math.max(0, viewRect.top - imageRect.top));

		imageRect.offset(
				Math.min(0, viewRect.right - imageRect.right),
				Math.min(0, viewRect.bottom - imageRect.bottom));

		cropRect = mapToDisplay();

		invalRect.union(cropRect);
		// Widens the dirty area by 10 px per side, so the stroke centred on the outline, which
		// reaches past cropRect, is repainted too.
		invalRect.inset(-10, -10);

		view.invalidate(invalRect);

	}

	void resizeBy(float dx, float dy) {
		// With a fixed aspect, dx wins when both deltas are set: an aspect of 2 with dx = 10 gives
		// dy = 5.
		if (fixedAspect) {
			if (dx != 0) {
				dy = dx / aspectRatio;
			} else if (dy != 0) {
				dx = dy * aspectRatio;
			}
		}

		RectF r = new RectF(imageRect);

		// The inset applies dx to both sides, so growth is 2·dx; with a view 400 wide and a
		// selection 380 wide, dx = 20 is cut to 10.
		if (dx > 0F && r.width() + 2 * dx > viewRect.width()) {
			dx = (viewRect.width() - r.width()) / 2;

			if (fixedAspect) {
				dy = dx / aspectRatio;
			}
		}

		if (dy > 0F && r.height() + 2 * dy > viewRect.height()) {
			dy = (viewRect.height() - r.height()) / 2;

			if (fixedAspect) {
				dx = dy * aspectRatio;
			}
		}

		r.inset(-dx, -dy);

		// Minimum width is 25, and minimum height follows the aspect: an aspect of 2 gives 12.5.
		final float widthCap = 25F;
		if (r.width() < widthCap) {
			r.inset(-(widthCap - r.width()) / 2F, 0F);
		}

		float heightCap = fixedAspect ? (widthCap / aspectRatio)
				: widthCap;
		if (r.height() < heightCap) {
			r.inset(0F, -(heightCap - r.height()) / 2F);
		}

		// Shifts the rect back inside the bounds without changing its size.
		if (r.left < viewRect.left) {
			r.offset(viewRect.left - r.left, 0F);
		} else if (r.right > viewRect.right) {
			r.offset(-(r.right - viewRect.right), 0F);
		}

		if (r.top < viewRect.top) {
			r.offset(0F, viewRect.top - r.top);
		} else if (r.bottom > viewRect.bottom) {
			r.offset(0F, -(r.bottom - viewRect.bottom));
		}

		imageRect.set(r);

		cropRect = mapToDisplay();
		view.invalidate();
	}

	public Rect getCropRect() {
		// Truncates the float edges toward zero, in image coordinates.
		return new Rect((int) imageRect.left, (int) imageRect.top,
				(int) imageRect.right, (int) imageRect.bottom);
	}

	private Rect mapToDisplay() {
		RectF r = new RectF(imageRect.left, imageRect.top, imageRect.right,
				imageRect.bottom);

		// Display edges are rounded to the nearest pixel.
		imageMatrix.mapRect(r);
		return new Rect(Math.round(r.left), Math.round(r.top),
				Math.round(r.right), Math.round(r.bottom));
	}

	public void updateDisplayRect() {
		cropRect = mapToDisplay();
	}

	public void setup(Matrix imageMatrix, Rect rect, RectF imageRect,
			boolean circle, boolean square) {

		// A circle always keeps a fixed aspect.
		if (circle) {
			square = true;
		}

		// A copy, so later changes to the caller's matrix are not seen until this field is
		// replaced.
		this.imageMatrix = new Matrix(imageMatrix);

		this.imageRect = imageRect;
		this.viewRect = new RectF(rect);

		this.fixedAspect = square;
		this.circleMode = circle;
		this.aspectRatio = this.imageRect.width() / this.imageRect.height();

		cropRect = mapToDisplay();

		focusedPaint.setARGB(125, 50, 50, 50);
		unfocusedPaint.setARGB(125, 50, 50, 50);

		borderPaint.setStrokeWidth(3f);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		mode = HighlightMode.None;

		loadHandles();
	}

	/**
	 * draw checks only for Grow, where it adds the handles or the circle icon.
	 */
	enum HighlightMode {
		None, Move, Grow
	};
}
