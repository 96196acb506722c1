/*
 * ImageView whose onDraw paints bmp1 or bmp2 from the shared DataAll, chosen by the contrast
 * view's bitmapKey. The bitmap is centred within targetWidth by targetHeight and framed with two
 * rectangles in borderPaint. Nothing is drawn while processing is true, or when the chosen bitmap
 * is null or recycled. Any exception during drawing is swallowed, leaving only the ImageView's own
 * content.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class ContrastImageView
extends ImageView {
    private viewEditContrast contrastView;

    ContrastImageView(viewEditContrast contrastView, Context context) {
        super(context);
        this.contrastView = contrastView;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        int left;
        int top;
        super.onDraw(canvas);
        try {
            // processing is checked first so a bitmap that a worker is replacing is not drawn.
            if (!DataAll.getInstance().processing && this.contrastView.bitmapKey.equals("bmp1")) {
                if (DataAll.getInstance().bitmap1 == null) return;
                // A recycled bitmap cannot be drawn, so the method returns early.
                if (DataAll.getInstance().bitmap1.isRecycled()) return;
                left = 0;
                if (DataAll.getInstance().bitmap1.getWidth() < this.contrastView.targetWidth) {
                    // The bitmap is centred only when it is smaller: target 1000 and bitmap 600
                    // give left 200. When the bitmap is as wide or wider, left stays 0.
                    left = this.contrastView.targetWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2;
                }
                top = 0;
                if (DataAll.getInstance().bitmap1.getHeight() < this.contrastView.targetHeight) {
                    top = this.contrastView.targetHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;
                }
                canvas.drawBitmap(DataAll.getInstance().bitmap1, left, top, null);
                // The first rectangle is inset one pixel on each side of the bitmap's bounds; the
                // second matches the bounds exactly.
                canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap1.getWidth() - 1, top + DataAll.getInstance().bitmap1.getHeight() - 1, this.contrastView.borderPaint);
                canvas.drawRect(left, top, left + DataAll.getInstance().bitmap1.getWidth(), top + DataAll.getInstance().bitmap1.getHeight(), this.contrastView.borderPaint);
                return;
            }
            // A bitmapKey other than "bmp1" or "bmp2" draws nothing.
            if (!DataAll.getInstance().processing) {
                if (this.contrastView.bitmapKey.equals("bmp2")) {
                    if (DataAll.getInstance().bitmap2 == null) return;
                    if (DataAll.getInstance().bitmap2.isRecycled()) return;
                    left = 0;
                    if (DataAll.getInstance().bitmap2.getWidth() < this.contrastView.targetWidth) {
                        left = this.contrastView.targetWidth / 2 - DataAll.getInstance().bitmap2.getWidth() / 2;
                    }
                    top = 0;
                    if (DataAll.getInstance().bitmap2.getHeight() < this.contrastView.targetHeight) {
                        top = this.contrastView.targetHeight / 2 - DataAll.getInstance().bitmap2.getHeight() / 2;
                    }
                    canvas.drawBitmap(DataAll.getInstance().bitmap2, left, top, null);
                    canvas.drawRect(left + 1, top + 1, left + DataAll.getInstance().bitmap2.getWidth() - 1, top + DataAll.getInstance().bitmap2.getHeight() - 1, this.contrastView.borderPaint);
                    canvas.drawRect(left, top, left + DataAll.getInstance().bitmap2.getWidth(), top + DataAll.getInstance().bitmap2.getHeight(), this.contrastView.borderPaint);
                    return;
                }
            }
            return;
        }
        catch (Exception exception) {}
    }
}
