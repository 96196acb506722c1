/*
 * Copies the settings dialog's border choices onto the combine screen, stores the colour and width
 * in the shared settings, then returns to the source dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CombineSettingsClickListener implements DialogInterface.OnClickListener {
        
        private viewEditCombineHVD owner;
        
        CombineSettingsClickListener( viewEditCombineHVD owner ){
        	this.owner = owner;
        }
		
		public final void onClick( final DialogInterface dialog, final int which ) {
		    
			// withBorder follows the first check box of the dialog.
			owner.withBorder=owner.dialogHelper.firstCheck.isChecked();
			owner.borderColor=owner.dialogHelper.borderColor;
			try{
				// Empty or non-numeric width text throws NumberFormatException, so the width falls
				// back to 5. For example, "12" gives 12 and "abc" gives 5.
				owner.borderWidth=Integer.parseInt(owner.dialogHelper.valueInput.getText().toString());
			} catch(Exception e1){
				owner.borderWidth=5;
			}
			
			// The colour and width are also stored in the shared effect settings.
			DataAll.getInstance().settings.setBorder(owner.dialogHelper.borderColor, owner.borderWidth);		        		
			owner.showSourceDialog();
		}
		
	}
