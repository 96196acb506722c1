/*
 * Background job that reloads one image slot, "bmp1" or "bmp2", from the temp file and rebuilds
 * its bitmap. While the job runs, the shared DataAll processing flag is set. The flag is cleared
 * on both success and failure, before the final UI tasks are posted.
 */
package com.seldetra.photoeditorultimatefree;

final class BitmapLoadRunnable
  implements Runnable
{
  final ProcessClickListener holder;

  BitmapLoadRunnable(ProcessClickListener holder)
  {
    this.holder = holder;
  }

  public final void run()
  {
    try {
      this.holder.view.runOnUiThread(new DistortingRunnable(this));
      DataAll.getInstance().processing = true;

      // Starts at 10 by 10 and keeps that size if bitmap2 is null or throws. Each read fails
      // separately, so one failed read leaves only that value at 10.
      int width = 10;
      int height = 10;
      try {
        width = DataAll.getInstance().bitmap2.getWidth();
      }
      catch (Exception e)
      {
      }try {
        height = DataAll.getInstance().bitmap2.getHeight();
      }
      catch (Exception e)
      {
      }
      // The size is read before this recycle. That way bmp2 can be resized back to its earlier
      // dimensions.
      DataAll.recycleBitmaps(this.holder.view.sourceType);

      // Overwrites the slot's working file with tempPath. Any other sourceType copies nothing and
      // resizes nothing.
      if (this.holder.view.sourceType.equals("bmp1"))
      {
        FileUtils.copyFile(DataAll.getInstance().tempPath, DataAll.getInstance().getWorkingPath1());
      }
      else if (this.holder.view.sourceType.equals("bmp2")) {
        FileUtils.copyFile(DataAll.getInstance().tempPath, DataAll.getInstance().getWorkingPath2());
      }

      this.holder.view.runOnUiThread(new PreviewCreateTask(this));

      if (this.holder.view.sourceType.equals("bmp1"))
        DataAll.getInstance().resizeBitmap(this.holder.view.sourceType, this.holder.view.previewWidth, this.holder.view.previewHeight);
      else if (this.holder.view.sourceType.equals("bmp2")) {
        DataAll.getInstance().resizeBitmap(this.holder.view.sourceType, width, height);
      }

      DataAll.getInstance().processing = false;

      this.holder.view.runOnUiThread(new DoneStatusTask2(this));
      this.holder.view.runOnUiThread(new DistortRefreshTask(this));
    } catch (Exception e) {
      DataAll.getInstance().processing = false;

      this.holder.view.errorMessage = DialogHelper.buildErrorMessage(this.holder.view, e);
      this.holder.view.runOnUiThread(new ErrorMessageTask2(this));
    }
  }
}
