package com.seldetra.photoeditorultimatefree;

/**
 * After a flip succeeds, hides progress, releases resources and finishes the flip edit.
 */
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
      holder.owner.activity.viewHelper.hideProgress();
    }
    catch (Exception e)
    {
    //Nothing
    }

    // Progress hiding is best-effort. Cleanup and finish run regardless.
    this.holder.owner.activity.releaseResources();
    viewEditFlip.finishFlipEdit(this.holder.owner.activity);
  }
}
