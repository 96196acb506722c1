/*
 * Closes the distort activity when the dialog it is attached to is cancelled, for example by the
 * back key.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class FinishOnCancelListener2
implements DialogInterface.OnCancelListener {
    private viewEditDistort distortView;

    FinishOnCancelListener2(viewEditDistort distortView) {
        this.distortView = distortView;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.distortView.finish();
    }
}
