package com.seldetra.photoeditorultimatefree;

final class CompressProgressTask implements Runnable {
  private ExportWorker owner;

  CompressProgressTask(ExportWorker worker)
  {
    this.owner = worker;
  }

  public final void run()
  {
    try
    {
      // This runs on the UI thread. Status failures are ignored.
      this.owner.owner.owner.editor.setStatus("Compressing image...");
    }
    catch (Exception localException)
    {
    }
  }
}
