/*
 * Cancelling the distort editor's dialog finishes the whole editor activity through this handler,
 * not just the dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ContrastCancelListener
  implements DialogInterface.OnCancelListener
{
  private viewEditDistort owner;

  ContrastCancelListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.owner.finish();
  }
}
