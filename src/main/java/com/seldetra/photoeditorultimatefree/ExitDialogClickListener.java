/*
 * Dialog click handler that ends the whole process with System.exit(0), whatever button id it
 * receives.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    ExitDialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        System.exit(0);
    }
}
