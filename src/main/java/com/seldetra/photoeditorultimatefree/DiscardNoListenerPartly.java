/*
 * Click handler that discards partly-colored edits. It raises the shared processing flag so views
 * skip drawing, rebuilds the started-by bitmap and releases the editor's resources. It then lowers
 * the flag and leaves through the super back-press.
 */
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
    if (this.owner.startedBy.equals("bmp1")) {
      DataAll.getInstance().recycleAndResize(this.owner.startedBy, this.owner.imageWidth, this.owner.imageHeight);
    } else if (this.owner.startedBy.equals("bmp2")) {
      // bmp2 is rebuilt at its own current size, while bmp1 uses the editor's stored image size.
      // Any other key is left untouched.
      DataAll.getInstance().recycleAndResize(this.owner.startedBy, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
    }
    // Update
    this.owner.releaseResources();
    // Finish processing
    DataAll.getInstance().processing = false;
    viewEditPartlyColor.callSuperOnBackPressed(this.owner);
  }
}
