/*
 * Cancelling the dialog, for example with the back key, does not leave the editor; it shows the
 * transparency dialog again.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CloneCancelListener implements DialogInterface.OnCancelListener {
  private viewEditClone owner;

  CloneCancelListener(viewEditClone editor) {
    this.owner = editor;
  }

  public final void onCancel(DialogInterface dialog) {
    this.owner.showTransparencyDialog();
  }
}
