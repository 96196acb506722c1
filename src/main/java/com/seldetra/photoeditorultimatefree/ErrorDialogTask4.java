package com.seldetra.photoeditorultimatefree;

/**
 * Hides the progress indicator, then shows the stored error text in a dialog.
 */
final class ErrorDialogTask4 implements Runnable
{
  private SaveImagesTask holder;

  ErrorDialogTask4(SaveImagesTask holder)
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
    // Runs even if hiding the progress indicator failed, so the error is always shown.
    DialogHelper.showMessageDialog(this.holder.owner.owner, "Error", this.holder.owner.owner.errorMessage);
  }
}
