/*
 * Timer job that copies the contrast editor's root layout size into targetWidth and targetHeight
 * once layout has given it a non-zero size. It then asks both views to redraw with postInvalidate,
 * which is callable from the timer's thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class ContrastSizeTimerTask extends TimerTask
{
  private viewEditContrast owner;

  ContrastSizeTimerTask(viewEditContrast owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    if ((this.owner.rootLayout.getWidth() != 0) && (this.owner.rootLayout.getHeight() != 0)) {
      this.owner.targetWidth = this.owner.rootLayout.getWidth();
      this.owner.targetHeight = this.owner.rootLayout.getHeight();
    }
    this.owner.imageView.postInvalidate();
    this.owner.rootLayout.postInvalidate();
  }
}
