/*
 * Runnable that shows the combine view's progressPercent followed by "%..." as the loader status,
 * ignoring any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class SavePercentTask implements Runnable {
  private ImageCombineTask owner;

  SavePercentTask(ImageCombineTask worker)
  {
    this.owner = worker;
  }

  public final void run()
  {
    try {
      this.owner.owner.view.contentLoader.setStatus(this.owner.owner.view.progressPercent+"%...");
    } catch (Exception e) {}
  }
}
