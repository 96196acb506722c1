package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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
            if (!DataAll.getInstance().processing && this.rotateController.imageType.equals("bmp1")) {
                if (DataAll.getInstance().bitmap1 != null && !DataAll.getInstance().bitmap1.isRecycled()) {
                    int n = 0;
                    if (DataAll.getInstance().bitmap1.getWidth() < this.rotateController.initialWidth) {
                        n = this.rotateController.initialWidth / 2 - DataAll.getInstance().bitmap1.getWidth() / 2;
                    }
                    int n2 = 0;
                    if (DataAll.getInstance().bitmap1.getHeight() < this.rotateController.initialHeight) {
                        n2 = this.rotateController.initialHeight / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;
                    }
                    canvas.drawBitmap(DataAll.getInstance().bitmap1, (float)n, (float)n2, (Paint)null);
                    canvas.drawRect((float)(n + 1), (float)(n2 + 1), (float)(DataAll.getInstance().bitmap1.getWidth() + n - 1), (float)(DataAll.getInstance().bitmap1.getHeight() + n2 - 1), this.rotateController.rectPaint);
                    canvas.drawRect((float)n, (float)n2, (float)(DataAll.getInstance().bitmap1.getWidth() + n), (float)(DataAll.getInstance().bitmap1.getHeight() + n2), this.rotateController.rectPaint);
                }
            }
            else if (!DataAll.getInstance().processing && this.rotateController.imageType.equals("bmp2") && DataAll.getInstance().bitmap2 != null && !DataAll.getInstance().bitmap2.isRecycled()) {
                int n3 = 0;
                if (DataAll.getInstance().bitmap2.getWidth() < this.rotateController.initialWidth) {
                    n3 = this.rotateController.initialWidth / 2 - DataAll.getInstance().bitmap2.getWidth() / 2;
                }
                int n4 = 0;
                if (DataAll.getInstance().bitmap2.getHeight() < this.rotateController.initialHeight) {
                    n4 = this.rotateController.initialHeight / 2 - DataAll.getInstance().bitmap2.getHeight() / 2;
                }
                canvas.drawBitmap(DataAll.getInstance().bitmap2, (float)n3, (float)n4, (Paint)null);
                canvas.drawRect((float)(n3 + 1), (float)(n4 + 1), (float)(DataAll.getInstance().bitmap2.getWidth() + n3 - 1), (float)(DataAll.getInstance().bitmap2.getHeight() + n4 - 1), this.rotateController.rectPaint);
                canvas.drawRect((float)n3, (float)n4, (float)(DataAll.getInstance().bitmap2.getWidth() + n3), (float)(DataAll.getInstance().bitmap2.getHeight() + n4), this.rotateController.rectPaint);
            }
        }
        catch (Exception ex) {}
    }
}
