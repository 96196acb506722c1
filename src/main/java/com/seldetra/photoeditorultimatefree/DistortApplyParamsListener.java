package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortApplyParamsListener
  implements DialogInterface.OnClickListener
{
  private viewEditDistort owner;

  DistortApplyParamsListener(viewEditDistort owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Integer.parseInt throws on empty or non-numeric input, and that is not caught here.
    DataAll.getInstance().settings.setPixelate(Integer.parseInt(this.owner.dialogHelper.valueInput.getText().toString()), this.owner.dialogHelper.firstCheck.isChecked());
    this.owner.showPreviewDialog();
  }
}
