/*
 * Runnable for the UI thread that sets the partly-color editor's progress status to the
 * drawing-application stage and then shows its starting state. Each call ignores its own failures.
 */
package com.seldetra.photoeditorultimatefree;

final class ApplyDrawingsProgressTask implements Runnable {
  private PartlyColorWorker owner;

  ApplyDrawingsProgressTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.setStatus("Applying drawings to image...");
    } catch (Exception e) {}
    try {
      this.owner.listener.owner.progressHelper.showStarting();
    } catch (Exception e) {}
  }
}
