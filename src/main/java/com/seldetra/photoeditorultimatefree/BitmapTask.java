/*
 * Runs one filter or restore job on a background thread and reports progress back to the UI thread
 * of the owning screen. It sets the shared processing flag and records the current size of
 * bitmap2. For "bmp1" or "bmp2" it then either loads that working file, applies the owner's effect
 * and saves it back, or copies tempPath over the working file. It then recycles and resizes the
 * bitmap and clears the flag. Done, finish and error messages are posted back as Runnables to the
 * UI thread.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

/**
 * Applies the chosen filter (or restores the original) in the background
 * so the application won't freeze up.
 */
final class BitmapTask implements Runnable {
	
	/**
	 * Supplies the owner activity, which holds sourceType, effectName, previewFirst, the target
	 * width and height, the view helper and the UI thread.
	 */
	final DistortThreadStarter task;
 	
	BitmapTask(DistortThreadStarter task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		
		try {
 			// The flag is cleared on both exits, at the end of the try block and in the catch
 			// block.
 			DataAll.getInstance().processing = true;
 			
 			task.owner.runOnUiThread(new ShowCreatingImageTask2(this));
 			
 			// The size is read before the bitmaps are recycled. If bitmap2 is null or getWidth
 			// throws, the 10 x 10 fallback is kept.
 			int newWidth = 10;
 			try {
 				newWidth = DataAll.getInstance().bitmap2.getWidth();
			} catch (Exception e) {
			} 
 			
 			int newHeight = 10;
 			try {
 				newHeight = DataAll.getInstance().bitmap2.getHeight();
			} catch (Exception e) {
			} 
 			
 			DataAll.recycleBitmaps(task.owner.sourceType);			
 			
 			if(task.owner.previewFirst) { // Apply the filter and save it				
 				// Any sourceType other than "bmp1" or "bmp2" matches neither branch, so no file is
 				// changed.
 				if(task.owner.sourceType.equals("bmp1")) { 
 					Bitmap copyBitmap = DialogHelper.loadBitmap( DataAll.getInstance().getWorkingPath1(), false );
 					copyBitmap = DataAll.getInstance().settings.applyEffect(task.owner.effectName, copyBitmap, task.owner.viewHelper);
 					
 					FileUtils.saveBitmap(copyBitmap, DataAll.getInstance().getWorkingPath1());
 				} else {
 	 				if(task.owner.sourceType.equals("bmp2")) { 
 	 					Bitmap copyBitmap = DialogHelper.loadBitmap( DataAll.getInstance().getWorkingPath2(), false );
 	 					copyBitmap = DataAll.getInstance().settings.applyEffect(task.owner.effectName, copyBitmap, task.owner.viewHelper);
 	 					
 	 					FileUtils.saveBitmap(copyBitmap, DataAll.getInstance().getWorkingPath2());
 	 				}
 	 			}
 			} else { // Set the original
 				 				
 				if(task.owner.sourceType.equals("bmp1")) { 
 					FileUtils.copyFile(DataAll.getInstance().tempPath, DataAll.getInstance().getWorkingPath1());
 				} else {
 	 				if(task.owner.sourceType.equals("bmp2")) { 
	 	 				FileUtils.copyFile(DataAll.getInstance().tempPath, DataAll.getInstance().getWorkingPath2());
 	 				}
 	 			}
 			}
 			
 			task.owner.runOnUiThread(new ShowPreviewMessageTask(this));
 			
 			DataAll.recycleBitmaps(task.owner.sourceType);
 			// "bmp1" takes the owner's width and height, while "bmp2" takes the size captured
 			// before recycling.
 			if(task.owner.sourceType.equals("bmp1")) { 
 				DataAll.getInstance().resizeBitmap(task.owner.sourceType, task.owner.width, task.owner.height);
 			} else {
 	 				if(task.owner.sourceType.equals("bmp2")) { 
 	 				DataAll.getInstance().resizeBitmap(task.owner.sourceType, newWidth, newHeight);
 	 			}
 	 		}

			DataAll.getInstance().processing = false;
			
			task.owner.runOnUiThread(new ShowDoneMessageTask(this));
			task.owner.runOnUiThread(new FinishTask(this));
			
 		} catch (Exception e) {
 			
 			// The flag is cleared before the error text is built, so the shared state is not left
 			// marked busy.
 			DataAll.getInstance().processing = false;
			
			task.owner.errorMessage = DialogHelper.buildErrorMessage(task.owner,e);
			
			task.owner.runOnUiThread(new ShowErrorTask4(this));
		}
	}
	
}
