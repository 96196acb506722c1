/*
 * Image view that draws the shared bitmap named by the owner's bitmapKey, centered in the owner's
 * imageWidth by imageHeight area, and frames it with the owner's borderPaint. Nothing beyond the
 * base ImageView drawing happens while the shared processing flag is set, or when the bitmap is
 * null or recycled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class ColorPreviewView extends ImageView
{

	private viewEditColor owner;
	
	ColorPreviewView(viewEditColor vec, Context context)
	{
		super(context);
		owner = vec;
	}
	
	@Override
	protected final void onDraw(Canvas canvas)
	{
		
		super.onDraw(canvas);
		
		// left and top stay 0 when the bitmap is at least as wide or tall as the area, so a larger
		// image is anchored at the top-left corner.
		int left = 0;
		int top = 0;
		
		if ((!DataAll.getInstance().processing) && (owner.bitmapKey.equals("bmp1"))) {
			// The recycled check matters because drawing a recycled Bitmap throws.
			if ((DataAll.getInstance().bitmap1 != null) && (!DataAll.getInstance().bitmap1.isRecycled())) {
				// Integer centering, for example an imageWidth of 801 and a bitmap 501 wide: 801/2
				// - 501/2 = 400 - 250 = 150.
				if (DataAll.getInstance().bitmap1.getWidth() < owner.imageWidth) left = owner.imageWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2;
				if (DataAll.getInstance().bitmap1.getHeight() < owner.imageHeight) top = owner.imageHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;
				canvas.drawBitmap(DataAll.getInstance().bitmap1, left, top, null);
				// The second rectangle is inset by one pixel inside the first, so the two together
				// give a border two pixels thick.
				canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap1.getWidth() - 1, top + DataAll.getInstance().bitmap1.getHeight() - 1, owner.borderPaint);
				canvas.drawRect(left, top, left + DataAll.getInstance().bitmap1.getWidth(), top + DataAll.getInstance().bitmap1.getHeight(), owner.borderPaint);
			}
		}
		else if ((!DataAll.getInstance().processing) && (owner.bitmapKey.equals("bmp2"))) {
			if ((DataAll.getInstance().bitmap2 != null) && (!DataAll.getInstance().bitmap2.isRecycled())) {
				if (DataAll.getInstance().bitmap2.getWidth() < owner.imageWidth) left = owner.imageWidth / 2 - DataAll.getInstance().bitmap2.getWidth() / 2;
				if (DataAll.getInstance().bitmap2.getHeight() < owner.imageHeight) top = owner.imageHeight / 2 - DataAll.getInstance().bitmap2.getHeight() / 2;
				canvas.drawBitmap(DataAll.getInstance().bitmap2, left, top, null);
				canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap2.getWidth() - 1, top + DataAll.getInstance().bitmap2.getHeight() - 1, owner.borderPaint);
				canvas.drawRect(left, top, left + DataAll.getInstance().bitmap2.getWidth(), top + DataAll.getInstance().bitmap2.getHeight(), owner.borderPaint);
			}
		}
	}
}
