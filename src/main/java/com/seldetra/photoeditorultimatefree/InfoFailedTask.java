package com.seldetra.photoeditorultimatefree;

final class InfoFailedTask implements Runnable {
  private ImageInfoLoader owner;

  InfoFailedTask(ImageInfoLoader owner) {
    this.owner = owner;
  }

  /**
   * This runs on the UI thread. It hides the progress dialog and shows the stored error text.
   */
  public final void run() {
    try {
      this.owner.info.progressHelper.hide();
    } catch (Exception e) {}
    DialogHelper.showMessageDialog(this.owner.info, "Error", this.owner.info.errorMessage);
  }
}
