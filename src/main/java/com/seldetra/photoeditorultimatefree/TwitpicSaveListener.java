package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class TwitpicSaveListener implements DialogInterface.OnClickListener {
  final TwitpicDialog owner;

  TwitpicSaveListener(TwitpicDialog dialog) {
    this.owner = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Field values are captured into the dialog's state before the upload starts.
    this.owner.statusText = this.owner.urlField.getText().toString();
    this.owner.previewText = this.owner.resultField.getText().toString();
    this.owner.titleText = this.owner.tagField.getText().toString();
    this.owner.openInBrowser = this.owner.copyCheckBox.isChecked();
    this.owner.copyToClipboard = this.owner.openCheckBox.isChecked();
    // When the save option is set the values are persisted. Otherwise stored values are blanked
    // and defaults are written.
    if (this.owner.copyToClipboard) {
      this.owner.uploadOwner.saveString("up_twitpic_username", this.owner.statusText);
      this.owner.uploadOwner.saveString("up_twitpic_password", this.owner.previewText);
      this.owner.uploadOwner.saveString("up_twitpic_extratext", this.owner.titleText);
      this.owner.uploadOwner.saveBoolean("up_twitpic_posttext", this.owner.openInBrowser);
      this.owner.uploadOwner.saveBoolean("up_twitpic_save", this.owner.copyToClipboard);
    } else {
      this.owner.uploadOwner.saveString("up_twitpic_username", "");
      this.owner.uploadOwner.saveString("up_twitpic_password", "");
      this.owner.uploadOwner.saveString("up_twitpic_extratext", "");
      this.owner.uploadOwner.saveBoolean("up_twitpic_posttext", true);
      this.owner.uploadOwner.saveBoolean("up_twitpic_save", false);
    }
    try {
      this.owner.progressListener.hide();
    } catch (Exception e) {}
    try {
      this.owner.progressListener.show("Preparing...");
    } catch (Exception e) {}
    // The upload runs on a background thread after the progress dialog is shown.
    this.owner.uploadThread = new Thread(new TwitpicUploadTask(this));
    this.owner.uploadThread.start();
  }
}
