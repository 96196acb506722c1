/*
 * Runnable that sets the combine view's loader status to the compressing stage, reached through
 * the task's owner chain, and ignores any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class CompressProgressTask implements Runnable {
  private ImageCombineTask owner;

  CompressProgressTask(ImageCombineTask worker)
  {
    this.owner = worker;
  }

  public final void run()
  {
    try
    {
      this.owner.owner.view.contentLoader.setStatus("Compressing image...");
    }
    catch (Exception localException)
    {
    }
  }
}
