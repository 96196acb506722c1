/*
 * When a dialog is cancelled, opens a new "What to do?" chooser listing the FilterEffects names.
 * Tapping an item goes to ChooserItemClickListener and cancelling this chooser goes to
 * ChooserCancelListener; both receive this listener.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DistortOptionsDismissListener
  implements DialogInterface.OnCancelListener
{
  final viewEditDistort owner;
  
  DistortOptionsDismissListener(viewEditDistort owner)
  {
    this.owner = owner;
  }
  
  public final void onCancel(DialogInterface dialog)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(owner);
    builder.setTitle("What to do?");
    builder.setItems(FilterEffects.getEffectNames(), new ChooserItemClickListener(this));
    AlertDialog alert = builder.create();
    alert.setOnCancelListener(new ChooserCancelListener(this));
    alert.show();
  }
}
