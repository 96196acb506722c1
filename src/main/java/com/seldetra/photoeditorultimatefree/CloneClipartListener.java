package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Click Listener to display transparency dialog.
 */
final class CloneClipartListener implements DialogInterface.OnClickListener {
  private viewEditClone owner;

  /**
   * Sets the activity instance that this listener will manage.
   * @param editor The activity instance.
   */
  CloneClipartListener(viewEditClone editor) {
    this.owner = editor;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    // Save Checkbox status for showing dialog on start
    boolean checked = this.owner.dialogFactory.firstCheck.isChecked();
    this.owner.preferences.saveBoolean("mssg_clipart_start", checked);
    // Show transparency dialog
    this.owner.showTransparencyDialog();
  }
}
