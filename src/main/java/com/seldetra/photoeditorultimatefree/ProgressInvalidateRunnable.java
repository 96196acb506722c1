package com.seldetra.photoeditorultimatefree;

final class ProgressInvalidateRunnable
  implements Runnable
{
  private ProgressRunnable holder;

  ProgressInvalidateRunnable(ProgressRunnable task)
  {
    this.holder = task;
  }

  /**
   * Both views are redrawn even if hiding the progress indicator then fails.
   */
  public final void run() {
    this.holder.holder.view.rootLayout.postInvalidate();

    this.holder.holder.view.status.postInvalidate();
    try
    {
      this.holder.holder.view.viewHelper.hideProgress();
    } catch (Exception e) {
    }
  }
}
