/*
 * Runnable that sets the partly-color editor's progress status to the big base image stage,
 * reached through the worker's listener, and ignores any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class BigBaseProgressTask implements Runnable {
  private PartlyColorWorker owner;

  BigBaseProgressTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.setStatus("Applying effect to big base image...");
    } catch (Exception e) {}
  }
}
