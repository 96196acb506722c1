/*
 * Background job that writes the chosen gamma into the full-size working image file and then
 * rebuilds the in-memory bitmap. It raises the shared processing flag so views skip drawing, and
 * reports each stage through runnables posted to the editor's UI thread. On success it lowers the
 * flag before posting the done and finish tasks. On any exception it lowers the flag, stores the
 * message and posts an error task instead.
 */
package com.seldetra.photoeditorultimatefree;

/**
 * Runnable to apply the gamma adjust to the image at full resolution.
 */
final class GammaApplyTask implements Runnable {
  final StartGammaTaskListener owner;

  GammaApplyTask(StartGammaTaskListener listener) {
    this.owner = listener;
  }

  @Override
  public final void run() {
    try {
      // Set gamma processing status
      DataAll.getInstance().processing = true;
      this.owner.editor.runOnUiThread(new ImageStatusRunnable(this));
      // bitmap2's size is captured before the bitmaps are recycled so bmp2 can be rebuilt at that
      // size later. If bitmap2 is null or unreadable, each side falls back to 10.
      int tempWidth = 10;
      int tempHeight = 10;
      try {
        tempWidth = DataAll.getInstance().bitmap2.getWidth();
      } catch (Exception ex) {
        tempWidth = 10;
      }
      try {
        tempHeight = DataAll.getInstance().bitmap2.getHeight();
      } catch (Exception ex) {
        tempHeight = 10;
      }
      // Release resources from preview
      DataAll.recycleBitmaps(this.owner.editor.sourceType);
      // Update images
      this.owner.editor.bitmapHolder.gamma = this.owner.editor.gammaValue;
      if (this.owner.editor.sourceType.equals("bmp1")) {
        // The full-resolution image is read from the working file, gamma is applied, and the
        // result overwrites that same file.
        android.graphics.Bitmap tempBitmap1 = DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false);
        tempBitmap1 = this.owner.editor.bitmapHolder.applyGamma(tempBitmap1, this.owner.editor.viewHelper);
        FileUtils.saveBitmap(tempBitmap1, DataAll.getInstance().getWorkingPath1());
      } else if (this.owner.editor.sourceType.equals("bmp2")) {
        android.graphics.Bitmap tempBitmap2 = DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false);
        tempBitmap2 = this.owner.editor.bitmapHolder.applyGamma(tempBitmap2, this.owner.editor.viewHelper);
        FileUtils.saveBitmap(tempBitmap2, DataAll.getInstance().getWorkingPath2());
      }
      this.owner.editor.runOnUiThread(new PreviewStatusRunnable3(this));
      // Release image resources and free memory
      DataAll.recycleBitmaps(this.owner.editor.sourceType);
      if (this.owner.editor.sourceType.equals("bmp1")) {
        // bmp1 is rebuilt at the editor's width and height, bmp2 at the size captured at the
        // start.
        DataAll.getInstance().resizeBitmap(this.owner.editor.sourceType, this.owner.editor.width, this.owner.editor.height);
      } else if (this.owner.editor.sourceType.equals("bmp2")) {
        System.gc();
        DataAll.getInstance().resizeBitmap(this.owner.editor.sourceType, tempWidth, tempHeight);
      }
      // Gamma result has been set, so change status back
      // to idle and inform foreground thread
      DataAll.getInstance().processing = false;
      this.owner.editor.runOnUiThread(new DoneStatusRunnable3(this));
      this.owner.editor.runOnUiThread(new GammaFinishTask(this));
    } catch (Exception e) {
      DataAll.getInstance().processing = false;
      this.owner.editor.errorMessage = e.getMessage();
      this.owner.editor.runOnUiThread(new ErrorTask(this));
    }
  }
}
