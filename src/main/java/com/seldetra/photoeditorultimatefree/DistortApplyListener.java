/*
 * Apply handler of the distort editor. With the processing flag set, it recycles and resizes the
 * slot's bitmap: bmp1 to the editor's width and height, bmp2 to bitmap2's current size. It then
 * releases the editor's resources, clears the flag and runs the activity's default back press.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortApplyListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  DistortApplyListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    DataAll.getInstance().processing = true;

    if (this.owner.sourceType.equals("bmp1")) {
      DataAll.getInstance().recycleAndResize(this.owner.sourceType, this.owner.width, this.owner.height);
    } else if (this.owner.sourceType.equals("bmp2")) {
      System.gc();
      // bitmap2's width and height are evaluated as arguments, so they are read before
      // recycleAndResize runs.
      DataAll.getInstance().recycleAndResize(this.owner.sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
    }

    this.owner.releaseResources();

    DataAll.getInstance().processing = false;

    viewEditDistort.callSuperOnBackPressed(this.owner);
  }
}
