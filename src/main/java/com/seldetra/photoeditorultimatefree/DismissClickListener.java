/*
 * Button handler that dismisses the dialog stored on the start activity; the dialog passed to
 * onClick is not used.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private SaveOptionClickListener host;

    DismissClickListener(SaveOptionClickListener saveOptionClickListener) {
        this.host = saveOptionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no stored dialog the click does nothing.
        if (this.host.owner.activity.dialog != null) {
            this.host.owner.activity.dialog.dismiss();
        }
    }
}
