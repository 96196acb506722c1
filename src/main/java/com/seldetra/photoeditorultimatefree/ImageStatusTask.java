/*
 * Posts "Creating image..." to the owning screen's progress helper; exceptions from the helper are
 * caught and dropped.
 */
package com.seldetra.photoeditorultimatefree;

final class ImageStatusTask implements Runnable
{
  private SaveImagesTask holder;

  ImageStatusTask(SaveImagesTask holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try
    {
      holder.owner.owner.viewHelper.appendMessage("Creating image...");
      return;
    }
    catch (Exception e)
    {
    	//Nothing
    }
  }
}
