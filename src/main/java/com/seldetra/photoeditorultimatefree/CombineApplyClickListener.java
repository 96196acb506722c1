/*
 * Handles the apply button of the combine screen. It rebuilds the bitmap named by bitmapKey
 * through recycleAndResize, releases the screen's resources and leaves the screen, all with the
 * shared processing flag set.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineApplyClickListener implements DialogInterface.OnClickListener {
        		
		        private viewEditCombineHVD owner;
		        
		        CombineApplyClickListener ( viewEditCombineHVD owner ){
		        	this.owner = owner;
		        }
		
				public final void onClick( DialogInterface dialog, int which ) {
				    
					// While processing is true, CombineCanvasView's onDraw draws no bitmap, so it
					// never reads one in the middle of the resize.
					DataAll.getInstance().processing=true;
					// For bmp1 the target size is the screen's targetWidth and targetHeight. For
					// bmp2 the bitmap keeps its current width and height. Any other key skips the
					// resize.
					if (owner.bitmapKey.equals("bmp1")){
	    				DataAll.getInstance().recycleAndResize(owner.bitmapKey,owner.targetWidth,owner.targetHeight);	    				
    				}else if (owner.bitmapKey.equals("bmp2")){ 
	    				System.gc();
	    				DataAll.getInstance().recycleAndResize(owner.bitmapKey,DataAll.getInstance().bitmap2.getWidth(),DataAll.getInstance().bitmap2.getHeight());	    				
	        		}
					owner.releaseResources();
		        	DataAll.getInstance().processing=false;
					owner.superOnBackPressed();

				    
		        }
		
		}
