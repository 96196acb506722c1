package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Click Listener to process user input for the width value.
 */
final class CloneWidthListener implements DialogInterface.OnClickListener {
  private viewEditClone owner;

  /**
   * Sets the activity instance that this listener will manage.
   * @param editor The activity instance.
   */
  CloneWidthListener(viewEditClone editor) {
    this.owner = editor;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    try {
      // Calculate new drawing size based on user input; empty or non-numeric input keeps the
      // previous one
      this.owner.drawingSize = Integer.parseInt(this.owner.dialogFactory.valueInput.getText().toString());
    } catch (Exception e) {
    }
  }
}
