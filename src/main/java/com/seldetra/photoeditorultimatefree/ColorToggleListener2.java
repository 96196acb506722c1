/*
 * Dialog OK handler that stores whether the first checkbox is ticked as the session's useWeights
 * flag, then advances the partly-color editor's selection step.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorToggleListener2
  implements DialogInterface.OnClickListener
{
  private viewEditPartlyColor owner;

  ColorToggleListener2(viewEditPartlyColor owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    DataAll.getInstance().session.useWeights = this.owner.effectDialogs.firstCheck.isChecked();

    this.owner.advanceSelection();
  }
}
