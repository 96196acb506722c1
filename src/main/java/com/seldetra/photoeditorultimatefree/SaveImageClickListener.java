/*
 * Dialog button handler that copies DataAll's working image to the start activity's lastPath; on
 * success it registers the file with the media store and shows the saved path, on failure it shows
 * an error dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SaveImageClickListener implements DialogInterface.OnClickListener {
    private SaveOptionClickListener host;

    SaveImageClickListener(SaveOptionClickListener saveOptionClickListener) {
        this.host = saveOptionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // lastPath is read as it stands and the copy goes ahead without checking whether a file
        // already exists there.
        if (FileUtils.copyFile(DataAll.getInstance().getWorkingPath1(), this.host.owner.activity.lastPath)) {
            // The media-store title comes from DataAll's buildOutputName applied to savedPicNumber
            // as text, not from the file name in lastPath.
            DialogHelper.addImageToMediaStore(this.host.owner.activity, this.host.owner.activity.lastPath, DataAll.getInstance().buildOutputName(new StringBuilder(String.valueOf(this.host.owner.activity.savedPicNumber)).toString()));
            DialogHelper.showMessageDialog(this.host.owner.activity, "Done", "The image has been saved to: " + this.host.owner.activity.lastPath);
            return;
        }
        DialogHelper.showMessageDialog(this.host.owner.activity, "Error", "Error saving. Please try again later.");
    }
}
