package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DistortOptionsDismissListener
  implements DialogInterface.OnCancelListener
{
  final viewEditDistort owner;
  
  DistortOptionsDismissListener(viewEditDistort paramPainter)
  {
    this.owner = paramPainter;
  }
  
  /**
   * Cancelling the options still opens the effect chooser, as Continue does, but nothing is saved.
   */
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(owner);
    localBuilder.setTitle("What to do?");
    localBuilder.setItems(FilterEffects.getEffectNames(), new ChooserItemClickListener(this));
    AlertDialog localDialog = localBuilder.create();
    localDialog.setOnCancelListener(new ChooserCancelListener(this));
    localDialog.show();
  }
}
