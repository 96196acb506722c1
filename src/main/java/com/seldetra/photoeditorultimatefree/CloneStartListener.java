/*
 * Dialog click handler that swaps the editor's busy indicator for a "Please wait..." one and
 * starts a background thread running a CloneRunnable given this listener. The thread is kept in
 * the editor's worker field.
 */
package com.seldetra.photoeditorultimatefree;

final class CloneStartListener implements android.content.DialogInterface.OnClickListener {
  final viewEditClone owner;

  CloneStartListener(viewEditClone editor) {
    this.owner = editor;
  }

  public final void onClick(android.content.DialogInterface dialog, int id) {
    try {
      this.owner.editorHelper.hide();
    } catch (Exception e) {}
    try {
      this.owner.editorHelper.show("Please wait...");
    } catch (Exception e) {}
    this.owner.worker=new Thread(new CloneRunnable(this));
    this.owner.worker.start();
  }
}
