/*
 * Image view that draws the shared bitmap2 centered within the editor's requested width and
 * height, outlined by two rectangles in the editor's rectPaint. Drawing is skipped while
 * processing is set or while the bitmap is missing or recycled, and any exception during drawing
 * is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class BitmapPreviewView extends ImageView {
	private viewEditResizeButtons instance;

	BitmapPreviewView(viewEditResizeButtons instance, Context context) {
		super(context);
		this.instance = instance;
	}
	
	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			if (!DataAll.getInstance().processing && DataAll.getInstance().bitmap2 != null && !DataAll.getInstance().bitmap2.isRecycled()) {
				int padLeft = 0;
				if (DataAll.getInstance().bitmap2.getWidth() < instance.requestedWidth) {
					// Centers a narrower bitmap: with requestedWidth 800 and a 600-wide bitmap,
					// padLeft is 400 - 300 = 100; a bitmap at least as wide keeps padLeft 0.
					padLeft = instance.requestedWidth / 2 - DataAll.getInstance().bitmap2.getWidth() / 2;
				}
				int padTop = 0;
				if (DataAll.getInstance().bitmap2.getHeight() < instance.requestedHeight) {
					padTop = instance.requestedHeight / 2 - DataAll.getInstance().bitmap2.getHeight() / 2;
				}
				canvas.drawBitmap(DataAll.getInstance().bitmap2, padLeft, padTop, null);
				canvas.drawRect(1 + padLeft, 1 + padTop, DataAll.getInstance().bitmap2.getWidth() - 1 + padLeft, DataAll.getInstance().bitmap2.getHeight() - 1 + padTop, instance.rectPaint);
				canvas.drawRect(padLeft, padTop, DataAll.getInstance().bitmap2.getWidth() + padLeft, DataAll.getInstance().bitmap2.getHeight() + padTop, instance.rectPaint);
			}
		} catch (Exception e) { }
	}
}
