/*
 * Runnable that hides the combine view's loader, ignoring failures, and shows a fixed Error dialog
 * saying the image did not load.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowLoadErrorTask implements Runnable {
  private ImageCombineTask owner;

  ShowLoadErrorTask(ImageCombineTask worker)
  {
    this.owner = worker;
  }

  public final void run()
  {
    try{
      this.owner.owner.view.contentLoader.hide();
    }catch(Exception e){}
    DialogHelper.showMessageDialog(this.owner.owner.view, "Error", "The image has not been loaded correctly. Please try again.");
  }
}
