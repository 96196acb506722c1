/*
 * Dialog button listener that resets the progress helper to "Please wait..." and then starts
 * BitmapLoadRunnable on a new thread stored in view.worker. Each helper call has its own try, so a
 * failure still lets the thread start.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ProcessClickListener
implements DialogInterface.OnClickListener {
    final viewEditDistortPartly view;

    ProcessClickListener(viewEditDistortPartly view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            this.view.viewHelper.hide();
        }
        catch (Exception exception) {}
        try {
            this.view.viewHelper.show("Please wait...");
        }
        catch (Exception exception) {}
        this.view.worker = new Thread(new BitmapLoadRunnable(this));
        this.view.worker.start();
    }
}
