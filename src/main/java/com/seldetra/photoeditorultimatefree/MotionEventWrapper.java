/*
 * Wraps a MotionEvent so touch code can ask for per-pointer values on any platform level. obtain
 * tries the multi-touch subclass first. If that class fails verification, the base class is used,
 * which reports one pointer with id 0 and rejects pointer index 1 or higher.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.MotionEvent;

public class MotionEventWrapper
{
  protected MotionEvent event;

  protected MotionEventWrapper(MotionEvent event)
  {
    this.event = event;
  }

  public static MotionEventWrapper obtain(MotionEvent event)
  {
    Object wrapper = null;
    // Falls back to the single-pointer wrapper where the multi-touch API is unavailable
    try {
      wrapper = new MultiTouchEvent(event);
    } catch (VerifyError e) {
      wrapper = new MotionEventWrapper(event);
    }
    return (MotionEventWrapper)wrapper;
  }

  private static void checkPointerIndex(int pointerIndex)
  {
    // Index 0 passes and reads the event's only pointer; index 1 throws IllegalArgumentException.
    if (pointerIndex > 0)
      throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
  }

  public float getX(int pointerIndex)
  {
    checkPointerIndex(pointerIndex);
    return this.event.getX();
  }

  public final int getAction()
  {
    return this.event.getAction();
  }

  public final float getX()
  {
    return this.event.getX();
  }

  public float getY(int pointerIndex)
  {
    checkPointerIndex(pointerIndex);
    return this.event.getY();
  }

  public final float getY()
  {
    return this.event.getY();
  }

  public int getPointerId(int pointerIndex)
  {
    checkPointerIndex(pointerIndex);
    return 0;
  }

  public int getPointerCount()
  {
    return 1;
  }
}
