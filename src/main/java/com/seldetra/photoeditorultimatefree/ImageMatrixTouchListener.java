/*
 * Touch handler giving a ZoomImageView drag and pinch-zoom. The gesture state lives on the view:
 * mode 0 is idle, 1 is drag and 2 is pinch. savedMatrix holds the matrix at gesture start, and
 * start, mid and oldDist hold the gesture's reference points. Each move rebuilds matrix from
 * savedMatrix plus the total offset or scale since the gesture began, so changes never stack per
 * event. The matrix is applied after every event.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.MotionEvent;
import android.view.View;

final class ImageMatrixTouchListener
  implements View.OnTouchListener
{
  private ZoomImageView matrixView;

  ImageMatrixTouchListener(ZoomImageView view)
  {
    this.matrixView = view;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    MotionEventWrapper wrap = MotionEventWrapper.obtain(event);

    // The text is built when dumpEvents is set but is never output.
    if (this.matrixView.dumpEvents)
    {
      // Indexed by the masked action code, for example 5 gives "POINTER_DOWN".
      String[] names = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
      StringBuilder sb = new StringBuilder();
      int action = wrap.getAction();
      int actionCode = action & MotionEvent.ACTION_MASK;
      sb.append("event ACTION_").append(names[actionCode]);
      if ((actionCode == MotionEvent.ACTION_POINTER_DOWN) || (actionCode == MotionEvent.ACTION_POINTER_UP)) {
        // Shifting the raw action right by ACTION_POINTER_INDEX_SHIFT yields the index of the
        // pointer that went down or up.
        sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        sb.append(")");
      }
      sb.append("[");
      for (int i = 0; i < wrap.getPointerCount(); i++) {
        sb.append("#").append(i);
        sb.append("(pid ").append(wrap.getPointerId(i));
        sb.append(")=").append((int)wrap.getX(i));
        sb.append(",").append((int)wrap.getY(i));
        if (i + 1 < wrap.getPointerCount()) {
          sb.append(";");
        }
      }
      sb.append("]");
    }

    switch (wrap.getAction() & MotionEvent.ACTION_MASK)
    {
    case MotionEvent.ACTION_DOWN:
      // A first finger snapshots the matrix and the touch point, and every later drag is measured
      // from them.
      this.matrixView.savedMatrix.set(this.matrixView.matrix);
      this.matrixView.start.set(wrap.getX(), wrap.getY());
      this.matrixView.mode = 1;
      break;
    case MotionEvent.ACTION_POINTER_DOWN:
      // A pinch starts only if the two fingers are more than 10 pixels apart. Otherwise the mode
      // stays as it was.
      this.matrixView.oldDist = ZoomImageView.spacing(wrap);
      if (this.matrixView.oldDist > 10.0F) {
        this.matrixView.savedMatrix.set(this.matrixView.matrix);
        // The zoom centre is the midpoint of pointers 0 and 1; for example, (100,200) and
        // (300,400) give (200,300).
        this.matrixView.mid.set((wrap.getX(0) + wrap.getX(1)) / 2.0F, (wrap.getY(0) + wrap.getY(1)) / 2.0F);
        this.matrixView.mode = 2;
      }
      break;
    case MotionEvent.ACTION_UP:
      // The distance is measured from the down point. For example, a lift 5 px right and 3 px down
      // counts as a tap and calls performClick, while 8 px or more in either axis does not.
      int dx = (int)Math.abs(wrap.getX() - this.matrixView.start.x);
      int dy = (int)Math.abs(wrap.getY() - this.matrixView.start.y);
      if ((dx < 8) && (dy < 8)) {
        this.matrixView.performClick();
      }
      // falls through: the primary pointer going up also ends the gesture
    case MotionEvent.ACTION_POINTER_UP:
      this.matrixView.mode = 0;
      break;
    case MotionEvent.ACTION_MOVE:
      if (this.matrixView.mode == 1) {
        this.matrixView.matrix.set(this.matrixView.savedMatrix);
        // Translation is by the total offset since the down event. For example, down at (50,50)
        // and now at (80,40) shifts the saved matrix by (30,-10).
        this.matrixView.matrix.postTranslate(wrap.getX() - this.matrixView.start.x, wrap.getY() - this.matrixView.start.y);
      }
      else if (this.matrixView.mode == 2) {
        float newDist = ZoomImageView.spacing(wrap);
        // Distances of 10 pixels or less are skipped, which keeps oldDist from dividing a tiny
        // span.
        if (newDist > 10.0F) {
          this.matrixView.matrix.set(this.matrixView.savedMatrix);
          // The scale is relative to the distance at pinch start. For example, 200 over 100
          // doubles the saved matrix about mid.
          float scale = newDist / this.matrixView.oldDist;
          this.matrixView.matrix.postScale(scale, scale, this.matrixView.mid.x, this.matrixView.mid.y);
        }
      }
      break;
    // Cancel and outside events leave the mode unchanged; the matrix is still reapplied below.
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_OUTSIDE:
    }

    this.matrixView.setImageMatrix(this.matrixView.matrix);
    // Returning true consumes the event, so the rest of the gesture keeps coming to this listener.
    return true;
  }
}
