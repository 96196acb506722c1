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
   * releaseResources is outside the try, so if it throws the leave step is skipped.
   */
  public final void run() {
    try {
      this.holder.owner.crop.viewHelper.hide();
    } catch (Exception e) {
    }
    this.holder.owner.crop.releaseResources();

    viewEditCrop.callSuperOnBackPressed(this.holder.owner.crop);
  }
}
