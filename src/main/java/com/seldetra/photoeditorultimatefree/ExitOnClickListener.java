package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Click listener for exit button to cancel app startup
*/
final class ExitOnClickListener implements
        DialogInterface.OnClickListener {

    /** The StartupOptionListener that spawned this. */
    private StartupOptionListener owner;

    /**
     * Constructor to assign
     * the StartupOptionListener.
     * @param owner The StartupOptionListener.
     */
    ExitOnClickListener(
            StartupOptionListener owner) {
        this.owner = owner;
    }

    /** Exit application completely. */
    @Override
    public final void onClick(
            DialogInterface dialog,
            int which) {
        // Ends the whole process with status 0 instead of finishing only the activity, so no later
        // startup step runs.
        System.exit(0);
    }
}
