/*
 * Routes cancelling the dialog to the partly-color editor's back-press handling, so leaving the
 * dialog behaves like pressing back.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorBackCancelListener
  implements DialogInterface.OnCancelListener
{
  private viewEditPartlyColor owner;

  ColorBackCancelListener(viewEditPartlyColor owner)
  {
    this.owner = owner;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.owner.onBackPressed();
  }
}
