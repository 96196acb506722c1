/*
 * Background work for a gamma apply. It raises the editor's gamma by 0.1, reloads the selected
 * slot from its working path, runs bitmapHolder.applyGamma on it, and stores the result back in
 * the same DataAll slot. The shared processing flag stays true during the work and is cleared on
 * both success and failure. Results reach the UI only through runOnUiThread: a done and an
 * invalidate runnable on success, or an error runnable after errorMessage is set.
 */
package com.seldetra.photoeditorultimatefree;

final class ProgressRunnable implements Runnable {
	final GammaApplyClickListener holder;

	ProgressRunnable(GammaApplyClickListener gammaApplyClickListener) {
		holder = gammaApplyClickListener;
	}

	@Override
	public final void run() {
		try {
			DataAll.getInstance().processing = true;
            				
			// The value accumulates across runs; starting from 1.0, two applies give 1.2.
			this.holder.gammaEditor.gammaValue += 0.1;
            	        	
            // bmp1 is reloaded at the editor's width and height, and bmp2 at its current bitmap's
            // size, which is read before the slot is cleared. Reloading from disk means gamma is
            // applied to the file image, not to the previous result.
            if (this.holder.gammaEditor.sourceType.equals("bmp1")) {
            	DataAll.getInstance().recycleAndResize(this.holder.gammaEditor.sourceType, this.holder.gammaEditor.width, this.holder.gammaEditor.height);
            } else if (this.holder.gammaEditor.sourceType.equals("bmp2")) {
            	DataAll.getInstance().recycleAndResize(this.holder.gammaEditor.sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
             }
                  	
            this.holder.gammaEditor.bitmapHolder.gamma = this.holder.gammaEditor.gammaValue;
                  				
            if (this.holder.gammaEditor.sourceType.equals("bmp1")) {
            	try { System.gc(); } catch (Exception e) { }
            	DataAll.getInstance().bitmap1 = this.holder.gammaEditor.bitmapHolder.applyGamma(DataAll.getInstance().bitmap1, this.holder.gammaEditor.viewHelper);
            } else if (this.holder.gammaEditor.sourceType.equals("bmp2")) {
            	try { System.gc(); } catch (Exception e) { }
            	DataAll.getInstance().bitmap2 = this.holder.gammaEditor.bitmapHolder.applyGamma(DataAll.getInstance().bitmap2, this.holder.gammaEditor.viewHelper);
            }
                			
			DataAll.getInstance().processing = false;
			this.holder.gammaEditor.runOnUiThread(new ProgressDoneRunnable(this));
			this.holder.gammaEditor.runOnUiThread(new ProgressInvalidateRunnable(this));
		} catch (Exception ex) {
			DataAll.getInstance().processing = false;
			this.holder.gammaEditor.errorMessage = DialogHelper.buildErrorMessage(this.holder.gammaEditor, ex);
			this.holder.gammaEditor.runOnUiThread(new ProgressErrorRunnable(this));
		}

	}
}
