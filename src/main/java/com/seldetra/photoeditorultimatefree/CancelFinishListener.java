/*
 * Cancel listener that calls finish on owner.holder.view when the dialog is cancelled, so
 * cancelling the chooser ends that screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CancelFinishListener implements DialogInterface.OnCancelListener {
    private ImageChooserRunnable owner;

    CancelFinishListener(ImageChooserRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.holder.view.finish();
    }
}
