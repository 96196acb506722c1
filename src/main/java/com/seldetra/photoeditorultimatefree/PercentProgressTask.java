/*
 * Runnable that shows the editor's current progress value followed by "%..." as the status text,
 * ignoring any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class PercentProgressTask implements Runnable {
  private PartlyColorWorker owner;

  PercentProgressTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.setStatus(this.owner.listener.owner.progress+"%...");
    } catch (Exception e) {}
  }
}
