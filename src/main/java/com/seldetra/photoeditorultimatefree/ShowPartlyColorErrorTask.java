package com.seldetra.photoeditorultimatefree;

final class ShowPartlyColorErrorTask implements Runnable {
  private PartlyColorWorker owner;

  ShowPartlyColorErrorTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      // Hide failures are ignored so the error dialog still appears.
      this.owner.host.owner.editorHelper.hide();
    } catch (Exception e) {}
    DialogHelper.showMessageDialog(this.owner.host.owner, "Error", this.owner.host.owner.errorMessage);
  }
}
