/*
 * Multi-touch form of the wrapper. It forwards the per-pointer calls straight to the MotionEvent's
 * own pointer-index methods, so getPointerCount reports every active pointer.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.MotionEvent;

public final class MultiTouchEvent extends MotionEventWrapper
{
  protected MultiTouchEvent(MotionEvent event)
  {
    super(event);
  }

  @Override
  public final float getX(int pointerIndex) {
    return this.event.getX(pointerIndex);
  }

  @Override
  public final float getY(int pointerIndex) {
    return this.event.getY(pointerIndex);
  }

  @Override
  public final int getPointerId(int pointerIndex) {
    return this.event.getPointerId(pointerIndex);
  }

  @Override
  public final int getPointerCount() {
    return this.event.getPointerCount();
  }
}
