/*
 * Copies DataAll's working image to the start activity's lastPath; a true result from copyFile
 * registers the file in the media store under buildOutputName of savedPicNumber and reports the
 * path, false shows an error dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SaveImageRetryClickListener implements DialogInterface.OnClickListener {
    private SaveOptionClickListener host;

    SaveImageRetryClickListener(SaveOptionClickListener saveOptionClickListener) {
        this.host = saveOptionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each click makes exactly one copy attempt; a failed attempt only shows the error dialog
        // and is not repeated here.
        if (FileUtils.copyFile(DataAll.getInstance().getWorkingPath1(), this.host.owner.activity.lastPath)) {
            // The title is built from savedPicNumber, not from the name at the end of lastPath.
            DialogHelper.addImageToMediaStore(this.host.owner.activity, this.host.owner.activity.lastPath, DataAll.getInstance().buildOutputName(new StringBuilder(String.valueOf(this.host.owner.activity.savedPicNumber)).toString()));
            DialogHelper.showMessageDialog(this.host.owner.activity, "Done", "The image has been saved to: " + this.host.owner.activity.lastPath);
            return;
        }
        DialogHelper.showMessageDialog(this.host.owner.activity, "Error", "Error saving. Please try again later.");
    }
}
