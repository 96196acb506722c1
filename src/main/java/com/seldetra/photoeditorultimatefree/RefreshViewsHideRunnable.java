/*
 * postInvalidate only queues redraws. The hide is guarded so a progress dialog that is already
 * dismissed cannot throw.
 */
package com.seldetra.photoeditorultimatefree;

/**
 * Redraws the transparency views and then releases the progress UI.
 */
final class RefreshViewsHideRunnable implements Runnable {

    private BrightnessIncreaseRunnable host;

    RefreshViewsHideRunnable(BrightnessIncreaseRunnable host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.holder.owner.imageView.postInvalidate();
        this.host.holder.owner.rootLayout.postInvalidate();
        try {
            this.host.holder.owner.progressDialog.hide();
        }
        catch(Exception e) {}
    }
}
