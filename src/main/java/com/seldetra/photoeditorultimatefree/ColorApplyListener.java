/*
 * Dialog OK handler that stores the three channel checkboxes as the session's color-filter
 * channels and then moves the partly-color editor to its next selection step.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorApplyListener
  implements DialogInterface.OnClickListener
{
  private viewEditPartlyColor owner;

  ColorApplyListener(viewEditPartlyColor owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    DataAll.getInstance().session.setColorFilterChannels(this.owner.effectDialogs.firstCheck.isChecked(), this.owner.effectDialogs.secondCheck.isChecked(), this.owner.effectDialogs.thirdCheck.isChecked());

    this.owner.advanceSelection();
  }
}
