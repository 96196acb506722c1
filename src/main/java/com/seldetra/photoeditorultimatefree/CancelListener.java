/*
 * Dialog click handler with an empty body, so pressing the button only lets the dialog close; the
 * stored viewStart is never read here.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener
{
    private viewStart viewStart;
    
    CancelListener(final viewStart viewStart) {
        this.viewStart = viewStart;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
