package com.seldetra.photoeditorultimatefree;

/**
 * Hides progress, then shows sourcePath as the error dialog's message text.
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
    // sourcePath holds the error text set by the worker, not a file path.
    DialogHelper.showMessageDialog(holder.owner.contrastView, "Error", holder.owner.contrastView.sourcePath);
  }
}
