/*
 * Image view that shows the partly-colored preview pixels and lets the user paint with a round
 * brush. onDraw centres the preview buffer when it is smaller than the image area and outlines it.
 * It then clamps the editor's cursor so the brush circle stays within the min/max bounds, and
 * draws the cursor. Touch down and move put the cursor at the finger and call the editor's drawAt
 * with the current size and transparency. Nothing is drawn while the shared processing flag is up
 * or before pixels exist.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.widget.ImageView;

/**
 * View Class to view and draw on partly colored picture
 */
final class PartlyCanvasView extends ImageView {
  private viewEditPartlyColor owner;

  PartlyCanvasView(viewEditPartlyColor editor, Context context) {
    super(context);
    this.owner = editor;
  }

  @Override
  protected final void onDraw(android.graphics.Canvas canvas) {
    super.onDraw(canvas);
    if (!DataAll.getInstance().processing && (this.owner.pixels!=null)) {
      int left=0;
      int top=0;
      if (this.owner.previewWidth<this.owner.imageWidth) {
        // For example, imageWidth 480 and previewWidth 320 give left = 240 - 160 = 80. When the
        // preview is not smaller, the offset stays 0.
        left=(this.owner.imageWidth/2)-(this.owner.previewWidth/2);
      }
      if (this.owner.previewHeight<this.owner.imageHeight) {
        top=(this.owner.imageHeight/2)-(this.owner.previewHeight/2);
      }
      canvas.drawBitmap(this.owner.pixels, 0, this.owner.previewWidth,  left, top, this.owner.previewWidth, this.owner.previewHeight, true, null);
      // Two rectangles one pixel apart form a two-pixel border around the preview.
      canvas.drawRect(left+1, top+1, this.owner.previewWidth+left-1, this.owner.previewHeight+top-1, this.owner.outlinePaint);
      canvas.drawRect(left, top, this.owner.previewWidth+left, this.owner.previewHeight+top, this.owner.outlinePaint);
      // If drawing off bitmap then adjust it
      if (this.owner.cursorX-this.owner.drawSize<this.owner.minX) {
        // For example, with minX 10 and drawSize 20, a cursor at 15 moves to 30, so the circle's
        // edge sits on minX. The min check runs first, so when the bounds are narrower than the
        // brush the max check wins. Clamping happens only here, after drawAt has already used the
        // raw touch position.
        this.owner.cursorX = this.owner.minX+this.owner.drawSize;
      } if (this.owner.cursorX+this.owner.drawSize>this.owner.maxX) {
        this.owner.cursorX = this.owner.maxX-this.owner.drawSize;
      }
      if (this.owner.cursorY-this.owner.drawSize<this.owner.minY) {
        this.owner.cursorY = this.owner.minY+this.owner.drawSize;
      } if (this.owner.cursorY+this.owner.drawSize>this.owner.maxY) {
        this.owner.cursorY = this.owner.maxY-this.owner.drawSize;
      }
      // Draw drawing cursor
      canvas.drawCircle(this.owner.cursorX, this.owner.cursorY, this.owner.drawSize, this.owner.innerPaint);
      canvas.drawCircle(this.owner.cursorX, this.owner.cursorY, this.owner.drawSize+1, this.owner.shadowPaint);
    }
  }

  @Override
  public final boolean onTouchEvent(android.view.MotionEvent event) {
    // Mark as drawing
    this.owner.modified = true;
    // Process touch event
    switch (event.getAction() & android.view.MotionEvent.ACTION_MASK) {
      case android.view.MotionEvent.ACTION_DOWN:
        // On first touch calculate cursor position and update
        int startX = (int)event.getX();
        int startY = (int)event.getY();
        this.owner.cursorX = startX;
        this.owner.cursorY = startY;
        this.owner.drawAt(this.owner.drawSize, this.owner.cursorX, this.owner.cursorY, this.owner.transparency);
        postInvalidate();
        break;
      case android.view.MotionEvent.ACTION_MOVE:
        // If dragging calculate cursor position and update
        int moveX = (int)event.getX();
        int moveY = (int)event.getY();
        this.owner.cursorX = moveX;
        this.owner.cursorY = moveY;
        this.owner.drawAt(this.owner.drawSize, this.owner.cursorX, this.owner.cursorY, this.owner.transparency);
        postInvalidate();
        break;
      case android.view.MotionEvent.ACTION_UP:
        // On release only update
        postInvalidate();
        break;
      default: break;
    }
    // Returning true claims the gesture, so move and up events keep arriving at this view.
    return true;
  }
}
