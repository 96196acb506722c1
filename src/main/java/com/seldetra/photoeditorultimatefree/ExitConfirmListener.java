/*
 * Positive handler of the exit prompt: it frees viewStart's resources, runs the superclass back
 * press, then ends the whole process with System.exit(0), so nothing after it runs.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
    private viewStart viewStart;
    
    ExitConfirmListener(final viewStart viewStart) {
        this.viewStart = viewStart;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.viewStart.releaseResources();
        viewStart.callSuperOnBackPressed(this.viewStart);
        System.exit(0);
    }
}
