package com.seldetra.photoeditorultimatefree;

/**
 * Hides progress, then shows errorMessage as the error dialog's message text.
 */
final class FlipFailTask implements Runnable
{
  private BitmapProcessTask holder;

  FlipFailTask(BitmapProcessTask holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try
    {
      holder.owner.contrastView.contentLoader.hide();
    }
    catch (Exception e)
    {
    	//Nothing
    }
    // errorMessage holds the error text set by the worker.
    DialogHelper.showMessageDialog(holder.owner.contrastView, "Error", holder.owner.contrastView.errorMessage);
  }
}
