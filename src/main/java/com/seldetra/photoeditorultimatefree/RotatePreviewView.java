/*
 * ImageView that paints the rotate screen's current image straight onto its canvas. The bitmap
 * named by imageType, bitmap1 or bitmap2, is drawn only while processing is false and the bitmap
 * exists and is not recycled. On each axis it is centered when smaller than the screen's initial
 * size and otherwise starts at zero. Two rectangles drawn with rectPaint outline it.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class RotatePreviewView extends ImageView
{
    private viewEditRotate rotateController;
    
    RotatePreviewView(final viewEditRotate rotateController, final Context context) {
        super(context);
        this.rotateController = rotateController;
    }
    
    @Override
    protected final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Checking processing skips drawing while a worker may be recycling or replacing the
            // shared bitmaps.
            if (!DataAll.getInstance().processing && this.rotateController.imageType.equals("bmp1")) {
                if (DataAll.getInstance().bitmap1 != null && !DataAll.getInstance().bitmap1.isRecycled()) {
                    int left = 0;
                    // Centering applies per axis only when the bitmap is smaller. Example:
                    // initialWidth 480 and a width of 300 give left = 240 - 150 = 90; a width of
                    // 600 keeps left at 0 and extends past the right edge.
                    if (DataAll.getInstance().bitmap1.getWidth() < this.rotateController.initialWidth) {
                        left = this.rotateController.initialWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2;
                    }
                    int top = 0;
                    if (DataAll.getInstance().bitmap1.getHeight() < this.rotateController.initialHeight) {
                        top = this.rotateController.initialHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;
                    }
                    canvas.drawBitmap(DataAll.getInstance().bitmap1, left, top, null);
                    // The inner rectangle sits one pixel inside the outer one, which matches the
                    // image bounds exactly.
                    canvas.drawRect(left + 1, top + 1, DataAll.getInstance().bitmap1.getWidth() + left - 1, DataAll.getInstance().bitmap1.getHeight() + top - 1, this.rotateController.rectPaint);
                    canvas.drawRect(left, top, DataAll.getInstance().bitmap1.getWidth() + left, DataAll.getInstance().bitmap1.getHeight() + top, this.rotateController.rectPaint);
                }
            }
            else if (!DataAll.getInstance().processing && this.rotateController.imageType.equals("bmp2") && DataAll.getInstance().bitmap2 != null && !DataAll.getInstance().bitmap2.isRecycled()) {
                int left = 0;
                if (DataAll.getInstance().bitmap2.getWidth() < this.rotateController.initialWidth) {
                    left = this.rotateController.initialWidth / 2 - DataAll.getInstance().bitmap2.getWidth() / 2;
                }
                int top = 0;
                if (DataAll.getInstance().bitmap2.getHeight() < this.rotateController.initialHeight) {
                    top = this.rotateController.initialHeight / 2 - DataAll.getInstance().bitmap2.getHeight() / 2;
                }
                canvas.drawBitmap(DataAll.getInstance().bitmap2, left, top, null);
                canvas.drawRect(left + 1, top + 1, DataAll.getInstance().bitmap2.getWidth() + left - 1, DataAll.getInstance().bitmap2.getHeight() + top - 1, this.rotateController.rectPaint);
                canvas.drawRect(left, top, DataAll.getInstance().bitmap2.getWidth() + left, DataAll.getInstance().bitmap2.getHeight() + top, this.rotateController.rectPaint);
            }
        }
        catch (Exception ex) {}
    }
}
