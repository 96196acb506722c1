package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortCopyPreviewListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  DistortCopyPreviewListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Reads the side the spinner stored, not the live spinner.
    DataAll.getInstance().settings.mirrorSide = this.owner.dialogHelper.mirrorType;
    this.owner.showPreviewDialog();
  }
}
