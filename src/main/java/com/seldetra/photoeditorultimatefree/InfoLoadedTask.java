package com.seldetra.photoeditorultimatefree;

final class InfoLoadedTask implements Runnable {
  private ImageInfoLoader owner;

  InfoLoadedTask(ImageInfoLoader info) {
    this.owner = info;
  }

  /**
   * This runs on the UI thread once the size is known. Failures from hide are ignored, then the
   * size line is appended.
   */
  public final void run() {
    try {
      this.owner.info.progressHelper.hide();
    } catch (Exception e) {}
    String value = "Size: "+FileUtils.formatSize(this.owner.info.buffer.length);
    android.widget.TextView sizeView = ViewFactory.createTextView(this.owner.info, value);
    this.owner.info.infoLayout.addView(sizeView);
  }
}
