package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Click Listener to process user input for the height value.
 */
final class CloneHeightListener implements DialogInterface.OnClickListener {
  private viewEditClone owner;

  /**
   * Sets the activity instance that this listener will manage.
   * @param editor The activity instance.
   */
  CloneHeightListener(viewEditClone editor) {
    this.owner = editor;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    try {
      // Set new radius based on user input; empty or non-numeric input keeps the previous one
      this.owner.radius = Integer.parseInt(this.owner.dialogFactory.valueInput.getText().toString());
    } catch (Exception e) {
    }
  }
}
