/*
 * Runnable that sets the partly-color editor's progress status to the preview-creation stage,
 * ignoring any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewProgressTask implements Runnable {
  private PartlyColorWorker owner;

  PreviewProgressTask(PartlyColorWorker worker) {
    this.owner = worker;
  }

  public final void run() {
    try {
      this.owner.listener.owner.progressHelper.setStatus("Creating preview image...");
    } catch (Exception e) {}
  }
}
