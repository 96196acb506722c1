package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Reloads the image source and refreshes the views.
 */
final class FlipApplyListener
implements DialogInterface.OnClickListener {
    /** Container for this listener. */
    private viewEditFlip owner;

    /**
     * Constructor.
     * @param owner The viewEditFlip window.
     */
    FlipApplyListener(viewEditFlip owner) {
        this.owner = owner;
    }

    /**
     * Click handler.
     * This code reloads the selected bitmap
     * and refreshes the views.
     * @param dialog The UI instance.
     * @param whichButton Invoked index.
     */
    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int whichButton) {
        // processing stays true during the reload, so FlipCanvasView draws nothing while the
        // bitmap is swapped.
        DataAll.getInstance().
                processing = true;
        if (this.owner.sourceType.equals("bmp1")) {
            // bmp1 is reloaded at the view size, while bmp2 keeps its current bitmap size.
            DataAll.getInstance().recycleAndResize(
            	this.owner.sourceType, this.owner.width, this.owner.height);
        } else if (this.owner.sourceType.equals("bmp2")) {
        	DataAll.getInstance().recycleAndResize(
                	this.owner.sourceType, 
                	DataAll.getInstance().bitmap2.getWidth(),
                	DataAll.getInstance().bitmap2.getHeight());
        }
        this.owner.releaseResources();
        // processing is cleared before leaving, so the redraw can render the reloaded bitmap.
        DataAll.getInstance().
               processing = false;
        viewEditFlip.callSuperOnBackPressed(this.owner);
    }
}
