/*
 * Runnable that sets the partly-color editor's progress status to the big fill image stage,
 * reached through the worker's listener, and ignores any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class BigFillProgressTask implements Runnable {
  private PartlyColorWorker owner;

  BigFillProgressTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.setStatus("Applying effect to big fill image...");
    } catch (Exception e) {}
  }
}
