package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image View for clone drawing class.
 */
final class CloneImageView extends ImageView {
  private viewEditClone owner;

  /**
   * Sets the activity instance that this view will manage.
   * @param editor The activity instance.
   * @param context The context for the image view.
   */
  CloneImageView(viewEditClone editor, Context context) {
    super(context);
    this.owner = editor;
  }

  /**
   * Overrides the View.onDraw method so that the image has custom
   * content drawn within the view.
   * @param canvas The canvas to draw in for this view.
   */
  @Override
  protected final void onDraw(android.graphics.Canvas canvas) {
    super.onDraw(canvas);
    try {
      // Drawing is skipped while processing or before result pixels exist. Any drawing exception
      // is swallowed so one bad frame does not crash the view.
      if (!DataAll.getInstance().processing && this.owner.resultPixels!=null) {
        // Draw bitmap for the preview
        canvas.drawBitmap(this.owner.resultPixels, 0, this.owner.bufferWidth, this.owner.imageLeft, this.owner.imageTop, this.owner.bufferWidth, this.owner.bufferHeight, true, null);
        // Draw border around the image
        canvas.drawRect(this.owner.imageLeft+1, this.owner.imageTop+1, this.owner.imageLeft+this.owner.bufferWidth-1, this.owner.imageTop+this.owner.bufferHeight-1, this.owner.borderPaint);
        // Two rectangles one pixel apart form a two-pixel border.
        canvas.drawRect(this.owner.imageLeft, this.owner.imageTop, this.owner.imageLeft+this.owner.bufferWidth, this.owner.imageTop+this.owner.bufferHeight, this.owner.borderPaint);
        // If drawing off bitmap then adjust it
        if (this.owner.brushX-this.owner.drawingSize<this.owner.imageLeft) {
          // These checks keep the highlight circle inside the image rectangle. On narrow images
          // the right or bottom check runs last and wins.
          this.owner.brushX = this.owner.imageLeft+this.owner.drawingSize;
        } if (this.owner.brushX+this.owner.drawingSize>this.owner.imageRight) {
          this.owner.brushX = this.owner.imageRight-this.owner.drawingSize;
        }
        if (this.owner.brushY-this.owner.drawingSize<this.owner.imageTop) {
          this.owner.brushY = this.owner.imageTop+this.owner.drawingSize;
        } if (this.owner.brushY+this.owner.drawingSize>this.owner.imageBottom) {
          this.owner.brushY = this.owner.imageBottom-this.owner.drawingSize;
        }
        // Draw highlighting circle
        canvas.drawCircle(this.owner.brushX, this.owner.brushY, this.owner.drawingSize, this.owner.highlightPaint);
        // The outline is drawn one pixel larger than the fill.
        canvas.drawCircle(this.owner.brushX, this.owner.brushY, this.owner.drawingSize+1, this.owner.outlinePaint);
        // Draw origin guide circle
        canvas.drawCircle(this.owner.originX, this.owner.originY, this.owner.drawingSize, this.owner.guidePaint);
        canvas.drawCircle(this.owner.originX, this.owner.originY, this.owner.drawingSize+1, this.owner.cursorPaint);
        // Three rings of growing size mark the source point.
        canvas.drawCircle(this.owner.originX, this.owner.originY, this.owner.drawingSize+2, this.owner.alertPaint);
      }
    } catch (Exception e) {}
  }

  /**
   * Overrides the View.onTouchEvent method so that any touches that
   * occur within this view are directed to the controller class.
   * @param event The touch event to process.
   */
  @Override
  public final boolean onTouchEvent(android.view.MotionEvent event) {
    // Mark the image as changed
    this.owner.modified = true;
    // Process touch event
    switch (event.getAction() & android.view.MotionEvent.ACTION_MASK) {
      case android.view.MotionEvent.ACTION_DOWN:
        // On first touch calculate position and update
        int X = (int)event.getX();
        int Y = (int)event.getY();
        // Step 1 places the source point and step 2 places the brush.
        if (this.owner.step==1) {
          this.owner.originX = X;
          this.owner.originY = Y;
        } else if (this.owner.step==2) {
          this.owner.brushX = X;
          this.owner.brushY = Y;
          // In modified mode the offset from source to brush is fixed at touch-down, and the
          // original source is saved.
          if (this.owner.modified) {
            this.owner.cloneOffsetX = this.owner.brushX-this.owner.originX;
            this.owner.cloneOffsetY = this.owner.brushY-this.owner.originY;
            this.owner.lastOriginX = this.owner.originX;
            this.owner.lastOriginY = this.owner.originY;
          }
        }
        // Draw stroke on preview
        this.owner.recordStroke(this.owner.drawingSize, this.owner.brushX-this.owner.imageLeft, this.owner.brushY-this.owner.imageTop, this.owner.originX-this.owner.imageLeft, this.owner.originY-this.owner.imageTop, this.owner.transparency);
        postInvalidate();
        break;
      case android.view.MotionEvent.ACTION_MOVE:
        // If dragging calculate position and update
        X = (int)event.getX();
        Y = (int)event.getY();
        if (this.owner.step==1) {
          this.owner.originX = X;
          this.owner.originY = Y;
        } else if (this.owner.step==2) {
          this.owner.brushX = X;
          this.owner.brushY = Y;
          if (this.owner.modified) {
            // In modified mode the source follows the brush at the fixed offset, e.g. brush
            // (100,80) with offset (30,10) gives source (70,70).
            this.owner.originX = this.owner.brushX-this.owner.cloneOffsetX;
            this.owner.originY = this.owner.brushY-this.owner.cloneOffsetY;
          }
        }
        // Draw stroke on preview
        this.owner.recordStroke(this.owner.drawingSize, this.owner.brushX-this.owner.imageLeft, this.owner.brushY-this.owner.imageTop, this.owner.originX-this.owner.imageLeft, this.owner.originY-this.owner.imageTop, this.owner.transparency);
        postInvalidate();
        break;
      case android.view.MotionEvent.ACTION_UP:
        // On release restore the origin and update
        if (this.owner.drawing) {
          // Release restores the source position saved at touch-down.
          this.owner.originX = this.owner.lastOriginX;
          this.owner.originY = this.owner.lastOriginY;
        }
        postInvalidate();
        break;

      default: break;
    }
    // Returning true keeps MOVE and UP events coming.
    return true;
  }
}
