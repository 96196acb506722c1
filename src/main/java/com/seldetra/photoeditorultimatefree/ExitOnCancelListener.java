package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Cancel listener.
 * Exit application when Back button pressed
*/
final class ExitOnCancelListener implements
        DialogInterface.OnCancelListener {

    /** The StartupOptionListener that spawned this. */
    private StartupOptionListener owner;

    /**
     * Constructor to accept the StartupOptionListener
     * that spawned it.
     * @param owner The StartupOptionListener.
     */
    ExitOnCancelListener(
            StartupOptionListener owner) {
        this.owner = owner;
    }

    /** Exit application. */
    @Override
    public final void onCancel(
            DialogInterface dialog) {
        // Pressing Back on the startup dialog ends the process with status 0. No image has been
        // chosen yet, so nothing follows.
        System.exit(0);
    }
}
