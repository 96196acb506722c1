/*
 * Dialog click handler whose onClick takes no action, whatever button id it receives.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    private viewStart activity;

    EmptyDialogClickListener(viewStart activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
