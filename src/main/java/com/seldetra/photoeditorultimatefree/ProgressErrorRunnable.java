/*
 * UI task that hides the gamma editor's progress display, ignoring failures. It then shows an
 * Error dialog with the text already stored in errorMessage.
 */
package com.seldetra.photoeditorultimatefree;

final class ProgressErrorRunnable
  implements Runnable
{
  private ProgressRunnable holder;

  ProgressErrorRunnable(ProgressRunnable task)
  {
    this.holder = task;
  }

  public final void run() {
    try {
      this.holder.holder.gammaEditor.viewHelper.hide();
    } catch (Exception e) {
    }
    DialogHelper.showMessageDialog(this.holder.holder.gammaEditor, "Error", this.holder.holder.gammaEditor.errorMessage);
  }
}
