/*
 * Hides progressHelper on the activity reached through holder.owner.owner.owner, ignoring
 * failures, then shows an "Error" dialog with that activity's message field as its text.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowErrorDialogRunnable implements Runnable {

    private LoadImageTask holder;

    ShowErrorDialogRunnable(LoadImageTask holder)
    {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            this.holder.owner.owner.owner.progressHelper.hide();
        } catch (Exception e) {

        }

        DialogHelper.showMessageDialog(this.holder.owner.owner.owner, "Error", this.holder.owner.owner.owner.message);
    }
}
