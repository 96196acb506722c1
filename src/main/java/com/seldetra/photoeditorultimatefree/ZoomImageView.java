package com.seldetra.photoeditorultimatefree;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.widget.ImageView;

/**
 * Image view that is drawn through a matrix so it can be moved and zoomed by touch.
 */
public final class ZoomImageView extends ImageView {

	boolean dumpEvents ;

    private Context context;

    /**
     * The matrix is the live transform; savedMatrix keeps the state from when a gesture began.
     */
    Matrix matrix = new Matrix();
    
    // Saved matrix used while moving and zooming the image
    Matrix savedMatrix = new Matrix();

    // Current touch mode
    int mode = 0;

    // Remember some things for zooming
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;
    
    public ZoomImageView(Context context) {
        super(context);
        super.setClickable(true);
        this.context = context;
        
        this.dumpEvents=false;
        // Starts with a one-pixel shift and no scaling.
        matrix.setTranslate(1f, 1f);
        
        this.setImageMatrix(matrix);
        // The MATRIX scale type is needed, or the view ignores the image matrix.
        this.setScaleType(ScaleType.MATRIX);
    
		this.setOnTouchListener(new ImageMatrixTouchListener(this));

    }
    
    // Distance between the first two pointers
    static float spacing(MotionEventWrapper event) {
        // Needs at least two pointers; index one does not exist for a single touch.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // For example, points at (0,0) and (3,4) give a spacing of 5.
        return FloatMath.sqrt(x * x + y * y);
    }
}
