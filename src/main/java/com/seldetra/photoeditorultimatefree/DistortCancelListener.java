/*
 * When the distort editor's dialog is cancelled, this handler finishes the editor activity as
 * well.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortCancelListener
  implements DialogInterface.OnCancelListener
{
  private viewEditDistort owner;

  DistortCancelListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.owner.finish();
  }
}
