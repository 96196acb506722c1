/*
 * The screen's step field decides what a touch does. In step 1 a touch sets the shape's centre,
 * and in step 2 it sets the shape's size. The values are written into the shared fields of
 * viewEditDistortPartly and a redraw is requested. onDraw then pulls the centre back so the shape
 * fits the image bounds, writes the corrected centre back and paints the shape unless step is 3.
 * Nothing is drawn while DataAll's processing flag is set or while bitmap1 is null or recycled.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Overlay that draws the cached image at imageLeft, imageTop, along with a circle or rectangle
 * that is kept between imageLeft..imageRight and imageTop..imageBottom.
 */
final class DistortPartlyOverlayView extends ImageView {


    private viewEditDistortPartly partly;


    DistortPartlyOverlayView(viewEditDistortPartly partly, Context context) {
        super(context);
        this.partly = partly;
    }


    /**
     * Only the centre is adjusted by the clamping here, never the size, and the adjusted centre
     * stays stored on the screen.
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {


            // IF NOT PROCESSING AND BITMAP1 IS LOADED
            if (!DataAll.getInstance().processing && DataAll.getInstance().bitmap1 != null && !DataAll.getInstance().bitmap1.isRecycled()) {

                // DRAW CACHE BITMAP ON OVERLAY VIEW
                canvas.drawBitmap(DataAll.getInstance().bitmap1, partly.imageLeft, partly.imageTop, null);


                // DRAW BORDER AROUND IMAGE
                canvas.drawRect(partly.imageLeft + 1, partly.imageTop + 1, partly.imageLeft + DataAll.getInstance().bitmap1.getWidth() - 1, partly.imageTop + DataAll.getInstance().bitmap1.getHeight() - 1, partly.borderPaint);
                // Together with the rectangle inset by one pixel above, this gives a border two
                // pixels thick around the image.
                canvas.drawRect(partly.imageLeft, partly.imageTop, partly.imageLeft + DataAll.getInstance().bitmap1.getWidth(), partly.imageTop + DataAll.getInstance().bitmap1.getHeight(), partly.borderPaint);


                // DIRECT PAINT (CIRCLE AND RECTANGLE)
                if (partly.step != 3) {

                    // The shape is hidden in step 3. shapeType 1 draws a circle and shapeType 2
                    // draws a rectangle; any other value draws no shape.
                    if (partly.shapeType == 1) { // CIRCLE


                        // OUTSIDE OF BORDERS CHECK
                        if (partly.shapeCenterX - (partly.shapeWidth / 2) < partly.imageLeft)
                            partly.shapeCenterX = partly.imageLeft + (partly.shapeWidth / 2);
                        // With imageLeft 20 and shapeWidth 100, a centre at 50 becomes 70, so the
                        // left edge sits at 20. If the shape is wider than the image, this
                        // right-edge check runs last and decides the centre.
                        if (partly.shapeCenterX + (partly.shapeWidth / 2) > partly.imageRight)
                            partly.shapeCenterX = partly.imageRight - (partly.shapeWidth / 2);


                        // The same centre clamping is applied vertically.
                        if (partly.shapeCenterY - (partly.shapeWidth / 2) < partly.imageTop)
                            partly.shapeCenterY = partly.imageTop + (partly.shapeWidth / 2);
                        if (partly.shapeCenterY + (partly.shapeWidth / 2) > partly.imageBottom)
                            partly.shapeCenterY = partly.imageBottom - (partly.shapeWidth / 2);


                        // DRAW CIRCLE
                        canvas.drawCircle(partly.shapeCenterX, partly.shapeCenterY, partly.shapeWidth / 2, partly.guidePaint);
                        // The shadow circle's radius is one pixel larger and it is drawn after the
                        // guide circle.
                        canvas.drawCircle(partly.shapeCenterX, partly.shapeCenterY, (partly.shapeWidth / 2) + 1, partly.shadowPaint);


                    } else if (partly.shapeType == 2) { // RECTANGLE


                        // OUTSIDE OF BORDERS CHECK
                        if (partly.shapeCenterX - (partly.shapeWidth / 2) < partly.imageLeft)
                            partly.shapeCenterX = partly.imageLeft + (partly.shapeWidth / 2);
                        // This is the same horizontal clamping as for the circle.
                        if (partly.shapeCenterX + (partly.shapeWidth / 2) > partly.imageRight)
                            partly.shapeCenterX = partly.imageRight - (partly.shapeWidth / 2);


                        // The rectangle uses shapeHeight for its height, while the circle uses
                        // shapeWidth for both axes.
                        if (partly.shapeCenterY - (partly.shapeHeight / 2) < partly.imageTop)
                            partly.shapeCenterY = partly.imageTop + (partly.shapeHeight / 2);
                        if (partly.shapeCenterY + (partly.shapeHeight / 2) > partly.imageBottom)
                            partly.shapeCenterY = partly.imageBottom - (partly.shapeHeight / 2);


                        // DRAW RECTANGLE
                        canvas.drawRect(partly.shapeCenterX - (partly.shapeWidth / 2), partly.shapeCenterY - (partly.shapeHeight / 2), partly.shapeCenterX - (partly.shapeWidth / 2) + partly.shapeWidth, partly.shapeCenterY - (partly.shapeHeight / 2) + partly.shapeHeight, partly.guidePaint);
                        // The guide rectangle spans the centre plus or minus half the size. The
                        // shadowPaint copy is one pixel larger on each side.
                        canvas.drawRect(partly.shapeCenterX - (partly.shapeWidth / 2) - 1, partly.shapeCenterY - (partly.shapeHeight / 2) - 1, partly.shapeCenterX - (partly.shapeWidth / 2) + partly.shapeWidth + 1, partly.shapeCenterY - (partly.shapeHeight / 2) + partly.shapeHeight + 1, partly.shadowPaint);

                    }

                }

            }


        } catch (Exception ex) {
        }

    }


    /**
     * Returns true for every event, so the view receives the whole gesture. ACTION_MASK removes
     * the pointer-index bits. Actions other than down, up and move change nothing and only return.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // TOUCH DOWN
                int X = (int) event.getX();
                int Y = (int) event.getY();

                // In step 1 the touch point becomes the shape's centre and in step 2 it sets the
                // size. Any other step changes nothing but still redraws.
                if (partly.step == 1) { // MOVE SHAPE


                    partly.shapeCenterX = X;
                    partly.shapeCenterY = Y;


                } else if (partly.step == 2) { // RESIZE SHAPE


                    // DOUBLE WIDTH AND HEIGHT
                    partly.shapeWidth = (X - partly.shapeCenterX) * 2;
                    // With the line above, the touch point is treated as an edge, so the size is
                    // twice its distance from the centre. For example, a centre of 200 and a touch
                    // at 150 give -100, which the check below turns into 100.
                    partly.shapeHeight = (Y - partly.shapeCenterY) * 2;


                    // NOT < ZERO
                    if (partly.shapeWidth < 0) partly.shapeWidth = partly.shapeWidth * -1;
                    if (partly.shapeHeight < 0) partly.shapeHeight = partly.shapeHeight * -1;


                }

                // Keeping the shape inside the image is left to onDraw.
                postInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Lifting the finger only redraws, and the last shape stays.
                postInvalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // TOUCH MOVE
                int x = (int) event.getX();
                int y = (int) event.getY();


                // A move repeats the rules of a touch down, so the shape follows or resizes with
                // the finger.
                if (partly.step == 1) { // MOVE SHAPE


                    partly.shapeCenterX = x;
                    partly.shapeCenterY = y;


                } else if (partly.step == 2) { // RESIZE SHAPE


                    // DOUBLE WIDTH AND HEIGHT
                    partly.shapeWidth = (x - partly.shapeCenterX) * 2;
                    partly.shapeHeight = (y - partly.shapeCenterY) * 2;


                    // NOT < ZERO
                    if (partly.shapeWidth < 0) partly.shapeWidth = partly.shapeWidth * -1;
                    if (partly.shapeHeight < 0) partly.shapeHeight = partly.shapeHeight * -1;


                }

                postInvalidate();
                break;
        }
        return true;
    }


}
