package com.seldetra.photoeditorultimatefree;

final class SaveYesListenerPartly implements android.content.DialogInterface.OnClickListener {
  final viewEditPartlyColor owner;

  SaveYesListenerPartly(viewEditPartlyColor editor) {
    this.owner = editor;
  }

  public final void onClick(android.content.DialogInterface dialog, int id) {
    try {
      this.owner.editorHelper.hide();
    } catch (Exception e) {}
    try {
      this.owner.editorHelper.show("Please wait...");
    } catch (Exception e) {}
    // Rendering runs on its own thread so the UI stays responsive. The progress dialog is reset
    // and shown first.
    this.owner.worker = new Thread(new PartlyColorWorker(this));
    this.owner.worker.start();
  }
}
