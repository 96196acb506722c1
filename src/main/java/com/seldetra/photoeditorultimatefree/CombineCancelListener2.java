/*
 * Cancelling the dialog reopens the combine screen's source dialog instead of closing the screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineCancelListener2 implements DialogInterface.OnCancelListener {
				        private viewEditCombineHVD owner;
				        CombineCancelListener2( viewEditCombineHVD owner ){
				        	this.owner = owner;
				        }
				        public final void onCancel( DialogInterface dialog ) {
							owner.showSourceDialog();
				        }
				    }
