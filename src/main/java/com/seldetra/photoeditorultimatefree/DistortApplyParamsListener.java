/*
 * Dialog OK handler that passes the typed integer and the first checkbox to settings.setPixelate,
 * then always opens the preview choice.
 */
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
    // Empty or non-numeric input keeps the previous pixelate settings.
    try {
      // For example, "12" gives setPixelate(12, checked), while "1.5" fails parseInt and leaves
      // the settings alone.
      DataAll.getInstance().settings.setPixelate(Integer.parseInt(this.owner.dialogHelper.valueInput.getText().toString()), this.owner.dialogHelper.firstCheck.isChecked());
    } catch (Exception e) {
    }
    this.owner.showPreviewDialog();
  }
}
