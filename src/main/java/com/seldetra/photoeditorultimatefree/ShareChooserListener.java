package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Handles the chosen share or upload option.
 */
final class ShareChooserListener implements
        DialogInterface.OnClickListener {

    /** The SendToClickListener that called us. */
    final SendToClickListener owner;

    /**
     * Constructor to assign reference.
     * @param owner The create context.
     */
    ShareChooserListener(
            final SendToClickListener owner) {
        this.owner = owner;
    }

    /**
     * perform the selected action.
     * @param dialogInterface The interface for the listener.
     * @param whichButton The button picked from the interface.
     */
    @Override
    public final void
        onClick(final DialogInterface dialogInterface,
            final int whichButton) {
        // whichButton indexes shareOptions, and the strings are matched with ==, so the dialog
        // must list that same array.
        final String op =
                this.owner.owner.shareOptions[whichButton];
        if (op == "Share it!") {
                // Sharing is posted to the UI thread. Both uploads instead run on a worker thread
                // behind a progress dialog.
                this.owner.owner.runOnUiThread(new SendImageRunnable(this));
        } else if (op == "Upload to TwitPic") {
            try {
                // The old progress dialog is dismissed before the new one is shown. Both steps are
                // guarded so the worker always starts.
                this.owner.owner.progressHelper.hide();
            } catch (Exception e) { }
            try {
                this.owner.owner.progressHelper.show(
                        "Preparing...");
            } catch (Exception e) { }
            this.owner.owner.worker =
                    new Thread(
                    new SendLoadImageRunnable(this));
            this.owner.owner.worker.start();
        } else if (op == "Upload to Imgur") {
            try {
                this.owner.owner.progressHelper.hide();
            } catch (Exception e) { }
            try {
                this.owner.owner.progressHelper.show(
                        "Preparing...");
            } catch (Exception e) { }
            this.owner.owner.worker =
                    new Thread(
                    new LoadImageTask(this));
            this.owner.owner.worker.start();
        }
    }
}
