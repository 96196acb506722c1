/*
 * Draws a two-layer preview for the combine editor and turns touches into positions stored on that
 * editor. onDraw paints bitmap1 at the editor's drag position, clamps the overlay centre
 * (offsetX/offsetY) around it, writes the overlay's position relative to bitmap1 into
 * touchX/touchY, and paints bitmap2 on top. onTouchEvent only updates editor fields and requests a
 * redraw, so the clamping and the relative offsets are recomputed on the next draw. Both bitmaps
 * come from the shared DataAll singleton, and nothing is drawn while its processing flag is set or
 * either bitmap is null or recycled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

final class CombinePreviewView extends ImageView {

	private viewEditCombine editor;
	
	CombinePreviewView(viewEditCombine editor, Context context) {
		super(context);
		this.editor = editor;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		try {
			if(!DataAll.getInstance().processing && DataAll.getInstance().bitmap1 != null && !DataAll.getInstance().bitmap1.isRecycled() && DataAll.getInstance().bitmap2 != null && !DataAll.getInstance().bitmap2.isRecycled()) {
				canvas.drawBitmap(DataAll.getInstance().bitmap1, this.editor.dragX, this.editor.dragY, null);

				int left = this.editor.dragX;
				int top = this.editor.dragY;
				int right = this.editor.dragX + DataAll.getInstance().bitmap1.getWidth();
				int bottom = this.editor.dragY + DataAll.getInstance().bitmap1.getHeight();

				// Keeps the overlay centre within half the overlay's size of bitmap1's edges; for
				// example, with left 10 and an overlay 40 wide, an offsetX below -10 is pulled up
				// to -10.
				if (this.editor.offsetX < left - (DataAll.getInstance().bitmap2.getWidth() / 2))
					this.editor.offsetX = left - (DataAll.getInstance().bitmap2.getWidth() / 2);
				if (this.editor.offsetX > right + (DataAll.getInstance().bitmap2.getWidth() / 2))
					this.editor.offsetX = right + (DataAll.getInstance().bitmap2.getWidth() / 2);

				if (this.editor.offsetY < top - (DataAll.getInstance().bitmap2.getHeight() / 2))
					this.editor.offsetY = top - (DataAll.getInstance().bitmap2.getHeight() / 2);
				if (this.editor.offsetY > bottom + (DataAll.getInstance().bitmap2.getHeight() / 2))
					this.editor.offsetY = bottom + (DataAll.getInstance().bitmap2.getHeight() / 2);

				// Overlay top-left relative to bitmap1's top-left; continuing the example, offsetX
				// -10 gives touchX = -10 - 10 - 20 = -40.
				this.editor.touchX = editor.offsetX - left - (DataAll.getInstance().bitmap2.getWidth() / 2);
				this.editor.touchY = editor.offsetY - top - (DataAll.getInstance().bitmap2.getHeight() / 2);

				canvas.drawBitmap(DataAll.getInstance().bitmap2, this.editor.offsetX - (DataAll.getInstance().bitmap2.getWidth() / 2), this.editor.offsetY - (DataAll.getInstance().bitmap2.getHeight() / 2), null);

				// Two rectangles one pixel apart outline bitmap1 with the editor's borderPaint.
				canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap1.getWidth() - 1, top + DataAll.getInstance().bitmap1.getHeight() - 1, this.editor.borderPaint);
				canvas.drawRect(left, top, left + DataAll.getInstance().bitmap1.getWidth(), top + DataAll.getInstance().bitmap1.getHeight(), this.editor.borderPaint);
			}
		}
		catch(Exception e) {
		}
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Any touch, even one that moves nothing, marks the editor as having unsaved changes.
		this.editor.hasUnsavedChanges = true;
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				int x0 = (int)event.getX();
				int y0 = (int)event.getY();

				if (this.editor.isReady) {
					this.editor.offsetX = x0;
					this.editor.offsetY = y0;
				}
				else if (this.editor.isLoading) {
					this.editor.scaleX = x0;
					this.editor.scaleY = y0;
				}
				else if (this.editor.isBusy) {
					this.editor.scaleX = x0;
					this.editor.scaleY = y0;
				}

				postInvalidate();

				break;

			// Unlike ACTION_DOWN, a move updates positions only in the isReady and isLoading
			// states, not in isBusy.
			case MotionEvent.ACTION_MOVE:
				int x1 = (int)event.getX();
				int y1 = (int)event.getY();

				if (this.editor.isReady) {
					this.editor.offsetX = x1;
					this.editor.offsetY = y1;
				}
				else if (this.editor.isLoading) {
					this.editor.scaleX = x1;
					this.editor.scaleY = y1;
				}

				postInvalidate();

				break;

			case MotionEvent.ACTION_UP:
				postInvalidate();
				break;
		}
		
		return true;
	}
}
