/*
 * UI-thread job that opens a file chooser titled "Select image" at "/" with six image extensions.
 * It wires item clicks and cancel to browse handlers and keeps the shown dialog on the owner as
 * dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;

final class ImagePickerRunnable
  implements Runnable
{
  final StartupUiTask holder;

  ImagePickerRunnable(StartupUiTask holder)
  {
    this.holder = holder;
  }

  public final void run() {
    String[] exts = { ".jpg", ".png", ".jpeg", ".gif", ".tiff", ".bmp" };
    AlertDialog.Builder dlg = this.holder.owner.dialogFactory.fileChooserDialog(this.holder.owner, "Select image", exts, "/");
    this.holder.owner.dialogFactory.fileList.setOnItemClickListener(new FileBrowseItemClickListener(this));
    dlg.setOnCancelListener(new BrowseCancelListener(this));
    this.holder.owner.dialog = dlg.show();
  }
}
