package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Cancel handler that closes the distort screen when the dialog is dismissed with back.
 */
final class FinishOnCancelListener2
implements DialogInterface.OnCancelListener {
    private viewEditDistort distortView;

    FinishOnCancelListener2(viewEditDistort viewEditDistort2) {
        this.distortView = viewEditDistort2;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.distortView.finish();
    }
}
