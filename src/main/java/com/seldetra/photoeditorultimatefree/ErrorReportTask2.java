/*
 * UI-thread error step for a BitmapUpdateTask: it hides the progress helper, ignoring any failure,
 * then shows the owning screen's errorMessage in a dialog titled Error.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorReportTask2 implements Runnable
{
    private BitmapUpdateTask owner;
    
    ErrorReportTask2(final BitmapUpdateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.owner.owner.viewHelper.hide();
        }
        catch (Exception ex) {}
        DialogHelper.showMessageDialog(this.owner.owner.owner, "Error", this.owner.owner.owner.errorMessage);
    }
}
