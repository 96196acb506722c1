package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * UI listener to support resize operations.
*/
final class ResizeChooserListener implements
        DialogInterface.OnClickListener {

    /** The ResizeSettingsClickListener that created us. */
    final ResizeSettingsClickListener owner;

    /**
     * Constructor.
     * @param owner The creator.
     */
    ResizeChooserListener(
            final ResizeSettingsClickListener owner) {
        this.owner = owner;
    }

    /**
     * Main UI handler.
     *
     * @param dialogInterface The interface for the listener.
     * @param whichButton The button picked from the interface.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface,
            final int whichButton) {
        // whichButton indexes currentMenu, and its strings are matched with ==.
        final String op =
                this.owner.view.currentMenu[whichButton];
        if (op	== "Disable ratio") {
            // ratioEnabled is the ratio switch: false here, and true for "Enable ratio".
            this.owner.view.ratioEnabled =
                    false;
        } else if (op == "Get image size") {
            try {
                this.owner.view.progressDialog.hide();
            } catch (Exception e) { }
            try {
                this.owner.view.progressDialog.show(
                        "Calculating...");
            } catch (Exception e) { }
            // Reading the image size runs on a worker thread while "Calculating..." is shown.
            this.owner.view.worker =
                    new Thread(
                    new ResizeSaveTask(this));
            this.owner.view.worker.start();
        } else if (op == "Fit screen size") {
            // Fitting to the screen needs no file work, so it runs directly on the UI thread.
            this.owner.view.runOnUiThread(
                    new ResizeUpdateRunnable(this));
        } else if (op == "Enable ratio") {
        	this.owner.view.ratioEnabled =
                    true;
        }
    }
}
