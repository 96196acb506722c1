/*
 * UI task that sets the gamma editor's progress status to "Done...", ignoring any exception that
 * call throws.
 */
package com.seldetra.photoeditorultimatefree;

final class ProgressDoneRunnable
  implements Runnable
{
  private ProgressRunnable holder;

  ProgressDoneRunnable(ProgressRunnable task)
  {
    this.holder = task;
  }

  public final void run() {
    try {
      this.holder.holder.gammaEditor.viewHelper.setStatus("Done...");
    } catch (Exception e) {
    }
  }
}
