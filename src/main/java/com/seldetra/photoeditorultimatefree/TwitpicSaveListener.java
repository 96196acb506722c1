/*
 * Click handler of the upload dialog. It copies the typed username, password and extra text and
 * two checkbox states into the dialog's fields. It then either stores them in preferences or
 * resets the stored ones, shows a "Preparing..." progress and starts an upload thread.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class TwitpicSaveListener implements DialogInterface.OnClickListener {
  final TwitpicDialog owner;

  TwitpicSaveListener(TwitpicDialog dialog) {
    this.owner = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.owner.username = this.owner.usernameInput.getText().toString();
    this.owner.password = this.owner.passwordInput.getText().toString();
    this.owner.extraText = this.owner.extraTextInput.getText().toString();
    this.owner.postText = this.owner.postTextCheck.isChecked();
    this.owner.saveInfo = this.owner.saveCheck.isChecked();
    // With the save box ticked, all five values are written under their keys.
    if (this.owner.saveInfo) {
      this.owner.preferences.saveString("up_twitpic_username", this.owner.username);
      this.owner.preferences.saveString("up_twitpic_password", this.owner.password);
      this.owner.preferences.saveString("up_twitpic_extratext", this.owner.extraText);
      this.owner.preferences.saveBoolean("up_twitpic_posttext", this.owner.postText);
      this.owner.preferences.saveBoolean("up_twitpic_save", this.owner.saveInfo);
    } else {
      // Unticked, the stored strings become empty, post-text is stored as true and save as false.
      this.owner.preferences.saveString("up_twitpic_username", "");
      this.owner.preferences.saveString("up_twitpic_password", "");
      this.owner.preferences.saveString("up_twitpic_extratext", "");
      this.owner.preferences.saveBoolean("up_twitpic_posttext", true);
      this.owner.preferences.saveBoolean("up_twitpic_save", false);
    }
    try {
      this.owner.progressHelper.hide();
    } catch (Exception e) {}
    try {
      this.owner.progressHelper.show("Preparing...");
    } catch (Exception e) {}
    // The dialog's fields are filled before the thread starts, and the task receives this
    // listener, through whose owner it can read them.
    this.owner.uploadThread = new Thread(new TwitpicUploadTask(this));
    this.owner.uploadThread.start();
  }
}
