/*
 * Runnable that hides the partly-color progress dialog, ignoring failures, then shows an Error
 * dialog with the message stored in the editor's errorMessage.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowPartlyColorErrorTask implements Runnable {
  private PartlyColorWorker owner;

  ShowPartlyColorErrorTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.hide();
    } catch (Exception e) {}
    DialogHelper.showMessageDialog(this.owner.listener.owner, "Error", this.owner.listener.owner.errorMessage);
  }
}
