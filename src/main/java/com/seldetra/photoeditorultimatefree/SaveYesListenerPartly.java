/*
 * Confirming the save swaps the editor's progress dialog for a "Please wait..." one. It then
 * starts a thread running a PartlyColorWorker, which reaches the editor back through this
 * listener's owner field. The thread is kept in the editor's thread field.
 */
package com.seldetra.photoeditorultimatefree;

final class SaveYesListenerPartly implements android.content.DialogInterface.OnClickListener {
  final viewEditPartlyColor owner;

  SaveYesListenerPartly(viewEditPartlyColor editor) {
    this.owner = editor;
  }

  public final void onClick(android.content.DialogInterface dialog, int id) {
    try {
      this.owner.progressHelper.hide();
    } catch (Exception e) {}
    try {
      this.owner.progressHelper.show("Please wait...");
    } catch (Exception e) {}
    this.owner.thread = new Thread(new PartlyColorWorker(this));
    this.owner.thread.start();
  }
}
