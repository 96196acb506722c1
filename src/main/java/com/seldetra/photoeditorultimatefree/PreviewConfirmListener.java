package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Resume activity when OK button is pressed.
*/
final class PreviewConfirmListener implements
        DialogInterface.OnClickListener {
    /** Container to start from. */
    private viewEditPreview owner;

    /**
     * Constructor to assign container.
     * @param owner The viewEditPreview activity.
     */
    PreviewConfirmListener(viewEditPreview owner) {
        this.owner = owner;
    }

    /** Continue with workflow. */
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // The checkbox is read on confirm and stored under the key "mssg_preview", which decides
        // whether this message is shown again.
        final boolean checked =
                this.owner.dialogHelper.firstCheck.isChecked();
        this.owner.prefs.saveBoolean(
                "mssg_preview",
                checked);
        this.owner.startPreview();
    }
}
