/*
 * Runnable that sets the partly-color editor's progress status to "Done...", ignoring any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneProgressTask implements Runnable {
  private PartlyColorWorker owner;

  DoneProgressTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.setStatus("Done...");
    } catch (Exception e) {}
  }
}
