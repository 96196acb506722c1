/*
 * Worker job that enlarges the second image's preview one step per run. It grows the editor's
 * requested size, reloads the second working file scaled to that size, and records the size
 * actually obtained. The processing flag is set during the work and cleared on success and
 * failure, and then the status and refresh tasks or the error task are posted.
 */
package com.seldetra.photoeditorultimatefree;

final class ExpandCanvasRunnable
  implements Runnable
{
  final StartThreadClickListener holder;

  ExpandCanvasRunnable(StartThreadClickListener holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try {
      DataAll.getInstance().processing = true;
      System.gc();
      // Each run grows the padding by 14 over the size the screen opened with, e.g. a 100px
      // width gives 114, then 128.
      this.holder.editor.sizeOffset += 14;
      this.holder.editor.scaledWidth = (this.holder.editor.initialWidth + this.holder.editor.sizeOffset);
      this.holder.editor.scaledHeight = (this.holder.editor.initialHeight + this.holder.editor.sizeOffset);

      DataAll.recycleBitmaps(this.holder.editor.imageType);

      // The full working file is decoded and then fitted to the new requested size.
      DataAll.getInstance().bitmap2 = DialogHelper.scaleToFit(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false), this.holder.editor.scaledWidth, this.holder.editor.scaledHeight);

      // The bitmap's real dimensions replace the requested ones, so later steps use what
      // scaleToFit produced.
      this.holder.editor.scaledWidth = DataAll.getInstance().bitmap2.getWidth();
      this.holder.editor.scaledHeight = DataAll.getInstance().bitmap2.getHeight();

      DataAll.getInstance().processing = false;

      this.holder.editor.runOnUiThread(new CompleteStatusRunnable(this));
      this.holder.editor.runOnUiThread(new RefreshPreviewRunnable(this));
    } catch (Exception e) {
      // sizeOffset keeps its increase after a failure, so the next run asks for 14 more on top of
      // it.
      DataAll.getInstance().processing = false;

      this.holder.editor.errorMessage = DialogHelper.buildErrorMessage(this.holder.editor, e);
      this.holder.editor.runOnUiThread(new ErrorStatusRunnable(this));
    }
  }
}
