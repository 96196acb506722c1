/*
 * UI-thread completion step: hides the loader, ignoring any failure so cleanup still runs, then
 * releases the view's resources and closes the screen through superOnBackPressed.
 */
package com.seldetra.photoeditorultimatefree;

final class ContrastDoneTask implements Runnable
{
  private BitmapProcessTask holder;

  ContrastDoneTask(BitmapProcessTask holder)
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
    holder.owner.contrastView.releaseResources();
    holder.owner.contrastView.superOnBackPressed();
  }
}
