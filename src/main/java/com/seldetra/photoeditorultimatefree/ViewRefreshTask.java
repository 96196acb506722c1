/*
 * Runnable that requests redraws of host.owner's imageView and rootLayout, then hides its progress
 * dialog, swallowing any exception from the hide.
 */
package com.seldetra.photoeditorultimatefree;

final class ViewRefreshTask implements Runnable {
    private ScaleImageTask owner;

    ViewRefreshTask(ScaleImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.host.owner.imageView.postInvalidate();
        this.owner.host.owner.rootLayout.postInvalidate();
        try {
            this.owner.host.owner.progressDialog.hide();
        } catch (Exception e) {
        }
    }
}
