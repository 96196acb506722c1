/*
 * Cancel handler for a dialog: cancelling it, rather than picking an item, finishes the activity
 * that owns the DistortSaveClickListener.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CancelFinishListener2 implements DialogInterface.OnCancelListener {
    private DistortSaveClickListener host;

    CancelFinishListener2(DistortSaveClickListener host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.host.owner.finish();
    }
}
