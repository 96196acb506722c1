/*
 * Runs on the UI thread after a flip: hides progress with failures ignored, releases the screen's
 * resources, then exits through viewEditFlip's superclass back handling.
 */
package com.seldetra.photoeditorultimatefree;

final class FlipDoneTask implements Runnable
{
  private SaveImagesTask holder;

  FlipDoneTask(SaveImagesTask holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try
    {
      holder.owner.owner.viewHelper.hide();
    }
    catch (Exception e)
    {
    //Nothing
    }

    this.holder.owner.owner.releaseResources();
    viewEditFlip.callSuperOnBackPressed(this.holder.owner.owner);
  }
}
