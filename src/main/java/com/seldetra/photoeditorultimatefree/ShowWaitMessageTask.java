/*
 * Runnable that hides the view's content loader and shows it again with "Please wait...", each
 * call in its own try so that a failing hide does not block the show.
 */
package com.seldetra.photoeditorultimatefree;

final class ShowWaitMessageTask implements Runnable {
    ShowWaitMessageTask(BackgroundStartTask owner)
    {
        this.owner = owner;
    }

    private BackgroundStartTask owner;

    @Override
    public final void run()
    {
        try {
            owner.view.contentLoader.hide();
        } catch (Exception e) { }
        try {
           owner.view.contentLoader.show("Please wait...");
        } catch (Exception e) { }
    }
}
