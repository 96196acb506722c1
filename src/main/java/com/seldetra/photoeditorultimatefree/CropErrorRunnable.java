package com.seldetra.photoeditorultimatefree;

final class CropErrorRunnable
  implements Runnable
{
  private CropProcessTask holder;

  CropErrorRunnable(CropProcessTask task)
  {
    this.holder = task;
  }

  /**
   * The second hideProgress is outside the try, so if it throws the error step is skipped.
   */
  public final void run() {
    try {
      this.holder.owner.view.viewHelper.hideProgress();
    } catch (Exception e) {
    }
    this.holder.owner.view.hideProgress();

    viewEditCrop.access$800(this.holder.owner.view);
  }
}
