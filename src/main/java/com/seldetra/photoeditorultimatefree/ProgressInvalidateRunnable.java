/*
 * UI task that asks the gamma editor's root layout and image view to redraw, then hides its
 * progress display and ignores a failed hide.
 */
package com.seldetra.photoeditorultimatefree;

final class ProgressInvalidateRunnable
  implements Runnable
{
  private ProgressRunnable holder;

  ProgressInvalidateRunnable(ProgressRunnable task)
  {
    this.holder = task;
  }

  public final void run() {
    this.holder.holder.gammaEditor.rootLayout.postInvalidate();

    this.holder.holder.gammaEditor.imageView.postInvalidate();
    try
    {
      this.holder.holder.gammaEditor.viewHelper.hide();
    } catch (Exception e) {
    }
  }
}
