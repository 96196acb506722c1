package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Overlay that draws the cached image at touchX, touchY, along with a circle or rectangle that is
 * kept between touchX..dragX and touchY..dragY.
 */
final class DistortPartlyOverlayView extends ImageView {


    private viewEditDistortPartly partly;


    DistortPartlyOverlayView(viewEditDistortPartly partly, Context context) {
        super(context);
        this.partly = partly;
    }


    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {


            // IF NOT PROCESSING AND BITMAP1 IS LOADED
            if (!DataAll.getInstance().processing && DataAll.getInstance().bitmap1 != null && !DataAll.getInstance().bitmap1.isRecycled()) {

                // DRAW CACHE BITMAP ON OVERLAY VIEW
                canvas.drawBitmap(DataAll.getInstance().bitmap1, partly.touchX, partly.touchY, null);


                // DRAW BORDER AROUND IMAGE
                canvas.drawRect(partly.touchX + 1, partly.touchY + 1, partly.touchX + DataAll.getInstance().bitmap1.getWidth() - 1, partly.touchY + DataAll.getInstance().bitmap1.getHeight() - 1, partly.borderPaint);
                canvas.drawRect(partly.touchX, partly.touchY, partly.touchX + DataAll.getInstance().bitmap1.getWidth(), partly.touchY + DataAll.getInstance().bitmap1.getHeight(), partly.borderPaint);


                // DIRECT PAINT (CIRCLE AND RECTANGLE)
                if (partly.stepSize != 3) {

                    if (partly.shapeType == 1) { // CIRCLE


                        // OUTSIDE OF BORDERS CHECK
                        if (partly.shapeWidth - (partly.shapeX / 2) < partly.touchX)
                            partly.shapeWidth = partly.touchX + (partly.shapeX / 2);
                        if (partly.shapeWidth + (partly.shapeX / 2) > partly.dragX)
                            partly.shapeWidth = partly.dragX - (partly.shapeX / 2);


                        if (partly.shapeHeight - (partly.shapeX / 2) < partly.touchY)
                            partly.shapeHeight = partly.touchY + (partly.shapeX / 2);
                        if (partly.shapeHeight + (partly.shapeX / 2) > partly.dragY)
                            partly.shapeHeight = partly.dragY - (partly.shapeX / 2);


                        // DRAW CIRCLE
                        canvas.drawCircle(partly.shapeWidth, partly.shapeHeight, partly.shapeX / 2, partly.guidePaint);
                        // The shadow ring has a radius one larger than the guide circle.
                        canvas.drawCircle(partly.shapeWidth, partly.shapeHeight, (partly.shapeX / 2) + 1, partly.shadowPaint);


                    } else if (partly.shapeType == 2) { // RECTANGLE


                        // OUTSIDE OF BORDERS CHECK
                        if (partly.shapeWidth - (partly.shapeX / 2) < partly.touchX)
                            partly.shapeWidth = partly.touchX + (partly.shapeX / 2);
                        if (partly.shapeWidth + (partly.shapeX / 2) > partly.dragX)
                            partly.shapeWidth = partly.dragX - (partly.shapeX / 2);


                        // The rectangle uses shapeY for its height, while the circle uses shapeX
                        // for both axes.
                        if (partly.shapeHeight - (partly.shapeY / 2) < partly.touchY)
                            partly.shapeHeight = partly.touchY + (partly.shapeY / 2);
                        if (partly.shapeHeight + (partly.shapeY / 2) > partly.dragY)
                            partly.shapeHeight = partly.dragY - (partly.shapeY / 2);


                        // DRAW RECTANGLE
                        canvas.drawRect(partly.shapeWidth - (partly.shapeX / 2), partly.shapeHeight - (partly.shapeY / 2), partly.shapeWidth - (partly.shapeX / 2) + partly.shapeX, partly.shapeHeight - (partly.shapeY / 2) + partly.shapeY, partly.guidePaint);
                        // The shadow sits one pixel outside the guide rectangle on every side.
                        canvas.drawRect(partly.shapeWidth - (partly.shapeX / 2) - 1, partly.shapeHeight - (partly.shapeY / 2) - 1, partly.shapeWidth - (partly.shapeX / 2) + partly.shapeX + 1, partly.shapeHeight - (partly.shapeY / 2) + partly.shapeY + 1, partly.shadowPaint);

                    }

                }

            }


        } catch (Exception ex) {
        }

    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // TOUCH DOWN
                int X = (int) event.getX();
                int Y = (int) event.getY();

                // In step 1 a touch moves the centre of the shape. In step 2 the distance from the
                // centre sets the size.
                if (partly.stepSize == 1) { // MOVE SHAPE


                    partly.shapeWidth = X;
                    partly.shapeHeight = Y;


                } else if (partly.stepSize == 2) { // RESIZE SHAPE


                    // DOUBLE WIDTH AND HEIGHT
                    partly.shapeX = (X - partly.shapeWidth) * 2;
                    partly.shapeY = (Y - partly.shapeHeight) * 2;


                    // NOT < ZERO
                    if (partly.shapeX < 0) partly.shapeX = partly.shapeX * -1;
                    if (partly.shapeY < 0) partly.shapeY = partly.shapeY * -1;


                }

                postInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                postInvalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // TOUCH MOVE
                int x = (int) event.getX();
                int y = (int) event.getY();


                if (partly.stepSize == 1) { // MOVE SHAPE


                    partly.shapeWidth = x;
                    partly.shapeHeight = y;


                } else if (partly.stepSize == 2) { // RESIZE SHAPE


                    // DOUBLE WIDTH AND HEIGHT
                    partly.shapeX = (x - partly.shapeWidth) * 2;
                    partly.shapeY = (y - partly.shapeHeight) * 2;


                    // NOT < ZERO
                    if (partly.shapeX < 0) partly.shapeX = partly.shapeX * -1;
                    if (partly.shapeY < 0) partly.shapeY = partly.shapeY * -1;


                }

                postInvalidate();
                break;
        }
        // Always returns true so that MOVE and UP events keep coming after DOWN.
        return true;
    }


}
