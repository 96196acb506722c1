/*
 * Runnable that hides the view helper and then shows an Error dialog with the view's errorMessage;
 * an exception from hide is ignored so the dialog still shows.
 */
package com.seldetra.photoeditorultimatefree;

final class ErrorMessageTask2 implements Runnable {
    private BitmapLoadRunnable host;

    ErrorMessageTask2(BitmapLoadRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.holder.view.viewHelper.hide();
        } catch (Exception e) {
        }
        DialogHelper.showMessageDialog(this.host.holder.view, "Error", this.host.holder.view.errorMessage);
    }
}
