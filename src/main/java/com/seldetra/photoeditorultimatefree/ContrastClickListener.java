/*
 * Dialog button listener that resets the progress dialog to "Please wait..." and then starts
 * BitmapProcessTask on a new thread stored in workerThread.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ContrastClickListener
implements DialogInterface.OnClickListener {
    final viewEditContrast contrastView;

    ContrastClickListener(viewEditContrast contrastView) {
        this.contrastView = contrastView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // Hide and show each have their own try, so a failure in either still lets the worker
            // thread start.
            this.contrastView.contentLoader.hide();
        }
        catch (Exception exception) {}
        try {
            this.contrastView.contentLoader.show("Please wait...");
        }
        catch (Exception exception) {}
        this.contrastView.workerThread = new Thread(new BitmapProcessTask(this));
        this.contrastView.workerThread.start();
    }
}
