/*
 * Worker that flips the selected shared bitmap and reports back on the UI thread. It toggles the
 * activity's flipVertical flag, sets the holder's flipMode to 2, runs applyFlip on bitmap1 or
 * bitmap2 as chosen by sourceType, and stores the result in DataAll. Success queues done and
 * invalidate runnables. Failure clears processing, records the error text and queues an error
 * dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class FlipApplyTask implements Runnable
{
  final StartFlipClickListener owner;

  FlipApplyTask(StartFlipClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      DataAll.getInstance().processing=true;
      // flipVertical alternates on every run, so two runs return it to its starting value.
      if (this.owner.activity.flipVertical)
      {
        this.owner.activity.flipVertical = false;
      }
      else
      {
        this.owner.activity.flipVertical = true;
      }
      System.gc();
      this.owner.activity.bitmapHolder.flipMode = 2;
      if (this.owner.activity.sourceType.equals("bmp1")) {
    	  try{System.gc();}catch(Exception ex){}
    	  DataAll.getInstance().bitmap1 = this.owner.activity.bitmapHolder.applyFlip(DataAll.getInstance().bitmap1 , this.owner.activity.viewHelper);
      } else if (this.owner.activity.sourceType.equals("bmp2")) {
    	  try{System.gc();}catch(Exception ex){}
    	  DataAll.getInstance().bitmap2 = this.owner.activity.bitmapHolder.applyFlip(DataAll.getInstance().bitmap2 , this.owner.activity.viewHelper);
      }

      DataAll.getInstance().processing=false;
      this.owner.activity.runOnUiThread(new ShowDoneTask(this));


      this.owner.activity.runOnUiThread(new InvalidateViewsTask(this));
    } catch (Exception e) {
    	DataAll.getInstance().processing=false;

      this.owner.activity.errorMessage = DialogHelper.buildErrorMessage(this.owner.activity, e);
      this.owner.activity.runOnUiThread(new ShowErrorTask2(this));
    }
  }
}
