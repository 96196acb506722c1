package com.seldetra.photoeditorultimatefree;

final class RefreshViewsTask5 implements Runnable
{
    private BitmapUpdateTask owner;
    
    RefreshViewsTask5(final BitmapUpdateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        this.owner.owner.view.previewView.postInvalidate();
        this.owner.owner.view.rootLayout.postInvalidate();
        try {
            this.owner.owner.view.editorHelper.hide();
        }
        catch (Exception ex) {}
    }
}
