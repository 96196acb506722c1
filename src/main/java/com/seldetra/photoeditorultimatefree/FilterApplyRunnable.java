/*
 * Background job that flips the shared bitmap named by sourceType with flipMode 3, toggles the
 * screen's flipDiagonal flag, and stores the result back in DataAll. It then queues a done message
 * and a refresh on the UI thread. The processing flag is held true during the replacement and
 * cleared on both success and failure. On an exception, the error text is built and an error
 * dialog is queued instead.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

final class FilterApplyRunnable implements Runnable
{
            final FlipClickListener owner;
            FilterApplyRunnable( FlipClickListener owner ) {
				this.owner = owner;
            }
            
			public final void run () {
				try{
					
				        DataAll.getInstance().processing=true;
					
					// Each run toggles the diagonal flag, so two runs bring it back to the start.
					if (owner.owner.flipDiagonal) owner.owner.flipDiagonal=false;
					else owner.owner.flipDiagonal=true;
					System.gc();

                    owner.owner.bitmapHolder.flipMode=3;
                    
					if (owner.owner.sourceType.equals("bmp1")){
						
Bitmap bmp1 = DataAll.getInstance().bitmap1;

try { System.gc(); } catch(Exception e) { }

bmp1 = owner.owner.bitmapHolder.applyFlip( bmp1, owner.owner.viewHelper);
// The bitmap returned by applyFlip replaces the shared one. A sourceType other than bmp1 or bmp2
// leaves both bitmaps untouched but still queues the done message and the refresh.
DataAll.getInstance().bitmap1 = bmp1;

    				}else if (owner.owner.sourceType.equals("bmp2")){ 

    		        	
Bitmap bmp2 = DataAll.getInstance().bitmap2;

try { System.gc(); } catch(Exception e) { }

bmp2 = owner.owner.bitmapHolder.applyFlip( bmp2, owner.owner.viewHelper);
DataAll.getInstance().bitmap2 = bmp2;		        		
    				}		        			
		        	DataAll.getInstance().processing=false;
				
				// The done message is queued before the refresh, so it is posted to the UI thread
				// first.
				owner.owner.runOnUiThread(new DoneMessageTask3( this ));
				owner.owner.runOnUiThread(new RefreshTask( this ));
				
	       	 
				}  catch (Exception e) {
					// processing is reset here as well, because an exception skips the reset in
					// the try block.
					DataAll.getInstance().processing=false;
					owner.owner.errorMessage = DialogHelper.buildErrorMessage(owner.owner,e);
					owner.owner.runOnUiThread(new ErrorDialogTask7( this ));
				} 
                 
            }
            
	};
