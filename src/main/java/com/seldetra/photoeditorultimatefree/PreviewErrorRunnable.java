/*
 * Hides the crop screen's viewHelper, then shows an error dialog with that screen's errorMessage.
 * A failed hide does not stop the dialog.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewErrorRunnable implements Runnable
{
    private CropProcessTask owner;

    PreviewErrorRunnable(CropProcessTask owner)
    {
        this.owner = owner;
    }
    
    public final void run() {
    	
    	try { owner.owner.crop.viewHelper.hide(); } catch(Exception e) { }
   		DialogHelper.showMessageDialog(owner.owner.crop, "Error", owner.owner.crop.errorMessage);
    	
    }
    
}
