/*
 * Dialog button handler that sends the partly-color editor through its back-press handling, the
 * same path the back key takes.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorBackPressListener
  implements DialogInterface.OnClickListener
{
  private viewEditPartlyColor owner;

  ColorBackPressListener(viewEditPartlyColor owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.onBackPressed();
  }
}
