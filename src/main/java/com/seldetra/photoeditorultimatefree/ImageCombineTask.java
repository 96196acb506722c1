/*
 * Builds one combined picture from the current first image and a newly chosen second one, passing
 * everything through DataAll's shared bitmap1, bitmap2 and saved canvas rather than through local
 * copies. The second file is first re-encoded into a timestamped cache file that becomes
 * workingPath2. Both images are then sized to fit each other for the chosen layout and drawn onto
 * a canvas, and the result is scaled for preview and for the target size. Progress, errors and the
 * finished state reach the screen only as Runnables posted with runOnUiThread. DataAll.processing
 * is set at the start and cleared just before the final success, load-error or failure notice.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Merges the image at selectedPath into bmp1 using combineType "horizontal", "vertical", "diagonal"
 * or "intertwine". The result is saved and reloaded at preview and target sizes.
 */
final class ImageCombineTask implements Runnable {
	ImageCombineTask(BackgroundStartTask owner) {
		this.owner = owner;
	}
  
	/**
	 * Owner whose view field supplies the combine settings (selectedPath, combineType, withBorder,
	 * border and background colors, sizes) and receives the posted UI tasks.
	 */
	final BackgroundStartTask owner;
  
	@Override
	public final void run()
	{
		// mark that bitmaps are being processed.
        DataAll.getInstance().processing = true;

        // Any Exception thrown by the steps below jumps to the catch, which skips the final
        // refresh.
        try {
        	// only combine if the second image file exists.
            if((owner.view.selectedPath != null) && (!owner.view.selectedPath.equals("")) && FileUtils.fileExists(owner.view.selectedPath)) {
    			// The compress notice is posted before the slow re-encode of the second file
    			// begins.
    			owner.view.runOnUiThread(new CompressProgressTask(this));
    			
    			// make sure all bitmaps are recycled properly and free memory for the new bitmaps.
    			DataAll.recycleBitmaps("all");
    			
    			// The pattern runs from year down to seconds and ends with the "SS" millisecond
    			// field, so two runs in the same second still get different cache names unless
    			// their milliseconds match.
    			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
    			String targetPath = DialogHelper.getFilesDirPath(owner.view) + "/" + "PEU_cache_bmp2_" + sdf.format(new Date());
    			
    			// The second image is loaded sampled to half of maxWidth by maxHeight and saved
    			// again at jpegQuality; because workingPath2 then points at this copy, every later
    			// load of the second image works on the reduced file rather than on selectedPath.
    			Bitmap output = DialogHelper.loadSampledBitmap(owner.view.selectedPath, (DataAll.getInstance().maxWidth/2), (DataAll.getInstance().maxHeight/2), false);
    			FileUtils.saveBitmapWithQuality(output, targetPath, DataAll.getInstance().jpegQuality);
    			DataAll.getInstance().workingPath2 = targetPath;
    			
    			// make sure all bitmaps are recycled properly and free memory for the new bitmaps.
    			DataAll.recycleBitmaps("all");
    			
    			// Height of the 2nd Bitmap.
	              int secondHeight = 0;
	              // Read from the saved cache file; only the horizontal branch uses it, comparing
	              // it with bitmap1's height to decide which image is scaled.
	              secondHeight = DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath2())[1];
	              
                // The combine notice is posted once the cache copy exists and before the resizing
                // and drawing start.
                owner.view.runOnUiThread(new CombineProgressTask(this));
              
                // resize the first Bitmap and then combine it based on selected settings.
				DataAll.getInstance().resizeBitmap("bmp1", DataAll.getInstance().maxWidth/2, DataAll.getInstance().maxHeight/2);
              
	                // combineType is matched exactly; a value other than the four tested here
	                // skips all drawing and goes straight to the preview rescale.
	                if(owner.view.combineType.equals("horizontal")) {
	                	
	                  // Heights are matched so that both images share one row, and the taller side
	                  // is brought down. Example: bitmap1 600 high and the second file 400 high
	                  // means bmp2 is loaded at half max and bmp1 is reloaded to bitmap2's height,
	                  // with 100000 as a width bound far above any loaded width.
	                  if(DataAll.getInstance().bitmap1.getHeight() > secondHeight) {
	                    // Everything is recycled first so that bmp1 can be reloaded at the new
	                    // size. bmp2 must be loaded before bmp1, because bmp1's target height is
	                    // read from bitmap2.
	                    DataAll.recycleBitmaps("all");
	                    DataAll.getInstance().resizeBitmap("bmp2", DataAll.getInstance().maxWidth/2, DataAll.getInstance().maxHeight/2);
	                    DataAll.getInstance().resizeBitmap("bmp1", 100000, DataAll.getInstance().bitmap2.getHeight());
	                  } else if(DataAll.getInstance().bitmap1.getHeight() < secondHeight) {
	                    // bitmap1 is the shorter image here, so only bmp2 is reloaded, to
	                    // bitmap1's height.
	                    DataAll.getInstance().resizeBitmap("bmp2", 100000, DataAll.getInstance().bitmap1.getHeight());
	                  
	                  } else {
	                    // The heights already match, so bmp2 is loaded at the same half-max bound
	                    // used for bmp1.
	                    DataAll.getInstance().resizeBitmap("bmp2", DataAll.getInstance().maxWidth/2, DataAll.getInstance().maxHeight/2);
	                  }
	                  
	                  System.gc();
	                  
	                  // With border width b the canvas is w1+w2+3b wide (left, middle and right
	                  // borders) and h1+2b high. Example: w1 400, w2 300, h1 500 and b 10 give a
	                  // 730 by 520 canvas, with image 1 at (10,10) and image 2 at (420,10); image
	                  // 2 ends at x 720, leaving 10 pixels of border on the right. The height uses
	                  // h1 only, so it relies on the height matching above.
	                  if(owner.view.withBorder) {
	                	  
	                	    //create the main overlay bitmap, fill in with border color.
	                	    int[] pixels = new int[(DataAll.getInstance().bitmap1.getWidth()+DataAll.getInstance().bitmap2.getWidth()+(owner.view.borderWidth*3))*(DataAll.getInstance().bitmap1.getHeight()+(owner.view.borderWidth*2))]; 
		                	for (int i = 0; i < pixels.length; ++i) { pixels[i] = owner.view.borderColor; }
		                	// The stride passed to createBitmap equals the canvas width, so each
		                	// array row becomes one canvas row. The canvas goes to saveBitmap, and
		                	// each overlay below reads it back with loadBitmapFromPath and saves
		                	// its own result, so the overlays build on it in order.
		                	DataAll.getInstance().saveBitmap( Bitmap.createBitmap(pixels, 0, (DataAll.getInstance().bitmap1.getWidth()+DataAll.getInstance().bitmap2.getWidth()+(owner.view.borderWidth*3)), (DataAll.getInstance().bitmap1.getWidth()+DataAll.getInstance().bitmap2.getWidth()+(owner.view.borderWidth*3)), (DataAll.getInstance().bitmap1.getHeight()+(owner.view.borderWidth*2)), Bitmap.Config.ARGB_8888) );
	                	    
	                	    //overlay image 1
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap1, 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight(), DataAll.getInstance().loadBitmapFromPath(), owner.view.borderWidth, owner.view.borderWidth, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight()) );
                			// The width is read before bmp1 is recycled; image 2 starts at firstWidth+2b,
                			// after the middle border.
                			int firstWidth = DataAll.getInstance().bitmap1.getWidth();
                			
                			// Frees image 1 before the second overlay loads the canvas again; from
                			// here on only firstWidth is used for image 1.
                			DataAll.recycleBitmaps("bmp1");
                			
	                	    //overlay image 2
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap2, 0, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight(), DataAll.getInstance().loadBitmapFromPath(), (firstWidth+(owner.view.borderWidth*2)), owner.view.borderWidth, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight()) );
	                	    
	                	    // Once bmp2 is released, the canvas saved by the last overlay is what
	                	    // the preview step below rescales.
	                	    DataAll.recycleBitmaps("bmp2");
	                	  
	                  } else {
	                	  
	                	    // Without border the canvas is exactly w1+w2 by h1, and image 2 is
	                	    // placed at x = firstWidth.
	                	    DataAll.getInstance().saveBitmap( Bitmap.createBitmap((DataAll.getInstance().bitmap1.getWidth()+DataAll.getInstance().bitmap2.getWidth()), DataAll.getInstance().bitmap1.getHeight(), Bitmap.Config.ARGB_8888) );
	                	    
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap1, 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight(), DataAll.getInstance().loadBitmapFromPath(), 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight()) );
                			int firstWidth = DataAll.getInstance().bitmap1.getWidth();
                			
                			DataAll.recycleBitmaps("bmp1");
                			
	                      	DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap2, 0, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight(), DataAll.getInstance().loadBitmapFromPath(), firstWidth, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight()) );
	                      	
	                		  DataAll.recycleBitmaps("bmp2");
	                  }
	                  
               	  
	                } else if(owner.view.combineType.equals("vertical")) {
	                	
	                  // Widths are matched so the images stack in one column; in both tests, index
	                  // 0 of getImageSize, read from the cache file, is compared with bitmap1's
	                  // width. Example: bitmap1 500 wide and the second file 350 wide means bmp2
	                  // is loaded at half max and bmp1 is reloaded to bitmap2's width, with 100000
	                  // as the height bound.
	                  if(DataAll.getInstance().bitmap1.getWidth() > DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath2())[0]) {
	                    DataAll.recycleBitmaps("all");
	                    DataAll.getInstance().resizeBitmap("bmp2", DataAll.getInstance().maxWidth/2, DataAll.getInstance().maxHeight/2);
	                    DataAll.getInstance().resizeBitmap("bmp1", DataAll.getInstance().bitmap2.getWidth(), 100000);
	                  
	                  } else if(DataAll.getInstance().bitmap1.getWidth() < DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath2())[0]) {
	                    // bitmap1 is the narrower image here, so only bmp2 is reloaded, to
	                    // bitmap1's width.
	                    DataAll.getInstance().resizeBitmap("bmp2", DataAll.getInstance().bitmap1.getWidth(), 100000);
	                  
	                  } else {
	                    DataAll.getInstance().resizeBitmap("bmp2", DataAll.getInstance().maxWidth/2, DataAll.getInstance().maxHeight/2);
	                  }
	                  
	                  System.gc();
	                  
	                  // The canvas is w1+2b wide and h1+h2+3b high. Example: w1 400, h1 300, h2
	                  // 250 and b 10 give a 420 by 580 canvas, with image 1 at (10,10) and image 2
	                  // at (10,320); image 2 ends at y 570, leaving 10 pixels of border below.
	                  if(owner.view.withBorder) {
	                    
		                  //create the main overlay bitmap, fill in with border color.
		                  int[] pixels = new int[(DataAll.getInstance().bitmap1.getWidth()+(owner.view.borderWidth*2))*(DataAll.getInstance().bitmap1.getHeight()+DataAll.getInstance().bitmap2.getHeight()+(owner.view.borderWidth*3))]; 
		                  for (int i = 0; i < pixels.length; ++i) { pixels[i] = owner.view.borderColor; }
		                  // The stride and width are both w1+2b, so image 2 fits inside the side
		                  // borders only because its width was matched to w1 above.
		                  DataAll.getInstance().saveBitmap( Bitmap.createBitmap(pixels, 0, (DataAll.getInstance().bitmap1.getWidth()+(owner.view.borderWidth*2)), (DataAll.getInstance().bitmap1.getWidth()+(owner.view.borderWidth*2)), DataAll.getInstance().bitmap1.getHeight()+DataAll.getInstance().bitmap2.getHeight()+(owner.view.borderWidth*3), Bitmap.Config.ARGB_8888) );
	                      
	                	    //overlay image 1
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap1, 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight(), DataAll.getInstance().loadBitmapFromPath(), owner.view.borderWidth, owner.view.borderWidth, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight()) );
                			// Here the height is kept, because the vertical layout stacks the
                			// images.
                			int firstHeight = DataAll.getInstance().bitmap1.getHeight();
                			
                			DataAll.recycleBitmaps("bmp1");
                			
	                	    //overlay image 2
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap2, 0, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight(), DataAll.getInstance().loadBitmapFromPath(), owner.view.borderWidth, (firstHeight+(owner.view.borderWidth*2)), DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight()) );
	                	    
	                	    DataAll.recycleBitmaps("bmp2");
	                    
	                  } else {
	                	  	// Without border the canvas is exactly w1 wide and h1+h2 high, and
	                	  	// image 2 starts at y = firstHeight.
	                	  	DataAll.getInstance().saveBitmap( Bitmap.createBitmap(DataAll.getInstance().bitmap1.getWidth(), (DataAll.getInstance().bitmap1.getHeight()+DataAll.getInstance().bitmap2.getHeight()), Bitmap.Config.ARGB_8888) );
	                	  
	                	    //overlay image 1
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap1, 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight(), DataAll.getInstance().loadBitmapFromPath(), 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight()) );
                			int firstHeight = DataAll.getInstance().bitmap1.getHeight();
                			
                			DataAll.recycleBitmaps("bmp1");
                			
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap2, 0, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight(), DataAll.getInstance().loadBitmapFromPath(), 0, firstHeight, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight()) );
	                	    
	                	    DataAll.recycleBitmaps("bmp2");
	                  }
	                } else if(owner.view.combineType.equals("diagonal")) {
	                  // bmp2 is resized with bitmap1's width and height as its bounds before the
	                  // optional border is added to both images.
	                  DataAll.getInstance().resizeBitmap("bmp2", DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight());
	                  
	                  System.gc();
	                  
	                  if(owner.view.withBorder) {
	                    //apply border effect
	                    int borderColor = owner.view.borderColor;
	                    int borderWidth = owner.view.borderWidth;

	                      // setBorder stores the color and width on bitmapHolder. applyBorder then
	                      // replaces bitmap1 and bitmap2 directly, so the canvas size below is
	                      // taken from the bordered bitmaps.
	                      owner.view.bitmapHolder.setBorder(borderColor, borderWidth);
	                      DataAll.getInstance().bitmap1 = owner.view.bitmapHolder.applyBorder(DataAll.getInstance().bitmap1, owner.view.contentLoader);
	                      DataAll.getInstance().bitmap2 = owner.view.bitmapHolder.applyBorder(DataAll.getInstance().bitmap2, owner.view.contentLoader);
	                  }
	                  
	                  // The canvas spans both widths and both heights. Image 1 goes bottom-left at
	                  // (0, h2) and image 2 top-right at (firstWidth, 0); the rest keeps backgroundColor.
	                  int[] pixels = new int[(DataAll.getInstance().bitmap1.getWidth()+DataAll.getInstance().bitmap2.getWidth())*(DataAll.getInstance().bitmap1.getHeight()+DataAll.getInstance().bitmap2.getHeight())]; 
	                  for (int i = 0; i < pixels.length; ++i) { pixels[i] = owner.view.backgroundColor; }
	                  DataAll.getInstance().saveBitmap( Bitmap.createBitmap(pixels, 0, (DataAll.getInstance().bitmap1.getWidth()+DataAll.getInstance().bitmap2.getWidth()), (DataAll.getInstance().bitmap1.getWidth()+DataAll.getInstance().bitmap2.getWidth()), (DataAll.getInstance().bitmap1.getHeight()+DataAll.getInstance().bitmap2.getHeight()), Bitmap.Config.ARGB_8888) );
	                  
	                	    //overlay image 1
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap1, 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight(), DataAll.getInstance().loadBitmapFromPath(), 0, DataAll.getInstance().bitmap2.getHeight(), DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight()) );
                			int firstWidth = DataAll.getInstance().bitmap1.getWidth();
                			
                			DataAll.recycleBitmaps("bmp1");
                			
	                	    //overlay image 2
	                	    DataAll.getInstance().saveBitmap( DialogHelper.applyScaleOverlay(owner.view.contentLoader, DataAll.getInstance().bitmap2, 0, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight(), DataAll.getInstance().loadBitmapFromPath(), firstWidth, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight()) );
	                	    
	                	    DataAll.recycleBitmaps("bmp2");
	                }else if(owner.view.combineType.equals("intertwine")) {
	                    // Intertwine reads both pixel arrays on one grid, so bmp2 is resized
	                    // against bitmap1's size; if it still comes out smaller, _startX and
	                    // _startY center it.
	                    DataAll.getInstance().resizeBitmap("bmp2", DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight());
	                    System.gc();
	                    
	                    // The size is kept here because the final createBitmap runs after all
	                    // bitmaps have been recycled.
	                    int nwidth = DataAll.getInstance().bitmap1.getWidth();
	                    int nheight = DataAll.getInstance().bitmap1.getHeight();
	                    
                    	// pixels of the first image
                    	int[] pixelsml = new int[(DataAll.getInstance().bitmap1.getWidth())*(DataAll.getInstance().bitmap1.getHeight())]; 
        	        	// With the stride equal to the width, getPixels fills the array row by
        	        	// row: the pixel at column c and row r sits at index r*width + c.
        	        	DataAll.getInstance().bitmap1.getPixels(pixelsml, 0, DataAll.getInstance().bitmap1.getWidth(), 0, 0, DataAll.getInstance().bitmap1.getWidth(), DataAll.getInstance().bitmap1.getHeight());
                    	// pixels of the second image
                    	int[] pixelsmlimg = new int[(DataAll.getInstance().bitmap2.getWidth())*(DataAll.getInstance().bitmap2.getHeight())]; 
        	        	DataAll.getInstance().bitmap2.getPixels(pixelsmlimg, 0, DataAll.getInstance().bitmap2.getWidth(), 0, 0, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
                    	
                    	// An offset stays 0 in any dimension where bitmap2 is not smaller.
                    	// Example: widths 400 and 360 give _startX = (400-360)/2 = 20, so columns
                    	// 20 through 379 fall inside the area.
                    	int _startX = 0;
                    	int _startY = 0;
                    	
                    	// offsets that center the second image on the first
                    	if (DataAll.getInstance().bitmap1.getWidth()>DataAll.getInstance().bitmap2.getWidth())
                    		_startX = (DataAll.getInstance().bitmap1.getWidth()-DataAll.getInstance().bitmap2.getWidth())/2;
                    	if (DataAll.getInstance().bitmap1.getHeight()>DataAll.getInstance().bitmap2.getHeight())
                    		_startY = ((DataAll.getInstance().bitmap1.getHeight()-DataAll.getInstance().bitmap2.getHeight())/2);
                    	
                		// stepx flips on every pixel inside the area and is never reset per row.
                		// It starts false, so the first pixel in the area keeps image 1 and the
                		// next one takes image 2. With an even area width the same columns switch
                		// on every row, giving stripes; with an odd width the pattern shifts by
                		// one each row, giving a checkerboard.
                		boolean stepx = false;
	                	int sourceX = 0;
	                	int sourceY = 0;
                		
                		// The counters are fields of the view and are zeroed before the loop;
                		// errorCount collects the pixel copies that failed.
                		owner.view.processedCount = 0;
                		owner.view.errorCount = 0;
                		owner.view.nextThreshold = 0;
                		owner.view.progressPercent = 0;
                		
                		// nextThreshold steps by a twentieth of the pixel count. With 400 by 300 =
                		// 120000 pixels the step is 6000, so progressPercent gains 5 after pixel
                		// 6001, 12001 and so on; the last gain, after pixel 114001, reaches 95,
                		// since the count never exceeds 120000. With fewer than 20 pixels the step
                		// is 0, so every pixel adds 5.
                		owner.view.nextThreshold = (pixelsml.length/20);
	                	
                		// x walks the rows (bitmap1's height) and y the columns (its width); the
                		// copy below passes y as the column and x as the row.
                		for(int x=0; x<DataAll.getInstance().bitmap1.getHeight(); x++){
                			for(int y=0; y<DataAll.getInstance().bitmap1.getWidth(); y++){
    							owner.view.processedCount++;
                				
            					// only the area covered by the centered second image
            					if (y>=_startX && y<DataAll.getInstance().bitmap1.getWidth()-_startX && x>=_startY && x<DataAll.getInstance().bitmap1.getHeight()-_startY){
            						// copy every second pixel of the second image
            						if (stepx){
            							// The area's top-left corner (_startX, _startY) maps to
            							// (0, 0) in bitmap2.
            							sourceX = y-_startX;
            							sourceY = x-_startY;
                        				try{
            	                			// The value read from pixelsmlimg at (sourceX,
            	                			// sourceY) with bitmap2's width is written into
            	                			// pixelsml at (y, x) with bitmap1's width, and the
            	                			// returned array replaces pixelsml.
            	                			pixelsml = PixelMath.setPixel(pixelsml, PixelMath.getPixel(
            	                				pixelsmlimg, 	sourceX, 					sourceY,						DataAll.getInstance().bitmap2.getWidth()		),
                						y, 					x,						DataAll.getInstance().bitmap1.getWidth()					);
                        				}catch (Exception e){
            								// A failed copy is counted and skipped, which leaves
            								// image 1's pixel in place and keeps the loop running.
            								owner.view.errorCount++;
                        				}
            	                		stepx = false;
            						}else{
                						stepx = true;
            						}
            	                }
                				
                				//notify user
                				if (owner.view.processedCount>owner.view.nextThreshold){
    								owner.view.progressPercent = owner.view.progressPercent + 5;
    								owner.view.nextThreshold = owner.view.nextThreshold + (pixelsml.length/20);    							
	                	    		owner.view.runOnUiThread(new SavePercentTask(this));
	                	    	}
    							
                			}
                		}
	                    
                		//recycle bitmaps
	                    DataAll.recycleBitmaps("all");
                    	// pixelsml now holds the result, so the bitmaps are released before the
                    	// new image is made from it with nwidth as both width and stride.
                    	System.gc();
                        	
                		// create the combined image
                		DataAll.getInstance().saveBitmap( Bitmap.createBitmap(pixelsml, 0, nwidth, nwidth, nheight, Bitmap.Config.ARGB_8888) );
                		
	                  }
	                
	                //make sure resulting Bitmap is sized right for preview.
                    System.gc();
	                // Every layout ends here: the saved canvas is reloaded scaled to maxWidth by
	                // maxHeight and saved again, since the canvas itself can be as wide as
	                // w1+w2+3b.
	                DataAll.getInstance().saveBitmap(DataAll.getInstance().loadScaledBitmap(DataAll.getInstance().maxWidth, DataAll.getInstance().maxHeight));
	                
                    // The preview notice is posted after the preview-sized image is saved and
                    // before bitmap1 is reloaded.
                    owner.view.runOnUiThread(new PreviewStatusRunnable4(this));
                    
                    //recycle bitmaps
                    DataAll.recycleBitmaps("all");
	                // bitmap1 ends as the combined image loaded at targetWidth by targetHeight;
	                // the recycle just before it frees the earlier bitmaps first.
	                DataAll.getInstance().bitmap1 = DataAll.getInstance().loadScaledBitmap(owner.view.targetWidth, owner.view.targetHeight);
	                
            } else {
            	//if there is no image to include
                owner.view.runOnUiThread(new ShowLoadErrorTask(this));
            }
        } catch(Exception e) {
            // In case the process raised an error,
            // set the processing flag to false and show the error.
            DataAll.getInstance().processing = false;
            // The message is built from the view and the exception and stored on the view before
            // PreviewErrorRunnable2 is posted, so it is in place when that task runs.
            owner.view.errorMessage = DialogHelper.buildErrorMessage(owner.view, e);
            owner.view.runOnUiThread(new PreviewErrorRunnable2(this));
            // return skips the processing reset and the refresh below, because the catch has
            // already done its own reset.
            return;
        }
        
        // We're done.
        DataAll.getInstance().processing = false;
        // Reached after a finished combine and also after the missing-file branch, where the
        // refresh follows the posted ShowLoadErrorTask.
        owner.view.runOnUiThread(new PreviewRefreshRunnable(this));
	}
}
