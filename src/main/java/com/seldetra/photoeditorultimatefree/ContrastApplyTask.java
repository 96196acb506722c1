package com.seldetra.photoeditorultimatefree;

/**
 * Adds one contrast step, reloads the bitmap, then applies contrast as powers of 1.2.
 */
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
      // Each run adds one step, so the factor builds up across clicks.
      this.owner.contrast.changeCount = (1 + this.owner.contrast.changeCount);
      // adapt value
      double contrastFactor = 0.0F;
  	  // For example, 3 steps gives 1.2^3 = 1.728, and -2 gives (1/1.2)^2 ≈ 0.694. A count of
  	  // exactly 0 leaves the factor at 0.
  	  if (this.owner.contrast.changeCount > 0) {
  		contrastFactor = Math.pow(1.2, this.owner.contrast.changeCount);
  	  } else if (this.owner.contrast.changeCount < 0) {

  		// negative steps use the inverse of 1.2
  		contrastFactor = Math.pow(1.0 / 1.2, this.owner.contrast.changeCount * -1);
  	  }
      if (this.owner.contrast.bitmapKey.equals("bmp1")) {
    	  // The bitmap is reloaded fresh before contrast is applied, so the factor is applied to
    	  // the unmodified source rather than on top of the last result.
    	  DataAll.getInstance().recycleAndResize(this.owner.contrast.bitmapKey, this.owner.contrast.targetWidth, this.owner.contrast.targetHeight);
      } else if (this.owner.contrast.bitmapKey.equals("bmp2")) {
    	  DataAll.getInstance().recycleAndResize(this.owner.contrast.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
      }

      this.owner.contrast.bitmapHolder.contrastFactor = contrastFactor;
      if (this.owner.contrast.bitmapKey.equals("bmp1")){
    	  try{System.gc();}catch(Exception ex){}
    	  DataAll.getInstance().bitmap1 = this.owner.contrast.bitmapHolder.applyContrast(DataAll.getInstance().bitmap1, this.owner.contrast.contentLoader);
      } else if (this.owner.contrast.bitmapKey.equals("bmp2")) {
    	  try{System.gc();}catch(Exception ex){}
    	  DataAll.getInstance().bitmap2 = this.owner.contrast.bitmapHolder.applyContrast(DataAll.getInstance().bitmap2, this.owner.contrast.contentLoader);
      }

      DataAll.getInstance().processing=false;
      this.owner.contrast.runOnUiThread(new ThreadDoneRunnable(this));

      this.owner.contrast.runOnUiThread(new ThreadRefreshRunnable(this));
    } catch (Exception e) {
    	DataAll.getInstance().processing=false;
      // The error text goes into sourcePath, which the error runnable shows.
      this.owner.contrast.sourcePath = DialogHelper.buildErrorMessage(this.owner.contrast, e);
      this.owner.contrast.runOnUiThread(new ThreadErrorRunnable(this));
    }
  }
}
