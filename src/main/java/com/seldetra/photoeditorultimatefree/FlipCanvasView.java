/*
 * Draws one of the two shared bitmaps in the DataAll singleton, picked by the owning activity's
 * sourceType ("bmp1" or "bmp2"), on top of the ImageView's normal drawing, centred in the owner's
 * width and height and outlined with the owner's borderPaint. It draws nothing while DataAll's
 * processing flag is set, or while the chosen bitmap is null or recycled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * View that draws the current bitmap centered with a border.
 */
final class FlipCanvasView extends ImageView {

	/** The viewEditFlip activity spawns this. */
	private viewEditFlip owner;

	/**
	 * Constructor to assign reference to container.
	 * @param owner The viewEditFlip activity.
	 * @param context The activity state.
	 */
	FlipCanvasView(final viewEditFlip owner,
			final Context context) {
		super(context);
		this.owner = owner;
	}

	/**
	 * Draw the canvas state.
	 * This calls the super's method first.
	 * @param canvas The new canvas.
	 */
	@Override
	protected final void onDraw(final Canvas canvas) {
		// The ImageView content is drawn first, so the bitmap and border are painted over it.
		super.onDraw(canvas);
		// Any exception is swallowed, so a failed draw leaves only what super drew.
		try {
			// While a worker has processing set, the bitmaps may be recycled or replaced, so
			// nothing is drawn. A sourceType other than "bmp1" or "bmp2" also draws nothing.
			if (DataAll.getInstance().
					processing == false
					&& this.owner.sourceType.equals("bmp1")) {
				// Drawing a recycled Bitmap throws, so both null and recycled bitmaps are skipped.
				if (DataAll.getInstance().
						bitmap1 != null
						&& DataAll.getInstance().
						bitmap1.isRecycled() == false) {
					int offsetx = 0;
					int offsety = 0;
					// The image is centred only when it is narrower than the view. For example,
					// with a view width of 720 and a bitmap width of 500, offsetx = 360 - 250 =
					// 110. A wider bitmap stays at 0 and is clipped on the right.
					if (DataAll.getInstance().
							bitmap1.getWidth() < this.owner.width) {
						offsetx = (this.owner.width / 2) -
								(DataAll.getInstance().bitmap1.getWidth() / 2);
					}
					// Vertical centring follows the same rule, using the heights.
					if (DataAll.getInstance().
							bitmap1.getHeight() < this.owner.height) {
						offsety = (this.owner.height / 2) -
								(DataAll.getInstance().bitmap1.getHeight() / 2);
					}
					canvas.drawBitmap(DataAll.getInstance().bitmap1,
							offsetx, offsety, null);
					// Two rectangles outline the image, this one inset by one pixel on each side.
					canvas.drawRect(offsetx + 1, offsety + 1,
							DataAll.getInstance().
							bitmap1.getWidth() + offsetx - 1,
							DataAll.getInstance().
							bitmap1.getHeight() + offsety - 1,
							this.owner.borderPaint);
					// This one sits exactly on the bitmap bounds.
					canvas.drawRect(offsetx, offsety,
							DataAll.getInstance().
							bitmap1.getWidth() + offsetx,
							DataAll.getInstance().
							bitmap1.getHeight() + offsety,
							this.owner.borderPaint);
				}
			} else if (DataAll.getInstance().
                processing == false
                && this.owner.sourceType.equals("bmp2")) {
				// This branch mirrors the bmp1 branch for the second bitmap.
				if (DataAll.getInstance().
						bitmap2 != null
						&& DataAll.getInstance().
						bitmap2.isRecycled() == false) {
                    int offsetx = 0;
                    int offsety = 0;
                    if (DataAll.getInstance().
                            bitmap2.getWidth() < this.owner.width) {
                        offsetx = (this.owner.width / 2) -
                                (DataAll.getInstance().bitmap2.getWidth() / 2);
                    }
                    if (DataAll.getInstance().
                            bitmap2.getHeight() < this.owner.height) {
                        offsety = (this.owner.height / 2) -
                                (DataAll.getInstance().bitmap2.getHeight() / 2);
                    }
					canvas.drawBitmap(DataAll.getInstance().bitmap2,
                            offsetx, offsety, null);
                    canvas.drawRect(offsetx+1, offsety+1,
                            DataAll.getInstance().
                                    bitmap2.getWidth()+offsetx-1,
                            DataAll.getInstance().
                                    bitmap2.getHeight()+offsety-1,
                            this.owner.borderPaint);
                    canvas.drawRect(offsetx, offsety,
                            DataAll.getInstance().
                                    bitmap2.getWidth()+offsetx,
                            DataAll.getInstance().
                                    bitmap2.getHeight()+offsety,
                            this.owner.borderPaint);
				}
			}
		} catch (Exception e) { }
	}
}
