/*
 * On the UI thread, hides the owner's progress dialog, ignoring any failure, then shows the stored
 * errorMessage in an "Error" message dialog.
 */
package com.seldetra.photoeditorultimatefree;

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
      holder.owner.owner.progressDialog.hide();
    }
    catch (Exception e)
    {
    	//Nothing
    }
    DialogHelper.showMessageDialog(this.holder.owner.owner, "Error", this.holder.owner.owner.errorMessage);
  }
}
