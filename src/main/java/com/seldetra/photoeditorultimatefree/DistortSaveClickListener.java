package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DistortSaveClickListener
  implements DialogInterface.OnClickListener
{
  final viewEditDistort owner;
  
  DistortSaveClickListener(viewEditDistort paramPainter)
  {
    this.owner = paramPainter;
  }
  
  /**
   * Stores the checkbox state under "mssg_distort" before opening the effect chooser.
   */
  public final void onClick(DialogInterface paramDialogInterface, int arg2)
  {
    boolean checked = owner.dialogHelper.firstCheck.isChecked();
    owner.prefs.saveBoolean("mssg_distort", checked);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(owner);
    localBuilder.setTitle("What to do?");
    // The item index maps into FilterEffects.getEffectNames(), so the list and the handler must
    // use the same array.
    localBuilder.setItems(FilterEffects.getEffectNames(), new ItemSelectClickListener(this));
    AlertDialog localDialog = localBuilder.create();
    localDialog.setOnCancelListener(new CancelFinishListener2(this));
    localDialog.show();
  }
}
