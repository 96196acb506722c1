/*
 * Button handler with an empty body; set on an AlertDialog button, that button only closes the
 * dialog, since the platform dismisses it after the click.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    private SaveOptionClickListener host;

    NoOpClickListener(SaveOptionClickListener saveOptionClickListener) {
        this.host = saveOptionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
