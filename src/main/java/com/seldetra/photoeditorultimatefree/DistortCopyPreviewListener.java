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
    // Reads the stored flag, not the live checkbox.
    DataAll.getInstance().settings.useDefault = this.owner.dialogHelper.defaultChecked;
    this.owner.showPreviewDialog();
  }
}
