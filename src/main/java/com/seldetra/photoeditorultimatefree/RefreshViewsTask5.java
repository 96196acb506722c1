/*
 * UI-thread completion step for a BitmapUpdateTask: it schedules redraws of the image view and the
 * root layout, then hides the progress helper, ignoring any failure while hiding.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshViewsTask5 implements Runnable
{
    private BitmapUpdateTask owner;
    
    RefreshViewsTask5(final BitmapUpdateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        this.owner.owner.owner.imageView.postInvalidate();
        this.owner.owner.owner.rootLayout.postInvalidate();
        try {
            this.owner.owner.owner.viewHelper.hide();
        }
        catch (Exception ex) {}
    }
}
