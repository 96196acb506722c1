/*
 * Appends "Creating preview image..." to the view's loader message; any exception thrown by the
 * loader is caught and ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class ContrastPreviewStatusTask implements Runnable
{
  private BitmapProcessTask holder;

  ContrastPreviewStatusTask(BitmapProcessTask holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try
    {
      holder.owner.contrastView.contentLoader.appendMessage("Creating preview image...");
      return;
    }
    catch (Exception e)
    {
    	//Nothing
    }
  }
}
