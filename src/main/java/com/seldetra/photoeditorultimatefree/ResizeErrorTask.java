package com.seldetra.photoeditorultimatefree;

/**
 * Hides progress, then shows the stored errorMessage in an error dialog.
 */
final class ResizeErrorTask implements Runnable
{
  private AdjustBrightnessTask holder;

  ResizeErrorTask(AdjustBrightnessTask holder)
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
    DialogHelper.showMessageDialog(this.holder.owner.activity, "Error", this.holder.owner.activity.errorMessage);
  }
}
