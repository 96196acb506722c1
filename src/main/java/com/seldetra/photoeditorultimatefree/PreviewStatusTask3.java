/*
 * Appends "Creating preview image..." to the owner's progress helper; a failure there is caught
 * and ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewStatusTask3 implements Runnable
{
  private SaveImagesTask holder;

  PreviewStatusTask3(SaveImagesTask holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try
    {
      holder.owner.owner.viewHelper.appendMessage("Creating preview image...");
      return;
    }
    catch (Exception e)
    {
    	//Nothing
    }
  }
}
