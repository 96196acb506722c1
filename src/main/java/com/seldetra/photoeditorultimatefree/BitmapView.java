package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * Draws the shared bitmap1 centred in the view, with a two-pixel stroke border traced around its
 * edges.
 */
final class BitmapView extends ImageView {
    private viewStart activity;

    BitmapView(viewStart activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bitmap1 is read once, so a worker thread that swaps or clears the shared field meanwhile
        // cannot change it between the checks and the drawing. Nothing is drawn while a worker
        // thread has processing set, or when bitmap1 is null or recycled, because drawing a
        // recycled bitmap throws.
        Bitmap bitmap1 = DataAll.getInstance().bitmap1;
        if (DataAll.getInstance().processing || bitmap1 == null || bitmap1.isRecycled()) {
            return;
        }

        // The bitmap is centred only along an axis where it is narrower than the view, otherwise
        // it starts at 0. Example: a view 800 wide and a bitmap 600 wide give 400 - 300 = 100.
        int offsetX = 0;
        if (bitmap1.getWidth() < this.activity.viewWidth) {
            offsetX = this.activity.viewWidth / 2 - bitmap1.getWidth() / 2;
        }

        int offsetY = 0;
        if (bitmap1.getHeight() < this.activity.viewHeight) {
            offsetY = this.activity.viewHeight / 2 - bitmap1.getHeight() / 2;
        }

        canvas.drawBitmap(bitmap1, offsetX, offsetY, null);
        // The inner rectangle is inset by one pixel, so together with the outer one it makes a
        // border two pixels thick.
        canvas.drawRect(offsetX + 1, offsetY + 1, offsetX + bitmap1.getWidth() - 1, offsetY + bitmap1.getHeight() - 1, this.activity.strokePaint);
        canvas.drawRect(offsetX, offsetY, offsetX + bitmap1.getWidth(), offsetY + bitmap1.getHeight(), this.activity.strokePaint);
    }
}
