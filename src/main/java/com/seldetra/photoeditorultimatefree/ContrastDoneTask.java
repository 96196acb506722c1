package com.seldetra.photoeditorultimatefree;

/**
 * Hides progress, releases resources and finishes the contrast edit.
 */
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
      holder.owner.activity.contentLoader.hideProgress();
    }
    catch (Exception e)
    {
    	//Nothing
    }
    holder.owner.activity.releaseResources();
    viewEditContrast.finishContrastEdit(holder.owner.activity);
  }
}
