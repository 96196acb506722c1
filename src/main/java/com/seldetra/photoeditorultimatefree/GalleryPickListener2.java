/*
 * Handles the storage choice made on the startup screen. The picked index selects a string from
 * the screen's storageOptions. "Internal gallery" and "External gallery" open the system image
 * picker (ACTION_PICK on the internal or external MediaStore images URI) for a result tagged with
 * the screen's requestGallery code. Anything else ends the process.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Show a picker screen when called.
*/
final class GalleryPickListener2 implements
        DialogInterface.OnClickListener {
    /** The StartupOptionListener to use. */
    private StartupOptionListener owner;

    /**
     * Constructor to assign callback context.
     * @param owner The StartupOptionListener.
     */
    GalleryPickListener2(
            StartupOptionListener owner) {
        this.owner = owner;
    }

    /** Open the chosen gallery or exit. */
    @Override
    public final void onClick(
            DialogInterface dialog,
            int whichButton) {
        // whichButton indexes storageOptions directly, so the dialog's items must be that array in
        // the same order.
        final String op =
                this.owner.startupScreen.
                storageOptions[whichButton];
        if (op == "Internal gallery") {
            final Intent gallIntent =
                    new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.
                    INTERNAL_CONTENT_URI);
            // The picked image comes back to the startup screen's activity result under
            // requestGallery.
            this.owner.startupScreen.
                startActivityForResult(
                gallIntent,
                this.owner.startupScreen.
                requestGallery);
        } else if (op == "External gallery") {
            final Intent gallIntent =
                    new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.
                    EXTERNAL_CONTENT_URI);
            this.owner.startupScreen.
                startActivityForResult(
                gallIntent,
                this.owner.startupScreen.
                requestGallery);
        } else {
            // This ends the whole process with status 0, not just the activity.
            System.exit(0);
        }
    }
}
