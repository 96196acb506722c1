/*
 * Cancel handler that finishes the distort editor activity when its dialog is cancelled, not just
 * the dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortCancelCloseListener
  implements DialogInterface.OnCancelListener
{
  private viewEditDistort owner;

  DistortCancelCloseListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.owner.finish();
  }
}
