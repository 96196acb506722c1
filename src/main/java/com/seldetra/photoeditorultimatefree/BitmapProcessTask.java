package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

/**
 * Worker for the contrast edit: reloads the working file, applies the contrast, saves it back and
 * restores the bitmap at display size.
 */
final class BitmapProcessTask implements Runnable {
	final ContrastClickListener owner;
  
	BitmapProcessTask(ContrastClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		try {
			// we are processing bitmaps.
			DataAll.getInstance().processing = true;
			owner.contrastView.runOnUiThread(new ContrastImageStatusTask(this));

			// bitmap dimensions so we can resize them back at the end
			int oldWidth = 10;
			int oldHeight = 10;
			try { oldWidth = DataAll.getInstance().bitmap2.getWidth(); } catch (Exception e) {}
			try { oldHeight = DataAll.getInstance().bitmap2.getHeight(); } catch (Exception e) {}
	      
			// recycle the bitmap being edited.
			DataAll.recycleBitmaps(owner.contrastView.bitmapKey);
	      
			// calculate scale factor.
			double contrastFactor = 0d;
			// Each step multiplies by 1.2: changeCount 2 gives 1.44 and -2 gives about 0.694. A
			// changeCount of 0 leaves contrastFactor at 0.
			if(owner.contrastView.changeCount > 0) {
				contrastFactor = Math.pow(1.2d, owner.contrastView.changeCount);
			} else if(owner.contrastView.changeCount < 0) {
				contrastFactor = Math.pow(1d / 1.2d, owner.contrastView.changeCount * -1);
			}
	      
			System.gc();
	      
			owner.contrastView.bitmapHolder.contrast = contrastFactor;
			
			// Only the keys "bmp1" and "bmp2" are handled; any other key skips the edit but still
			// runs the rest.
			if(owner.contrastView.bitmapKey.equals("bmp1")) {
				Bitmap output = owner.contrastView.bitmapHolder.applyContrast(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), owner.contrastView.contentLoader);
				FileUtils.saveBitmap(output, DataAll.getInstance().getWorkingPath1());
			} else if(owner.contrastView.bitmapKey.equals("bmp2")) {
				Bitmap output = owner.contrastView.bitmapHolder.applyContrast(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false), owner.contrastView.contentLoader);
				FileUtils.saveBitmap(output, DataAll.getInstance().getWorkingPath2());
			}
			// The file on disk is already updated at this point, so the preview status can be
			// shown before the in-memory bitmap is rebuilt.
			owner.contrastView.runOnUiThread(new ContrastPreviewStatusTask(this));

			// recycle image
			DataAll.recycleBitmaps(owner.contrastView.bitmapKey);
	      
			// resize the bitmap again.
			if(owner.contrastView.bitmapKey.equals("bmp1")) {
				DataAll.getInstance().resizeBitmap(owner.contrastView.bitmapKey, owner.contrastView.targetWidth,owner.contrastView.targetHeight);
			} else if(owner.contrastView.bitmapKey.equals("bmp2")) {
				System.gc();
				DataAll.getInstance().resizeBitmap(owner.contrastView.bitmapKey, oldWidth, oldHeight);
			}
	      
			// done.
			DataAll.getInstance().processing = false;
			owner.contrastView.runOnUiThread(new RotateDoneTask(this));
			owner.contrastView.runOnUiThread(new ContrastDoneTask(this));
		} catch(Exception e) {
			// In case the process raised an error,
			// set the processing flag to false and show the error.
			DataAll.getInstance().processing = false;
			owner.contrastView.errorMessage = DialogHelper.buildErrorMessage(owner.contrastView, e);
			owner.contrastView.runOnUiThread(new FlipFailTask(this));
		}
	}
}
