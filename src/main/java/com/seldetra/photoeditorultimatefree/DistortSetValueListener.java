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
   * Stores the tint factor and opens the preview choice.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    // Empty or non-numeric input keeps the previous tint factor.
    try {
      DataAll.getInstance().settings.tintStrength = Float.parseFloat(this.owner.dialogHelper.valueInput.getText().toString());
    } catch (Exception e) {
    }
    this.owner.showPreviewDialog();
  }
}
