package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DiscardNoListenerPartly implements DialogInterface.OnClickListener {
  private viewEditPartlyColor owner;

  DiscardNoListenerPartly(viewEditPartlyColor editor) {
    this.owner = editor;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    // Start processing
    DataAll.getInstance().processing = true;
    // Reset preview to original
    if (this.owner.bitmapKey.equals("bmp1")) {
      // Discard rebuilds the preview from the stored image: bmp1 at the target size, bmp2 at its
      // current size. The processing flag suppresses drawing meanwhile.
      DataAll.getInstance().recycleAndResize(this.owner.bitmapKey, this.owner.targetWidth, this.owner.targetHeight);
    } else if (this.owner.bitmapKey.equals("bmp2")) {
      DataAll.getInstance().recycleAndResize(this.owner.bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
    }
    // Update
    this.owner.updatePreview();
    // Finish processing
    DataAll.getInstance().processing = false;
    // This runs only after the flag is cleared.
    this.owner.finishMethod();
  }
}
