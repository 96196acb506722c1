/*
 * Hides progressHelper on the activity reached through holder.owner.owner.owner, ignoring
 * failures, then shows a "Done" dialog whose text is that activity's savePath.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowDoneDialogRunnable implements Runnable {

    private LoadImageTask holder;

    ShowDoneDialogRunnable(LoadImageTask holder)
    {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            this.holder.owner.owner.owner.progressHelper.hide();
        } catch (Exception e) {

        }

        DialogHelper.showMessageDialog(this.holder.owner.owner.owner, "Done", this.holder.owner.owner.owner.savePath);
    }
}
