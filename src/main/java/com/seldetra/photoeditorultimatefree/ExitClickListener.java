/*
 * Dialog button handler that calls release and then finish on the owner without storing any
 * settings, the same closing order the saving handler uses.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private SettingsSaveClickListener2 host;

    ExitClickListener(SettingsSaveClickListener2 host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.owner.release();
        this.host.owner.finish();
    }
}
