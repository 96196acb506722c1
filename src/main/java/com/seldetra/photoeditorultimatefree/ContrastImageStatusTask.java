/*
 * Appends "Creating image..." to the view's loader message on the UI thread; any exception from
 * the loader is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class ContrastImageStatusTask implements Runnable
{
  private BitmapProcessTask holder;

  ContrastImageStatusTask(BitmapProcessTask holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try
    {
      holder.owner.contrastView.contentLoader.appendMessage("Creating image...");
      return;
    }
    catch (Exception e)
    {
    	//Nothing
    }
  }
}
