/*
 * Worker-thread job that replays the clone editor's recorded strokes onto the full-size bitmap. It
 * reads the keyed bitmap into an int pixel array, parses each history entry and paints a masked
 * circle per stroke through PixelMath, posting progress to the UI thread. The result is saved to
 * the first working path and the keyed bitmap is resized back to the editor's size.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

final class CloneRunnable implements Runnable {
	final CloneStartListener holder;

	CloneRunnable(CloneStartListener profile) {
		this.holder = profile;
	}

	@Override
	public final void run() {
		try {
			DataAll.getInstance().processing = true;
			holder.owner.runOnUiThread(new CloneApplyMessageRunnable(this));
			System.gc();
			// All bitmaps are recycled before the keyed one is reloaded; width and height are then
			// read from bitmap1 whatever the key.
			DataAll.recycleBitmaps("all");

			DataAll.getInstance().reloadBitmap(holder.owner.bitmapKey);
			int nMyBitmapWidth = DataAll.getInstance().bitmap1.getWidth();
			int nMyBitmapHeight = DataAll.getInstance().bitmap1.getHeight();
			int myBitmapSize = nMyBitmapWidth * nMyBitmapHeight;
			int pixels[] = new int[myBitmapSize];
			
			DataAll.getInstance().bitmap1.getPixels(pixels, 0, nMyBitmapWidth, 0, 0, nMyBitmapWidth, nMyBitmapHeight);
			// orgbmp keeps the untouched pixels, while origTemp tracks the state after each
			// applied stroke and is refreshed from pixels below.
			int orgbmp[] = pixels.clone();
			int origTemp[] = pixels.clone();
			DataAll.recycleBitmaps("all");

			String[] histArray = (String[]) holder.owner.history.toArray(new String[0]);
			holder.owner.runOnUiThread(new CloneRefreshRunnable(this));
	    
			// create changes
			holder.owner.processedCount = 0;
			holder.owner.skippedCount = 0;
			holder.owner.updateThreshold = 0;
			holder.owner.progressPercent = 0;
			// Progress moves in about 20 steps: with 200 strokes the threshold starts at 10 and
			// rises by 10 per 5% step; under 20 strokes it starts at 1 and rises by 1.
			holder.owner.updateThreshold = histArray.length / 20;
			if (histArray.length < 20) {
				holder.owner.updateThreshold = 1;
			}

			for (int i = 0; i < histArray.length; i++) {
				holder.owner.processedCount += 1;
			    
			    String[] d = DialogHelper.splitString(histArray[i], "X");
			    // Entries hold six X-separated integers, read as x, y, ox, oy, size and alpha;
			    // entries of any other length are skipped but still counted.
			    if (d.length == 6) {
					int x = Integer.parseInt(d[0]);
					int y = Integer.parseInt(d[1]);
					int ox = Integer.parseInt(d[2]);
					int oy = Integer.parseInt(d[3]);
					int size = Integer.parseInt(d[4]);
					int alpha = Integer.parseInt(d[5]);
					
				    // Maps preview coordinates to bitmap coordinates; for a 2000-pixel-wide bitmap
				    // and bufferWidth 500, x 100 becomes 400.
				    x = (int) ((float)nMyBitmapWidth / holder.owner.bufferWidth * x);
				    y = (int) ((float)nMyBitmapHeight / holder.owner.bufferHeight * y);
				    
				    // The source point is the scaled target minus the scaled offset, and size is
				    // scaled by the height ratio only.
				    pixels = PixelMath.drawMaskedCircleAlpha(pixels, orgbmp, origTemp, nMyBitmapWidth, x, y, x - (int) ((float)nMyBitmapWidth / holder.owner.bufferWidth * ox), y - (int) ((float)nMyBitmapHeight / holder.owner.bufferHeight * oy), (int)((float)nMyBitmapHeight / holder.owner.bufferHeight * size), alpha);
				    
				    try { origTemp = pixels.clone(); } catch (Exception e) { }
			    }
				    
				if (holder.owner.processedCount > holder.owner.updateThreshold) {
			    	if (histArray.length < 20) {
			    		// With 8 strokes each step adds integer 100 / 8 = 12 percent.
			    		holder.owner.progressPercent += 100 / histArray.length; 
			    		holder.owner.updateThreshold += 1;
			    	} else {
			    		holder.owner.progressPercent += 5; 
			    		holder.owner.updateThreshold += histArray.length / 20;
			    	}
			    	if (holder.owner.progressPercent > 100) {
			    		holder.owner.progressPercent = 100;
			    	}
		    		holder.owner.runOnUiThread(new CloneProgressRunnable(this));
			    }
			}

			DataAll.recycleBitmaps(holder.owner.bitmapKey);
			// The final pixel array becomes a new ARGB_8888 bitmap that is written to the first
			// working path.
			Bitmap bitmapsetTemp = Bitmap.createBitmap(pixels, 0, nMyBitmapWidth, nMyBitmapWidth, nMyBitmapHeight, Bitmap.Config.ARGB_8888);
			FileUtils.saveBitmap(bitmapsetTemp, DataAll.getInstance().getWorkingPath1());
			holder.owner.runOnUiThread(new CloneCreatePreviewRunnable(this));
			DataAll.getInstance().resizeBitmap(holder.owner.bitmapKey, holder.owner.imageWidth, holder.owner.imageHeight);
			DataAll.getInstance().processing = false;
			holder.owner.runOnUiThread(new CloneDoneRunnable(this));
			holder.owner.runOnUiThread(new CloneFinishRunnable(this));
		} catch (Exception e) {
			DataAll.getInstance().processing = false;
			// The error text is stored in errorMessage, and CloneErrorRunnable reads it from there.
			holder.owner.errorMessage = DialogHelper.buildErrorMessage(holder.owner, e);
			holder.owner.runOnUiThread(new CloneErrorRunnable(this));
		}
	}
}
