package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Listener to resume when the dialog is canceled.
*/
final class PreviewCancelListener implements
        DialogInterface.OnCancelListener {
    /** Container to start from. */
    private viewEditPreview owner;

    /**
     * Constructor to assign container.
     * @param owner The viewEditPreview activity.
     */
    PreviewCancelListener(viewEditPreview owner) {
        this.owner = owner;
    }

    /** Continue with workflow. */
    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog, for example with Back, continues the same way as confirming it,
        // but without saving the checkbox state.
        this.owner.startPreview();
    }
}
