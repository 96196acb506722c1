/*
 * Preview surface of the resize screen that draws bitmap1 or bitmap2, whichever imageType names,
 * framed by a two-pixel rectangle. On each axis, a bitmap smaller than the owner's initialWidth or
 * initialHeight is centered; otherwise it starts at the edge. Nothing is drawn while processing is
 * set, when the bitmap is null or recycled, or for any other imageType. Exceptions are swallowed.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class ResizePreviewView extends ImageView {
	private viewEditResize owner;

	ResizePreviewView(viewEditResize resize, Context context) {
		super(context);
		this.owner = resize;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// ResizeSaveTask recycles and reloads the bitmap while processing is true, so drawing
			// waits until the flag is cleared.
			if (!DataAll.getInstance().processing
					&& this.owner.imageType.equals("bmp1")) {
				if (DataAll.getInstance().bitmap1 != null
						&& !DataAll.getInstance().bitmap1.isRecycled()) {
					// Centering offset: initialWidth 800 and a 500-pixel-wide bitmap give 400 -
					// 250 = 150. Integer division drops half pixels.
					int k = 0;
					if (DataAll.getInstance().bitmap1.getWidth() < this.owner.initialWidth) {
						k = this.owner.initialWidth / 2
								- DataAll.getInstance().bitmap1.getWidth() / 2;
					}
					int m = 0;
					if (DataAll.getInstance().bitmap1.getHeight() < this.owner.initialHeight) {
						m = this.owner.initialHeight / 2
								- DataAll.getInstance().bitmap1.getHeight() / 2;
					}
					canvas.drawBitmap(DataAll.getInstance().bitmap1, k, m, null);
					// An inner rectangle inset by one pixel plus the outer one give the two-pixel
					// frame.
					canvas.drawRect(k + 1, m + 1,
							k + DataAll.getInstance().bitmap1.getWidth() - 1, m
									+ DataAll.getInstance().bitmap1.getHeight() - 1,
							this.owner.rectPaint);
					canvas.drawRect(k, m,
							k + DataAll.getInstance().bitmap1.getWidth(), m
									+ DataAll.getInstance().bitmap1.getHeight(),
							this.owner.rectPaint);
				}
			} else if (!DataAll.getInstance().processing
					&& this.owner.imageType.equals("bmp2")
					&& DataAll.getInstance().bitmap2 != null
					&& !DataAll.getInstance().bitmap2.isRecycled()) {
				// Same centering and frame as for bmp1, applied to bitmap2.
				int i = 0;
				if (DataAll.getInstance().bitmap2.getWidth() < this.owner.initialWidth) {
					i = this.owner.initialWidth / 2
							- DataAll.getInstance().bitmap2.getWidth()
							/ 2;
				}
				int j = 0;
				if (DataAll.getInstance().bitmap2.getHeight() < this.owner.initialHeight) {
					j = this.owner.initialHeight / 2
							- DataAll.getInstance().bitmap2.getHeight()
							/ 2;
				}
				canvas.drawBitmap(DataAll.getInstance().bitmap2,
						i, j, null);
				canvas.drawRect(i + 1, j + 1,
						i + DataAll.getInstance().bitmap2.getWidth()
								- 1, j
								+ DataAll.getInstance().bitmap2
										.getHeight() - 1,
						this.owner.rectPaint);
				canvas.drawRect(i, j,
						i + DataAll.getInstance().bitmap2.getWidth(), j
								+ DataAll.getInstance().bitmap2
										.getHeight(), this.owner.rectPaint);
			}
		} catch (Exception e) {
		}
	}
}
