package com.seldetra.photoeditorultimatefree;

/**
 * Runnable to apply two different effects to the image to generate the
 * base and fill images used for combining during partly colored drawing.
 */
final class PartlyColorEffectTask implements Runnable {
  final viewEditPartlyColor owner;

  PartlyColorEffectTask(viewEditPartlyColor owner) {
    this.owner = owner;
  }

  /**
   * Runs off the UI thread; views are only touched through runOnUiThread. The processing flag
   * stays true until both pixel arrays are filled.
   */
  public final void run() {
    try {
      // Set preview processing status
      DataAll.getInstance().processing = true;
      // Apply first effect (base image) and retrieve pixels then free
      // memory
      System.gc();
      this.owner.runOnUiThread(new BaseImageStatusTask(this));
      // Both effects are computed from bitmap1: the base uses the first settings and the fill uses
      // the second.
      android.graphics.Bitmap baseImage = viewEditPartlyColor.applySelectedEffect(DataAll.getInstance().bitmap1, this.owner.progressHelper, this.owner.baseFilters, this.owner.baseEffects, this.owner.firstFilter), tempBitmap = null;
      // One int per pixel in row-major order, with the stride equal to the width. A 40 x 30 base
      // gives 1200 entries.
      this.owner.pixels = new int[baseImage.getWidth()*baseImage.getHeight()];
      baseImage.getPixels(this.owner.pixels, 0, baseImage.getWidth(), 0, 0, baseImage.getWidth(), baseImage.getHeight());
      // The copy keeps the unmodified base pixels after drawing changes pixels.
      this.owner.sourcePixels = new int[this.owner.pixels.length];
      for (int i=0; i<this.owner.pixels.length; i++) {
        this.owner.sourcePixels[i]=this.owner.pixels[i];
      }
      try {
        tempBitmap.recycle();
      } catch (Exception ex) {}
      System.gc();
      // A status update is posted between stages so progress shows during the long work.
      this.owner.runOnUiThread(new FillImageStatusTask(this));
      // Apply second effect (fill image) and again retrieve resources
      // then free memory
      android.graphics.Bitmap fillImage = viewEditPartlyColor.applySelectedEffect(DataAll.getInstance().bitmap1, this.owner.progressHelper, this.owner.fillFilters, this.owner.fillEffects, this.owner.secondFilter);
      // mask is sized from the fill image, not the base, so it matches the length of pixels only
      // when both effects keep the same dimensions.
      this.owner.mask = new int[fillImage.getWidth()*fillImage.getHeight()];
      fillImage.getPixels(this.owner.mask, 0, fillImage.getWidth(), 0, 0, fillImage.getWidth(), fillImage.getHeight());
      // The fill copy likewise keeps the unmodified fill pixels.
      this.owner.spareMask = new int[this.owner.mask.length];
      for (int i=0; i<this.owner.mask.length; i++) {
        this.owner.spareMask[i]=this.owner.mask[i];
      }
      try {
        tempBitmap.recycle();
      } catch (Exception ex) {}
      System.gc();
      // Release other image resources
      DataAll.recycleBitmaps("all");
      // Effects have been set, so change status back to idle and
      // inform foreground thread
      this.owner.runOnUiThread(new DoneStatusTask(this));
      // The flag is cleared between the fill-done and finish tasks, so finish sees the idle state.
      DataAll.getInstance().processing = false;
      this.owner.runOnUiThread(new RefreshViewsTask(this));
    } catch (Exception e) {
      // Cleared on failure too, so processing is never left true once run ends.
      DataAll.getInstance().processing = false;
      // The error message is built here and shown on the UI thread.
      this.owner.errorMessage = DialogHelper.buildErrorMessage(this.owner, e);
      this.owner.runOnUiThread(new ErrorDialogTask(this));
    }
  }
}
