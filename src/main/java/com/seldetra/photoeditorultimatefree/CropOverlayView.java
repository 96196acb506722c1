/*
 * Custom ImageView that draws the cached bitmap1 centred in the crop area and paints the selection
 * rectangle and a cross marker over it. Touch events write raw values into the crop activity's
 * shared fields: startX and startY, a signed size endX and endY measured from the start, and the
 * cross position offsetX and offsetY. Each touch then requests a redraw. onDraw clamps those
 * fields to the image edges and writes the corrected values back before it paints the selection
 * and the cross. Nothing is drawn while DataAll's processing flag is set or while bitmap1 is null
 * or recycled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

final class CropOverlayView extends ImageView {


    private viewEditCrop crop;


    CropOverlayView(viewEditCrop crop, Context context) {
        super(context);
        this.crop = crop;
    }


    /**
     * Clamping runs after the bitmap is drawn but before the selection and cross, so the shapes
     * painted use the corrected values, which stay stored in the crop activity.
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {


            // IF NOT PROCESSING AND BITMAP1 IS LOADED
            if (!DataAll.getInstance().processing && DataAll.getInstance().bitmap1 != null && !DataAll.getInstance().bitmap1.isRecycled()) {

                // GET BASE X AND Y (FOR ALIGNING)
                int baseX = 0;
                int baseY = 0;
                // The centring offset applies only on an axis where the bitmap is smaller than the
                // area. For example, an area width of 400 and a bitmap width of 300 give baseX =
                // 200 - 150 = 50, and a bitmap at least as wide as the area leaves baseX at 0.
                if (DataAll.getInstance().bitmap1.getWidth() < this.crop.width)
                    baseX = this.crop.width / 2 - DataAll.getInstance().bitmap1.getWidth() / 2;
                if (DataAll.getInstance().bitmap1.getHeight() < this.crop.height)
                    baseY = this.crop.height / 2 - DataAll.getInstance().bitmap1.getHeight() / 2;


                // DRAW CACHE BITMAP ON OVERLAY VIEW
                canvas.drawBitmap(DataAll.getInstance().bitmap1, baseX, baseY, null);


                // DRAW BORDER AROUND CROP IMAGE
                canvas.drawRect(baseX + 1, baseY + 1, DataAll.getInstance().bitmap1.getWidth() + baseX - 1, DataAll.getInstance().bitmap1.getHeight() + baseY - 1, this.crop.borderPaint);
                // Together with the rectangle inset by one pixel above, this outlines the image
                // with a border two pixels thick.
                canvas.drawRect(baseX, baseY, DataAll.getInstance().bitmap1.getWidth() + baseX, DataAll.getInstance().bitmap1.getHeight() + baseY, this.crop.borderPaint);

                // NOW CHECK MIN AND MAX
                int maxEndX = DataAll.getInstance().bitmap1.getWidth() + baseX;
                // maxEndX and maxEndY are the right and bottom edges of the drawn image in view
                // coordinates. With baseX 50 and a bitmap width of 300, maxEndX is 350.
                int maxEndY = DataAll.getInstance().bitmap1.getHeight() + baseY;


                // KEEP POSITIONS INSIDE THE IMAGE
                if (this.crop.startX < baseX) this.crop.startX = baseX;
                // With the line above, startX is kept within baseX to maxEndX, so a start at x 20
                // with baseX 50 becomes 50. The same is done below for startY and for the cross
                // position.
                if (this.crop.startX > maxEndX) this.crop.startX = maxEndX;

                if (this.crop.startY < baseY) this.crop.startY = baseY;
                if (this.crop.startY > maxEndY) this.crop.startY = maxEndY;

                if (this.crop.offsetX < baseX) this.crop.offsetX = baseX;
                if (this.crop.offsetX > maxEndX) this.crop.offsetX = maxEndX;

                if (this.crop.offsetY < baseY) this.crop.offsetY = baseY;
                if (this.crop.offsetY > maxEndY) this.crop.offsetY = maxEndY;


                // KEEP SELECTION SIZE INSIDE THE IMAGE
                if (this.crop.startX + this.crop.endX > maxEndX)
                    this.crop.endX = maxEndX - this.crop.startX;
                // endX is a signed width, so the far edge startX + endX is clamped from both
                // sides. With startX 300, endX 100 and maxEndX 350, endX becomes 50. A drag left
                // past the image leaves endX at baseX - startX, which is negative.
                if (this.crop.startX + this.crop.endX < baseX)
                    this.crop.endX = baseX - this.crop.startX;

                // The same two-sided rule is applied to the vertical size.
                if (this.crop.startY + this.crop.endY > maxEndY)
                    this.crop.endY = maxEndY - this.crop.startY;
                if (this.crop.startY + this.crop.endY < baseY)
                    this.crop.endY = baseY - this.crop.startY;


                // DRAW SELECTION
                if (this.crop.drawing || this.crop.touchActive) {

                    // NORMAL DRAWING
                    int startXZ = this.crop.startX;
                    int startYZ = this.crop.startY;

                    // startXZ, startYZ, endXZ and endYZ are turned into a top-left corner and a
                    // positive size, because drawRect takes left, top, right and bottom.
                    int endXZ = this.crop.endX;
                    int endYZ = this.crop.endY;


                    // REVERSE SELECTION
                    if (this.crop.endX < 0) {
                        // A negative size means the drag went left of the start. For example,
                        // startX 200 with endX -80 gives a left edge of 120 and a width of 80.
                        startXZ = this.crop.startX + this.crop.endX;
                        endXZ = -this.crop.endX;
                    }

                    // The same normalisation is done vertically.
                    if (this.crop.endY < 0) {
                        startYZ = this.crop.startY + this.crop.endY;
                        endYZ = -this.crop.endY;
                    }


                    // NOW DRAW
                    if (this.crop.canCrop) {
                        // The guide rectangle is drawn first, then a shadowPaint rectangle one
                        // pixel further out at the left and top and two pixels further out at the
                        // right and bottom. Neither is drawn unless canCrop is set.
                        canvas.drawRect(startXZ, startYZ, startXZ + endXZ, startYZ + endYZ, this.crop.guidePaint);
                        canvas.drawRect(startXZ - 1, startYZ - 1, startXZ + endXZ + 2, startYZ + endYZ + 2, this.crop.shadowPaint);
                    }

                }


                // DRAW CROSS
                if (this.crop.canCrop) {


                    // The cross has arms of 6 pixels on each side of the touch point. The two
                    // shadowPaint lines below repeat it shifted one pixel right or down.
                    canvas.drawLine(this.crop.offsetX, this.crop.offsetY - 6, this.crop.offsetX, this.crop.offsetY + 6, this.crop.guidePaint);
                    canvas.drawLine(this.crop.offsetX - 6, this.crop.offsetY, this.crop.offsetX + 6, this.crop.offsetY, this.crop.guidePaint);
                    canvas.drawLine(this.crop.offsetX + 1, this.crop.offsetY - 6, this.crop.offsetX + 1, this.crop.offsetY + 6, this.crop.shadowPaint);
                    canvas.drawLine(this.crop.offsetX - 6, this.crop.offsetY + 1, this.crop.offsetX + 6, this.crop.offsetY + 1, this.crop.shadowPaint);

                }


            }


        } catch (Exception ex) {
        }

    }


    /**
     * Returns true for every event, so the view keeps receiving the move and up events of the
     * gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer-index bits. Other actions, such as a second pointer going
        // down, match no case and only return true.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // TOUCH DOWN
                int X = (int) event.getX();
                int Y = (int) event.getY();


                // IF NOT DRAWING SET START, ELSE SET SELECTION SIZE
                if (!this.crop.drawing && !this.crop.touchActive) {
                    // There are three states. With neither drawing nor touchActive set, the start
                    // point moves. With drawing set and touchActive clear, the size is set
                    // relative to the start: a start of 100 and a touch at 60 give endX -40. With
                    // touchActive set, only the cross moves.
                    this.crop.startX = X;
                    this.crop.startY = Y;
                } else if (this.crop.drawing && !this.crop.touchActive) {
                    this.crop.endX = X - this.crop.startX;
                    this.crop.endY = Y - this.crop.startY;
                }

                // The cross follows the finger in every state.
                this.crop.offsetX = X;
                this.crop.offsetY = Y;
                // This queues onDraw, which then clamps these raw values to the image.
                postInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Lifting the finger only redraws and keeps the selection as it was set.
                postInvalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // TOUCH MOVE
                int x = (int) event.getX();
                int y = (int) event.getY();


                // IF NOT DRAWING SET START, ELSE SET SELECTION SIZE
                if (!this.crop.drawing && !this.crop.touchActive) {
                    // A move applies the same rules as a touch down, so dragging keeps updating
                    // either the start point or the size.
                    this.crop.startX = x;
                    this.crop.startY = y;
                } else if (this.crop.drawing && !this.crop.touchActive) {
                    this.crop.endX = x - this.crop.startX;
                    this.crop.endY = y - this.crop.startY;
                }

                this.crop.offsetX = x;
                this.crop.offsetY = y;
                postInvalidate();
                break;
        }
        return true;
    }


}
