/*
 * A click on whichever button this listener is attached to only calls showSourceDialog, returning
 * the user to choosing an image source.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineNegativeClickListener implements DialogInterface.OnClickListener {
				        private viewEditCombineHVD owner;
				        
				        CombineNegativeClickListener( viewEditCombineHVD owner ){
				        	this.owner = owner;
				        }
	
					public final void onClick( DialogInterface dialog, int which ) {
						owner.showSourceDialog();
					}
	}
