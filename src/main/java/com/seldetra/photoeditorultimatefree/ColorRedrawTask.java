/*
 * Timer callback that copies the root layout's size into the owner's imageWidth and imageHeight
 * once that size is non-zero, then asks both views to redraw.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class ColorRedrawTask extends TimerTask
{
	
    private viewEditColor owner;

    ColorRedrawTask(viewEditColor owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    
    	
		// Before layout both sizes are 0, so the check keeps the last known size instead of
		// storing zeros.
		if ( owner.rootLayout.getWidth() != 0 && owner.rootLayout.getHeight() != 0 ){
			owner.imageWidth=owner.rootLayout.getWidth();
			owner.imageHeight=owner.rootLayout.getHeight();
		}
        // postInvalidate is used because a TimerTask runs on the timer's own thread.
        owner.previewView.postInvalidate();
        owner.rootLayout.postInvalidate();


    
    }
    
}
