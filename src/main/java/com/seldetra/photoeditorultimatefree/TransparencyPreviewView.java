/*
 * Shows the bitmap under edit on the transparency screen, picking bitmap1 or bitmap2 by the
 * owner's imageType and using initialWidth and initialHeight as the frame to centre in. Nothing is
 * drawn while DataAll.processing is set, or when the chosen bitmap is null or recycled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class TransparencyPreviewView extends ImageView {

	TransparencyPreviewView(viewEditTransparency transparency,
			Context context) {
		super(context);
		this.owner = transparency;
	}

	// Draws the current bitmap centred in the view with a border around it.
	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// This branch is taken when processing is set or the type is not bmp1; inside it bmp2
			// is drawn only when processing is clear.
			if ((DataAll.getInstance().processing) || (!owner.imageType.equals("bmp1"))) {
				if ((!DataAll.getInstance().processing) && (owner.imageType.equals("bmp2"))
						&& (DataAll.getInstance().bitmap2 != null)) {
					if (!DataAll.getInstance().bitmap2.isRecycled()) {
						int i = 0;
						// An axis is centred only when the bitmap is smaller than the initial
						// size; a larger bitmap starts at 0. Example: width 300 in 480 gives i =
						// 240 - 150 = 90.
						if (DataAll.getInstance().bitmap2.getWidth() < this.owner.initialWidth)
							i = this.owner.initialWidth / 2
									- DataAll.getInstance().bitmap2.getWidth() / 2;
						int j = 0;
						if (DataAll.getInstance().bitmap2.getHeight() < this.owner.initialHeight)
							j = this.owner.initialHeight / 2
									- DataAll.getInstance().bitmap2.getHeight() / 2;
						canvas.drawBitmap(
								DataAll.getInstance().bitmap2, i, j, null);
						// With the next rectangle, which is one pixel further out, this outlines
						// the bitmap edge twice in rectPaint.
						canvas.drawRect(i + 1, j + 1,
								i + DataAll.getInstance().bitmap2.getWidth() - 1,
								j + DataAll.getInstance().bitmap2.getHeight() - 1,
								this.owner.rectPaint);
						canvas.drawRect(i, j,
								i + DataAll.getInstance().bitmap2.getWidth(),
								j + DataAll.getInstance().bitmap2.getHeight(),
								this.owner.rectPaint);
					}
				}
			} else if ((DataAll.getInstance().bitmap1 != null)
					&& (!DataAll.getInstance().bitmap1.isRecycled())) {
				int k = 0;
				// Same centring as for bmp2; for example, height 200 in an initial 600 gives m =
				// 300 - 100 = 200.
				if (DataAll.getInstance().bitmap1.getWidth() < this.owner.initialWidth)
					k = this.owner.initialWidth / 2
							- DataAll.getInstance().bitmap1.getWidth() / 2;
				int m = 0;
				if (DataAll.getInstance().bitmap1.getHeight() < this.owner.initialHeight)
					m = this.owner.initialHeight / 2
							- DataAll.getInstance().bitmap1.getHeight() / 2;
				canvas.drawBitmap(DataAll.getInstance().bitmap1, k, m,
						null);
				canvas.drawRect(k + 1, m + 1,
						k + DataAll.getInstance().bitmap1.getWidth() - 1,
						m + DataAll.getInstance().bitmap1.getHeight() - 1,
						this.owner.rectPaint);
				canvas.drawRect(k, m,
						k + DataAll.getInstance().bitmap1.getWidth(),
						m + DataAll.getInstance().bitmap1.getHeight(),
						this.owner.rectPaint);
			}
		} catch (Exception localException) {
		}
	}
	
	private viewEditTransparency owner;
}
