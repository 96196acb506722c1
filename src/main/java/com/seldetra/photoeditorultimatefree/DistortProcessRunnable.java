/*
 * Worker job that applies the distort editor's effect, chosen by effectName through
 * settings.applyEffect, to one image slot and refreshes the screen. With previewFirst set, it
 * transforms the in-memory bitmap and rescales it to the root layout. Otherwise it recycles the
 * slot, runs the effect on the full working file, saves the result with saveBitmap and reloads a
 * copy scaled to the root layout. The shared processing flag stays set for the run and is cleared
 * before any UI task is posted.
 */
package com.seldetra.photoeditorultimatefree;

final class DistortProcessRunnable
  implements Runnable
{
  final viewEditDistort owner;

  DistortProcessRunnable(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try {
      DataAll.getInstance().processing = true;

      if (this.owner.previewFirst) {
        if (this.owner.sourceType.equals("bmp1")) {
          // Preview path: the effect runs on the bitmap already in memory, and the result is then
          // fitted to the root layout's current size.
          DataAll.getInstance().bitmap1 = DataAll.getInstance().settings.applyEffect(this.owner.effectName, DataAll.getInstance().bitmap1, this.owner.viewHelper);
          DataAll.getInstance().bitmap1 = DialogHelper.scaleToFit(DataAll.getInstance().bitmap1, this.owner.rootLayout.getWidth(), this.owner.rootLayout.getHeight());
        } else if (this.owner.sourceType.equals("bmp2")) {
          DataAll.getInstance().bitmap2 = DataAll.getInstance().settings.applyEffect(this.owner.effectName, DataAll.getInstance().bitmap2, this.owner.viewHelper);
          DataAll.getInstance().bitmap2 = DialogHelper.scaleToFit(DataAll.getInstance().bitmap2, this.owner.rootLayout.getWidth(), this.owner.rootLayout.getHeight());
        }
      } else {
        // Full path: the slot is recycled first, then the full working file is decoded fresh for
        // the effect.
        DataAll.recycleBitmaps(this.owner.sourceType);

        if (this.owner.sourceType.equals("bmp1")) {
          DataAll.getInstance().saveBitmap(DataAll.getInstance().settings.applyEffect(this.owner.effectName, DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.owner.viewHelper));

          // A collection request between saving the full-size result and loading its scaled copy.
          System.gc();

          DataAll.getInstance().bitmap1 = DataAll.getInstance().loadScaledBitmap(this.owner.rootLayout.getWidth(), this.owner.rootLayout.getHeight());
        } else if (this.owner.sourceType.equals("bmp2")) {
          DataAll.getInstance().saveBitmap(DataAll.getInstance().settings.applyEffect(this.owner.effectName, DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false), this.owner.viewHelper));

          System.gc();

          DataAll.getInstance().bitmap2 = DataAll.getInstance().loadScaledBitmap(this.owner.rootLayout.getWidth(), this.owner.rootLayout.getHeight());
        }
      }

      DataAll.getInstance().processing = false;

      // A sourceType other than bmp1 or bmp2 changes nothing but still posts the done and refresh
      // tasks.
      this.owner.runOnUiThread(new ShowDoneRunnable(this));
      this.owner.runOnUiThread(new RefreshViewsRunnable2(this));
    } catch (Exception e) {
      DataAll.getInstance().processing = false;

      // errorMessage is written before the error task is posted, so that task reads this failure's
      // text.
      this.owner.errorMessage = DialogHelper.buildErrorMessage(this.owner, e);
      this.owner.runOnUiThread(new ShowErrorRunnable(this));
    }
  }
}
