/*
 * Adds the "Done..." line to the owning screen's progress helper; exceptions are caught, so a
 * failing helper does not propagate.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusTask5 implements Runnable
{
  private SaveImagesTask holder;

  DoneStatusTask5(SaveImagesTask holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try
    {
      holder.owner.owner.viewHelper.appendMessage("Done...");
      return;
    }
    catch (Exception e)
    {
    	//Nothing
    }
  }
}
