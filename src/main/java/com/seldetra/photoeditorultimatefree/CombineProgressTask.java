/*
 * Runnable that sets the combine view's loader status to the combining stage. There is no catch
 * here, so a failure in setStatus propagates.
 */
package com.seldetra.photoeditorultimatefree;

final class CombineProgressTask implements Runnable {
  private ImageCombineTask owner;

  CombineProgressTask(ImageCombineTask worker)
  {
    this.owner = worker;
  }

  public final void run()
  {
    this.owner.owner.view.contentLoader.setStatus("Combining images...");
  }
}
