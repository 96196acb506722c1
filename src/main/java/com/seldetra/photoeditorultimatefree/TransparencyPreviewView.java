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
			// Nothing is drawn while processing is set, so a bitmap being freed is never touched.
			// bmp1 is drawn only when the type is "bmp1", and bmp2 only when it is "bmp2".
			if ((DataAll.getInstance().processing) || (!owner.imageType.equals("bmp1"))) {
				if ((!DataAll.getInstance().processing) && (owner.imageType.equals("bmp2"))
						&& (DataAll.getInstance().bitmap2 != null)) {
					if (!DataAll.getInstance().bitmap2.isRecycled()) {
						int left = 0;
						// A smaller bitmap is centred. For example, width 200 inside 480 gives an
						// offset of 240 - 100 = 140. A larger one is drawn at 0.
						if (DataAll.getInstance().bitmap2.getWidth() < this.owner.initialWidth)
							left = this.owner.initialWidth / 2
									- DataAll.getInstance().bitmap2.getWidth() / 2;
						int top = 0;
						if (DataAll.getInstance().bitmap2.getHeight() < this.owner.initialHeight)
							top = this.owner.initialHeight / 2
									- DataAll.getInstance().bitmap2.getHeight() / 2;
						canvas.drawBitmap(
								DataAll.getInstance().bitmap2, left, top, null);
						// Two rectangles one pixel apart make a two-pixel border inside the bitmap
						// edge.
						canvas.drawRect(left + 1, top + 1,
								left + DataAll.getInstance().bitmap2.getWidth() - 1,
								top + DataAll.getInstance().bitmap2.getHeight() - 1,
								this.owner.rectPaint);
						canvas.drawRect(left, top,
								left + DataAll.getInstance().bitmap2.getWidth(),
								top + DataAll.getInstance().bitmap2.getHeight(),
								this.owner.rectPaint);
					}
				}
			} else if ((DataAll.getInstance().bitmap1 != null)
					&& (!DataAll.getInstance().bitmap1.isRecycled())) {
				int left = 0;
				if (DataAll.getInstance().bitmap1.getWidth() < this.owner.initialWidth)
					left = this.owner.initialWidth / 2
							- DataAll.getInstance().bitmap1.getWidth() / 2;
				int top = 0;
				if (DataAll.getInstance().bitmap1.getHeight() < this.owner.initialHeight)
					top = this.owner.initialHeight / 2
							- DataAll.getInstance().bitmap1.getHeight() / 2;
				canvas.drawBitmap(DataAll.getInstance().bitmap1, left, top,
						null);
				canvas.drawRect(left + 1, top + 1,
						left + DataAll.getInstance().bitmap1.getWidth() - 1,
						top + DataAll.getInstance().bitmap1.getHeight() - 1,
						this.owner.rectPaint);
				canvas.drawRect(left, top,
						left + DataAll.getInstance().bitmap1.getWidth(),
						top + DataAll.getInstance().bitmap1.getHeight(),
						this.owner.rectPaint);
			}
		} catch (Exception e) {
		}
	}
	
	private viewEditTransparency owner;
}
