/*
 * Shows the bitmap the gamma editor is working on, either bitmap1 or bitmap2 from DataAll as
 * chosen by the editor's sourceType, centred when it is smaller than the editor's view and
 * outlined with the editor's border paint. Drawing is skipped while DataAll is processing, and any
 * exception during drawing is ignored.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class GammaPreviewView extends ImageView {

	private viewEditGamma editor;
	
	GammaPreviewView(viewEditGamma editor, Context context) {
		super(context);
		this.editor = editor;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		try {
			// Only "bmp1" and "bmp2" draw anything; any other sourceType leaves just the
			// ImageView's own drawing.
			if(!DataAll.getInstance().processing && editor.sourceType.equals("bmp1")) {
				if(DataAll.getInstance().bitmap1 != null && !DataAll.getInstance().bitmap1.isRecycled()) {
					int left = 0;
					int top = 0;

					// Centres along each axis only when the bitmap is smaller; for example, width
					// 480 and a bitmap 300 wide give left = 240 - 150 = 90. A larger bitmap stays
					// anchored at 0.
					if(DataAll.getInstance().bitmap1.getWidth() < this.editor.width)
						left = (this.editor.width / 2) - (DataAll.getInstance().bitmap1.getWidth() / 2);

					if(DataAll.getInstance().bitmap1.getHeight() < this.editor.height)
						top = (this.editor.height / 2) - (DataAll.getInstance().bitmap1.getHeight() / 2);

					canvas.drawBitmap(DataAll.getInstance().bitmap1, left, top, null);

					// Two rectangles one pixel apart form the outline around the drawn bitmap.
					canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap1.getWidth() - 1, top + DataAll.getInstance().bitmap1.getHeight() - 1, this.editor.borderPaint);
					canvas.drawRect(left, top, left + DataAll.getInstance().bitmap1.getWidth(), top + DataAll.getInstance().bitmap1.getHeight(), this.editor.borderPaint);
				}
			}
			else if(!DataAll.getInstance().processing && editor.sourceType.equals("bmp2")) {
				if(DataAll.getInstance().bitmap2 != null && !DataAll.getInstance().bitmap2.isRecycled()) {
					int left = 0;
					int top = 0;

					if(DataAll.getInstance().bitmap2.getWidth() < this.editor.width)
						left = (this.editor.width / 2) - (DataAll.getInstance().bitmap2.getWidth() / 2);

					if(DataAll.getInstance().bitmap2.getHeight() < this.editor.height)
						top = (this.editor.height / 2) - (DataAll.getInstance().bitmap2.getHeight() / 2);

					canvas.drawBitmap(DataAll.getInstance().bitmap2, left, top, null);

					canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap2.getWidth() - 1, top + DataAll.getInstance().bitmap2.getHeight() - 1, this.editor.borderPaint);
					canvas.drawRect(left, top, left + DataAll.getInstance().bitmap2.getWidth(), top + DataAll.getInstance().bitmap2.getHeight(), this.editor.borderPaint);
				}
			}			
		}
		catch(Exception e) {
		}
	}
}
