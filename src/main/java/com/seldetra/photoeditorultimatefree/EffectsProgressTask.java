/*
 * Runnable that sets the partly-color editor's progress status to the effects stage, ignoring any
 * failure.
 */
package com.seldetra.photoeditorultimatefree;

final class EffectsProgressTask implements Runnable {
  private PartlyColorWorker owner;

  EffectsProgressTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.setStatus("Applying effects...");
    } catch (Exception e) {}
  }
}
