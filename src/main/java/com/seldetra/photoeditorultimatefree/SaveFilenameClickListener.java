/*
 * Dialog click handler that reads the typed name, appends ".jpg" unless it already ends in one of
 * the listed image extensions, and builds the target path under the dialog factory's currentPath,
 * storing both on the start activity's displayName and lastPath. If a file already exists there it
 * asks whether to overwrite, handing the answer to SaveConfirmClickListener or
 * SaveNoopClickListener. Otherwise it copies DataAll's working file to the path, registers it with
 * the media store under displayName and reports the outcome in a dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class SaveFilenameClickListener implements DialogInterface.OnClickListener {
    final SaveOptionClickListener host;

    SaveFilenameClickListener(SaveOptionClickListener saveOptionClickListener) {
        this.host = saveOptionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.owner.activity.displayName = this.host.owner.activity.dialogFactory.fileNameInput.getText().toString();
        // The suffix test is case-sensitive, so "photo.JPG" becomes "photo.JPG.jpg", while
        // "photo.png" is kept as it is.
        if (!(this.host.owner.activity.displayName.endsWith(".jpg") || this.host.owner.activity.displayName.endsWith(".jpeg") || this.host.owner.activity.displayName.endsWith(".gif") || this.host.owner.activity.displayName.endsWith(".png") || this.host.owner.activity.displayName.endsWith(".bmp") || this.host.owner.activity.displayName.endsWith(".tiff"))) {
            viewStart viewstart = this.host.owner.activity;
            viewstart.displayName = new StringBuilder(String.valueOf(viewstart.displayName)).append(".jpg").toString();
        }
        // The path is currentPath + "/" + name, so currentPath is expected without a trailing slash.
        this.host.owner.activity.lastPath = new StringBuilder(String.valueOf(this.host.owner.activity.dialogFactory.currentPath)).append("/").append(this.host.owner.activity.displayName).toString();
        // With an existing file nothing is copied here; the choice goes to the dialog's buttons,
        // and setCancelable(false) stops back or an outside touch from closing it without a
        // choice.
        if (FileUtils.fileExists(this.host.owner.activity.lastPath)) {
            new AlertDialog.Builder(this.host.owner.activity).setTitle("Overwrite").setMessage("There is already a picture in that folder with the same name. Do you want to overwrite it?").setPositiveButton("Yes", new SaveConfirmClickListener(this)).setNegativeButton("No", new SaveNoopClickListener(this)).setCancelable(false).create().show();
        } else if (FileUtils.copyFile(DataAll.getInstance().getWorkingPath1(), this.host.owner.activity.lastPath)) {
            DialogHelper.addImageToMediaStore(this.host.owner.activity, this.host.owner.activity.lastPath, this.host.owner.activity.displayName);
            DialogHelper.showMessageDialog(this.host.owner.activity, "Done", "The image has been saved to: " + this.host.owner.activity.lastPath);
        } else {
            DialogHelper.showMessageDialog(this.host.owner.activity, "Error", "Error saving. Please try again later.");
        }
    }
}
