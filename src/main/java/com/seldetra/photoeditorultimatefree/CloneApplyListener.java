package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Click Listener to reset the preview to the original image and finish.
 */
final class CloneApplyListener implements DialogInterface.OnClickListener {
  private viewEditClone owner;

  /**
   * Sets the activity instance that this listener will manage.
   * @param editor The activity instance.
   */
  CloneApplyListener(viewEditClone editor) {
    this.owner = editor;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    // Start processing
    DataAll.getInstance().processing = true;
    // Reset preview to original
    if (this.owner.bitmapKey.equals("bmp1")) {
      // The preview is rebuilt from the stored image: bmp1 at the stored image size, bmp2 at its
      // current size. The processing flag suppresses drawing meanwhile.
      DataAll.getInstance().recycleAndResize(this.owner.bitmapKey, this.owner.imageWidth, this.owner.imageHeight);
    } else if (this.owner.bitmapKey.equals("bmp2")) {
      System.gc();
      DataAll.getInstance().recycleAndResize(this.owner.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
    }
    // Update
    this.owner.release();
    // Finish processing
    DataAll.getInstance().processing = false;
    viewEditClone.callSuperOnBackPressed(this.owner);
  }
}
