/*
 * Handles a pick in the combine screen's source list, looked up by index in dialogItems. Camera
 * starts a capture intent that writes to a new timestamped JPEG in the external storage root,
 * whose path is kept in pendingPath. Pictures gallery shows a second list from galleryOptions, or
 * falls back to the internal media picker when external storage is not mounted. Browse runs a
 * UiThreadTimerTask once after 500 ms. Any other item finishes the activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

final class CombineSourceClickListener implements DialogInterface.OnClickListener {
			        
	        final viewEditCombineHVD owner;
	        
	        CombineSourceClickListener( viewEditCombineHVD owner ){
	        	this.owner = owner;
	        }
			
					public final void onClick( DialogInterface dialogInterface, int itemIndex ) {
					    
					    String item = owner.dialogItems[itemIndex];

					    if (item=="Camera"){
				    		
				    		// The camera is started only when external storage is mounted, since
				    		// the capture file is placed there.
				    		if ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ){
	
					    		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					    		
					    		// The timestamp runs down to milliseconds, so captures taken in
					    		// different milliseconds get different names. SS pads milliseconds
					    		// to at least two digits: 7 ms prints 07 and 123 ms prints 123.
					    		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
					    		String thisDateFormat = dateFormat.format(new Date());
					    		String myNewFileName = "peu_" + thisDateFormat;
					    		// The full path is stored on the owner before the intent starts,
					    		// and EXTRA_OUTPUT below tells the camera to write there.
					    		owner.pendingPath = Environment.getExternalStorageDirectory() + File.separator + myNewFileName + ".jpg" ;
					    		Uri output = Uri.fromFile(new File( owner.pendingPath ));		
					    		cameraIntent.putExtra( MediaStore.EXTRA_OUTPUT , output );
					    		// In MediaStore, an EXTRA_VIDEO_QUALITY value of 1 means high
					    		// quality.
					    		cameraIntent.putExtra( MediaStore.EXTRA_VIDEO_QUALITY , 1);
					    		owner.startActivityForResult( cameraIntent, owner.requestCameraCode );
					    		
				    		} else {
				    			DialogHelper.showMessageDialog(owner, "Error", "The sdcard is not mounted so the camera image cannot be saved. Please make sure your sdcard is mounted. If this problem persists please contact support@mail.example.");
				    		}
					    	
					    }else if (item=="Pictures gallery"){
					    	if ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ){
					    		AlertDialog.Builder builder = new AlertDialog.Builder(owner);
					    		builder.setTitle("Pictures gallery");
					    		// GalleryPickListener handles the nested list and is given this
					    		// listener, through which the owner field is reachable.
					    		builder.setItems(owner.galleryOptions, new GalleryPickListener(this));
					    		builder.show();
					    	} else {
					    		// The picker lists internal media content because external storage
					    		// is not mounted.
					    		Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI);
					    		owner.startActivityForResult(i, owner.requestBrowseCode);
					    	}
					    }else if (item=="Browse"){
						    // A new Timer replaces any earlier one in delayTimer.
						    owner.delayTimer = new Timer();
		                    owner.delayTimer.schedule(new UiThreadTimerTask(owner), 500);
					    }
					    else{	
					        // Any item not matched above closes the screen.
					        owner.finish();
					    }
					    
					}

			}
