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
      // Shows the current percent, e.g. 75 gives "75%...".
      this.owner.owner.owner.editor.setPercent(this.owner.owner.owner.percent+"%...");
    } catch (Exception e) {}
  }
}
