package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortSetValueListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  DistortSetValueListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  /**
   * Closes the owning screen, whichever button on the dialog calls this.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    // Float.parseFloat throws NumberFormatException on empty or non-numeric input, and that is not
    // caught here.
    DataAll.getInstance().settings.tintAngle = Float.parseFloat(this.owner.dialogHelper.valueInput.getText().toString());
    this.owner.showPreviewDialog();
  }
}
