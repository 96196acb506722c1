/*
 * Cancel handler for a partly-color editor dialog that makes cancelling it behave the same as the
 * editor's back press.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorCancelListener3
  implements DialogInterface.OnCancelListener
{
  private viewEditPartlyColor owner;

  ColorCancelListener3(viewEditPartlyColor owner)
  {
    this.owner = owner;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.owner.onBackPressed();
  }
}
