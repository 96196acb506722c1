/*
 * Runnable that hides the view helper, releases the view's resources and then calls
 * viewEditDistortPartly.callSuperOnBackPressed on the same view; a failing hide does not stop the
 * later steps.
 */
package com.seldetra.photoeditorultimatefree;

final class DistortRefreshTask implements Runnable {
    private BitmapLoadRunnable host;

    DistortRefreshTask(BitmapLoadRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.holder.view.viewHelper.hide();
        } catch (Exception e) {
        }
        this.host.holder.view.releaseResources();
        viewEditDistortPartly.callSuperOnBackPressed(this.host.holder.view);
    }
}
