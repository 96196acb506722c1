/*
 * Closes the distort activity when a dialog button is clicked, whichever button index n it
 * receives.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class FinishOnClickListener
implements DialogInterface.OnClickListener {
    private viewEditDistort distortView;

    FinishOnClickListener(viewEditDistort distortView) {
        this.distortView = distortView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.distortView.finish();
    }
}
