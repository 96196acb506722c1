package com.seldetra.photoeditorultimatefree;

/**
 * Dismisses the progress dialog and shows errorMessage as the error text.
 */
final class HideProgressErrorPopupRunnable implements Runnable {

    private SaveCacheTask host;

    HideProgressErrorPopupRunnable(SaveCacheTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.combine.contentLoader.hide();
        } catch (Exception e) {

        }

        // This still runs if the dismiss failed, because that failure is caught above.
        DialogHelper.showMessageDialog(this.host.owner.combine, "Error", this.host.owner.combine.errorMessage);
    }
}
