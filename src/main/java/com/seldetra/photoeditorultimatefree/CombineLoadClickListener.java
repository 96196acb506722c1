/*
 * On click, restarts the content loader with a "Please wait..." message and runs a SaveTask on a
 * new background thread, kept in the owner's workerThread.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineLoadClickListener implements DialogInterface.OnClickListener {
		        
	final viewEditCombineHVD owner;
	
        CombineLoadClickListener( viewEditCombineHVD owner ) {
            this.owner = owner;
        }
		        
		        public final void onClick( DialogInterface dialog, int which ) {
		            
		        	// Any exception from the hide or the show is ignored, so the worker thread
		        	// still starts.
		        	try { owner.contentLoader.hide(); } catch(Exception e) { }
		        	try { owner.contentLoader.show("Please wait..."); } catch(Exception e) { }
		        	// SaveTask is given this listener rather than the activity; the activity is
		        	// reachable through this class's package-visible owner field.
		        	owner.workerThread = new Thread(new SaveTask(this));
				    owner.workerThread.start();

		}

		}
