/*
 * Saves the settings screen. It parses four numeric fields, copies the file name pattern, check
 * box states, page size and sort order into DataAll, and persists them through prefs. Max width,
 * max height and JPEG quality are not stored here. If any of them differs from DataAll's current
 * value, a confirm dialog passes the choice to SettingsSaveClickListener for Yes or
 * ExitClickListener for No, each given this listener. Otherwise the screen finishes.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class SettingsSaveClickListener2 implements View.OnClickListener {
			
			final viewEditSettings owner;
			
			SettingsSaveClickListener2 ( viewEditSettings owner ){
			    this.owner = owner;
		    }
			
			@Override
	        public final void onClick(View view) {
	            
	            // Every number is parsed first: empty or non-numeric text changes nothing and the
	            // screen stays open.
	            int pageCount, width, height, quality;
	            try {
	            	pageCount=Integer.parseInt(owner.previewCountInput.getText().toString());
	            	width=Integer.parseInt(owner.maxWidthInput.getText().toString());
	            	height=Integer.parseInt(owner.maxHeightInput.getText().toString());
	            	quality=Integer.parseInt(owner.qualityInput.getText().toString());
	            } catch (NumberFormatException e) {
	            	return;
	            }
				// Nothing from here on runs unless all four parses succeed, so a bad quality value
				// also leaves the file name and check boxes unsaved.
				DataAll.getInstance().fileNamePattern=owner.filenameInput.getText().toString();
	            DataAll.getInstance().popupOnClose=owner.popupCheckBox.isChecked();
	            DataAll.getInstance().browsePreview=owner.previewCheckBox.isChecked();
	            DataAll.getInstance().browsePageSize=pageCount;
	            // The sort choice is stored in the sortType field and is saved under the sort
	            // key below.
	            DataAll.getInstance().sortType=owner.sortOrder;		                
	            
	            // Preferences are written from the DataAll fields just set, so the values in
	            // memory and in storage match.
	            owner.prefs.saveString ( "sett_filename", DataAll.getInstance().fileNamePattern );
	            owner.prefs.saveBoolean ( "sett_popup_onclose", DataAll.getInstance().popupOnClose );
	            owner.prefs.saveBoolean ( "sett_browse_preview", DataAll.getInstance().browsePreview );
	            owner.prefs.saveInt ( "sett_browse_page", DataAll.getInstance().browsePageSize );
	            owner.prefs.saveInt ( "sett_sort_type", DataAll.getInstance().sortType );
	            
				// Example: with maxWidth 1024 stored and 1024 typed, and height and quality
				// unchanged, change stays false and the activity finishes. Typing 1280 instead
				// opens the dialog.
				boolean change=false;
				if (
					DataAll.getInstance().maxWidth != width ||
					DataAll.getInstance().maxHeight != height ||
					DataAll.getInstance().jpegQuality != quality
					){ change=true; }
	            
	            // The two checks are exclusive, so each click either finishes the screen or shows
	            // the dialog, never both.
	            if (!change){
	            	owner.finish();
	            }
	            
	            if (change){
	            	AlertDialog.Builder confirm = new AlertDialog.Builder(owner);
	            	confirm.setTitle("Choice");
	            	confirm.setMessage("You changed the quality, max width and/or height, in order to save the changes the image has to be reloaded. You need to do this manually by using the reload button on the main screen. Do you want to save the new max with and max height?");
	            	confirm.setPositiveButton("Yes", new SettingsSaveClickListener ( this ));
	            	confirm.setNegativeButton("No", new ExitClickListener ( this ));
	            	// The dialog cannot be cancelled, so the user must answer Yes or No.
	            	confirm.setCancelable(false);
	            	confirm.create().show();

	            }

	            
	        }


	};
