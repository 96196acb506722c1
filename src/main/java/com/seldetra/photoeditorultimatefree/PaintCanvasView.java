/*
 * Drawing surface of the paint screen. onDraw draws the owner's int pixel buffer at minX,minY with
 * a two-pixel outline, then a filled and an outlined circle of radius drawSize at the touch point.
 * Touch down and move store the point, call drawAt and request a redraw. Drawing and touch
 * handling share the owner's touchX and touchY fields, and each writes them.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

final class PaintCanvasView extends ImageView {
	private viewEditPaint owner;

	PaintCanvasView(viewEditPaint paint, Context context) {
		super(context);
		this.owner = paint;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// Nothing is drawn while DataAll's processing flag is set or before the pixel buffer
			// exists.
			if (DataAll.getInstance().processing)
				return;
			if (this.owner.pixels == null)
				return;
			// The int array is drawn with stride bufferWidth and alpha on, so each buffer row must
			// hold bufferWidth values.
			canvas.drawBitmap(this.owner.pixels, 0, this.owner.bufferWidth, this.owner.minX,
					this.owner.minY, this.owner.bufferWidth, this.owner.bufferHeight, true, null);
			// Two rectangles one pixel apart form a two-pixel border.
			canvas.drawRect(this.owner.minX + 1, this.owner.minY + 1, this.owner.minX
					+ this.owner.bufferWidth - 1, this.owner.minY + this.owner.bufferHeight - 1,
					this.owner.outlinePaint);
			canvas.drawRect(this.owner.minX, this.owner.minY, this.owner.minX
					+ this.owner.bufferWidth, this.owner.minY + this.owner.bufferHeight,
					this.owner.outlinePaint);
			// The cursor center is clamped so the circle fits inside minX..maxX and minY..maxY,
			// and the result is written back to the owner. For example, drawSize 10, minX 0 and
			// touchX 4 give touchX 10. drawAt has already used the unclamped point.
			if (this.owner.touchX - this.owner.drawSize < this.owner.minX) {
				this.owner.touchX = (this.owner.minX + this.owner.drawSize);
			}
			if (this.owner.touchX + this.owner.drawSize > this.owner.maxX) {
				this.owner.touchX = (this.owner.maxX - this.owner.drawSize);
			}
			if (this.owner.touchY - this.owner.drawSize < this.owner.minY) {
				this.owner.touchY = (this.owner.minY + this.owner.drawSize);
			}
			if (this.owner.touchY + this.owner.drawSize > this.owner.maxY) {
				this.owner.touchY = (this.owner.maxY - this.owner.drawSize);
			}
			canvas.drawCircle(this.owner.touchX, this.owner.touchY, this.owner.drawSize,
					this.owner.innerPaint);
			canvas.drawCircle(this.owner.touchX, this.owner.touchY, this.owner.drawSize + 1,
					this.owner.outlinePaint);
		} catch (Exception e) {
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Any touch action, even an up, marks the image as modified.
		this.owner.modified = true;
		// Masking with ACTION_MASK drops the pointer index bits of multi-touch actions.
		switch (MotionEvent.ACTION_MASK & event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int k = (int) event.getX();
			int m = (int) event.getY();
			this.owner.touchX = k;
			this.owner.touchY = m;
			// drawAt takes its arguments as size, y, x, color.
			this.owner.drawAt(this.owner.drawSize, this.owner.touchY, this.owner.touchX,
					this.owner.paintColor);
			postInvalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			int i = (int) event.getX();
			int j = (int) event.getY();
			this.owner.touchX = i;
			this.owner.touchY = j;
			this.owner.drawAt(this.owner.drawSize, this.owner.touchY, this.owner.touchX,
					this.owner.paintColor);
			postInvalidate();
			break;
		case MotionEvent.ACTION_UP:
			postInvalidate();
		}
		// Returning true for every action keeps the rest of the gesture coming to this view.
		return true;
	}
}
