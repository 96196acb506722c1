/*
 * Worker that steps the contrast up by one notch and reapplies it to the selected shared bitmap.
 * Each run increments the view's changeCount and turns the total into a factor. It then resets the
 * stored bitmap with recycleAndResize, applies the factor through the view's bitmapHolder and
 * stores the result back in DataAll. On success, done and refresh runnables follow on the UI
 * thread. On any exception, processing is cleared and an error runnable is queued.
 */
package com.seldetra.photoeditorultimatefree;

final class ContrastApplyTask implements Runnable
{
  final ContrastApplyClickListener owner;

  ContrastApplyTask(ContrastApplyClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      DataAll.getInstance().processing=true;
      // The count accumulates across runs, so the factor reflects every step taken so far, not
      // just this click.
      this.owner.contrastView.changeCount = (1 + this.owner.contrastView.changeCount);
      // adapt value
      double contrastFactor = 1.0F;
  	  // For example, 3 steps gives 1.2^3 = 1.728, and -2 gives (1/1.2)^2 ≈ 0.694. A count of
  	  // exactly 0 leaves the factor at 1.
  	  if (this.owner.contrastView.changeCount > 0) {
  		contrastFactor = Math.pow(1.2, this.owner.contrastView.changeCount);
  	  } else if (this.owner.contrastView.changeCount < 0) {

  		// negative steps use the inverse of 1.2
  		contrastFactor = Math.pow(1.0 / 1.2, this.owner.contrastView.changeCount * -1);
  	  }
      if (this.owner.contrastView.bitmapKey.equals("bmp1")) {
    	  // Before the factor is applied, bmp1 is set to the view's targetWidth and targetHeight,
    	  // while bmp2 keeps bitmap2's current dimensions.
    	  DataAll.getInstance().recycleAndResize(this.owner.contrastView.bitmapKey, this.owner.contrastView.targetWidth, this.owner.contrastView.targetHeight);
      } else if (this.owner.contrastView.bitmapKey.equals("bmp2")) {
    	  DataAll.getInstance().recycleAndResize(this.owner.contrastView.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
      }

      // The factor reaches applyContrast only through this field, so it must be set before that
      // call.
      this.owner.contrastView.bitmapHolder.contrast = contrastFactor;
      if (this.owner.contrastView.bitmapKey.equals("bmp1")){
    	  try{System.gc();}catch(Exception ex){}
    	  DataAll.getInstance().bitmap1 = this.owner.contrastView.bitmapHolder.applyContrast(DataAll.getInstance().bitmap1, this.owner.contrastView.contentLoader);
      } else if (this.owner.contrastView.bitmapKey.equals("bmp2")) {
    	  try{System.gc();}catch(Exception ex){}
    	  DataAll.getInstance().bitmap2 = this.owner.contrastView.bitmapHolder.applyContrast(DataAll.getInstance().bitmap2, this.owner.contrastView.contentLoader);
      }

      DataAll.getInstance().processing=false;
      this.owner.contrastView.runOnUiThread(new ThreadDoneRunnable(this));

      this.owner.contrastView.runOnUiThread(new ThreadRefreshRunnable(this));
    } catch (Exception e) {
    	DataAll.getInstance().processing=false;
      // The error text goes into errorMessage, which the error runnable shows.
      this.owner.contrastView.errorMessage = DialogHelper.buildErrorMessage(this.owner.contrastView, e);
      this.owner.contrastView.runOnUiThread(new ThreadErrorRunnable(this));
    }
  }
}
