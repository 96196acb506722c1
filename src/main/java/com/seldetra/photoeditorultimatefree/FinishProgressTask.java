/*
 * Last UI step of the partly-color save. It hides the progress dialog, ignoring failures, releases
 * the editor's resources and closes the editor through its super back-press.
 */
package com.seldetra.photoeditorultimatefree;

final class FinishProgressTask implements Runnable {
  private PartlyColorWorker owner;

  FinishProgressTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.hide();
    } catch (Exception e) {}
    this.owner.listener.owner.releaseResources();
    viewEditPartlyColor.callSuperOnBackPressed(this.owner.listener.owner);
  }
}
