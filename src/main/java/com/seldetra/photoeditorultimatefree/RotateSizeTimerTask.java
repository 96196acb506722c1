/*
 * Timer job that copies the rotate editor's root layout size into initialWidth and initialHeight
 * once layout has given it a non-zero size. It then asks both views to redraw with postInvalidate,
 * which is callable from the timer's thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class RotateSizeTimerTask extends TimerTask
{
  private viewEditRotate owner;

  RotateSizeTimerTask(viewEditRotate owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    if ((this.owner.rootLayout.getWidth() != 0) && (this.owner.rootLayout.getHeight() != 0)) {
      this.owner.initialWidth = this.owner.rootLayout.getWidth();
      this.owner.initialHeight = this.owner.rootLayout.getHeight();
    }
    this.owner.imageView.postInvalidate();
    this.owner.rootLayout.postInvalidate();
  }
}
