/*
 * Hides the contentLoader reached through host.owner.combine, ignoring failures, then shows a
 * fixed "not loaded correctly" error text instead of the stored errorMessage.
 */
package com.seldetra.photoeditorultimatefree;

final class ImageLoadErrorRunnable implements Runnable {

    private SaveCacheTask host;

    ImageLoadErrorRunnable(SaveCacheTask host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            this.host.owner.combine.contentLoader.hide();
        } catch (Exception e) {

        }
        DialogHelper.showMessageDialog(this.host.owner.combine, "Error", "The image has not been loaded correctly. Please try again.");
    }
}
