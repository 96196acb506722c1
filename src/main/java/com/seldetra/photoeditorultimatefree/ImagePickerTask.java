/*
 * Runnable that opens an image chooser at the root, filtered to six image suffixes. The item
 * listener is attached to fileList only after fileChooserDialog has created it, and the shown
 * dialog is kept in combine.choiceDialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;

final class ImagePickerTask implements Runnable {
    final CombineTimerTask host;

    ImagePickerTask(CombineTimerTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        String[] fileTypes = new String[]{".jpg", ".png", ".jpeg", ".gif", ".tiff", ".bmp"};
        AlertDialog.Builder dialogBuilder = this.host.combine.dialogHelper.fileChooserDialog(this.host.combine, "Select image", fileTypes, "/");
        this.host.combine.dialogHelper.fileList.setOnItemClickListener(new FileBrowserItemListener(this));
        dialogBuilder.setOnCancelListener(new FinishOnCancelAltListener(this));
        this.host.combine.choiceDialog = dialogBuilder.show();
    }
}
