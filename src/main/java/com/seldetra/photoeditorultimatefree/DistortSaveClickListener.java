/*
 * When the dialog's positive button is pressed, saves the first checkbox's state under
 * "mssg_distort" in the owner's prefs, then opens the "What to do?" effect chooser.
 * ItemSelectClickListener handles a picked item, and CancelFinishListener2 handles cancelling the
 * chooser.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DistortSaveClickListener
  implements DialogInterface.OnClickListener
{
  final viewEditDistort owner;
  
  DistortSaveClickListener(viewEditDistort owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    boolean checked = owner.dialogHelper.firstCheck.isChecked();
    owner.prefs.saveBoolean("mssg_distort", checked);
    AlertDialog.Builder builder = new AlertDialog.Builder(owner);
    builder.setTitle("What to do?");
    // The item index maps into FilterEffects.getEffectNames(), so the list and the handler must
    // use the same array.
    builder.setItems(FilterEffects.getEffectNames(), new ItemSelectClickListener(this));
    AlertDialog alert = builder.create();
    alert.setOnCancelListener(new CancelFinishListener2(this));
    alert.show();
  }
}
