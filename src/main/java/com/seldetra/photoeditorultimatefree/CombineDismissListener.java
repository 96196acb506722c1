/*
 * As an OnCancelListener, it finishes the whole viewEditCombineHVD activity when its dialog is
 * cancelled, unlike CombineCancelListener2, which reopens the source dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineDismissListener implements DialogInterface.OnCancelListener {
			        
					private viewEditCombineHVD owner;
					
					CombineDismissListener( viewEditCombineHVD owner ){
			        	this.owner = owner;
			        }
					
			        public final void onCancel( DialogInterface dialog ) {
			            owner.finish();
			        }
			
			    }
