package com.seldetra.photoeditorultimatefree;

/**
 * Runnable to apply two different effects to the image to generate the
 * base and fill images used for combining during partly colored drawing.
 */
final class ApplyEffectTask implements Runnable {
  final viewEditPartlyColor owner;

  ApplyEffectTask(viewEditPartlyColor effect) {
    this.owner = effect;
  }

  public final void run() {
    try {
      // Set preview processing status
      DataAll.getInstance().processing = true;
      // Apply first effect (base image) and retrieve pixels then free
      // memory
      System.gc();
      this.owner.runOnUiThread(new PartlyColorStartTask(this));
      // Both effects are computed from bitmap1: the base uses the first settings and the fill uses
      // the second.
      android.graphics.Bitmap baseImage = viewEditPartlyColor.applyEffect(DataAll.getInstance().bitmap1, this.owner.editorHelper, this.owner.firstBrush, this.owner.firstAlpha, this.owner.firstMask), tempBitmap = null;
      this.owner.basePixels = new int[baseImage.getWidth()*baseImage.getHeight()];
      baseImage.getPixels(this.owner.basePixels, 0, baseImage.getWidth(), 0, 0, baseImage.getWidth(), baseImage.getHeight());
      // The copy keeps the unmodified base pixels after drawing changes basePixels.
      this.owner.basePixelsCopy = new int[this.owner.basePixels.length];
      for (int i=0; i<this.owner.basePixels.length; i++) {
        this.owner.basePixelsCopy[i]=this.owner.basePixels[i];
      }
      try {
        tempBitmap.recycle();
      } catch (Exception ex) {}
      System.gc();
      // A status update is posted between stages so progress shows during the long work.
      this.owner.runOnUiThread(new PartlyColorBaseDoneTask(this));
      // Apply second effect (fill image) and again retrieve resources
      // then free memory
      android.graphics.Bitmap fillImage = viewEditPartlyColor.applyEffect(DataAll.getInstance().bitmap1, this.owner.editorHelper, this.owner.secondBrush, this.owner.secondAlpha, this.owner.secondMask);
      this.owner.fillPixels = new int[fillImage.getWidth()*fillImage.getHeight()];
      fillImage.getPixels(this.owner.fillPixels, 0, fillImage.getWidth(), 0, 0, fillImage.getWidth(), fillImage.getHeight());
      // The fill copy likewise keeps the unmodified fill pixels.
      this.owner.fillPixelsCopy = new int[this.owner.fillPixels.length];
      for (int i=0; i<this.owner.fillPixels.length; i++) {
        this.owner.fillPixelsCopy[i]=this.owner.fillPixels[i];
      }
      try {
        tempBitmap.recycle();
      } catch (Exception ex) {}
      System.gc();
      // Release other image resources
      DataAll.recycleBitmaps("all");
      // Effects have been set, so change status back to idle and
      // inform foreground thread
      this.owner.runOnUiThread(new PartlyColorFillDoneTask(this));
      // The flag is cleared between the fill-done and finish tasks, so finish sees the idle state.
      DataAll.getInstance().processing = false;
      this.owner.runOnUiThread(new PartlyColorFinishTask(this));
    } catch (Exception e) {
      DataAll.getInstance().processing = false;
      // The error message is built here and shown on the UI thread.
      this.owner.errorMessage = DialogHelper.buildErrorMessage(this.owner, e);
      this.owner.runOnUiThread(new PartlyColorErrorTask(this));
    }
  }
}
