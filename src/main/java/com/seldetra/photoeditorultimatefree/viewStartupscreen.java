/*
 * Acts as the startup screen. It copies stored preferences into the DataAll singleton and shows a
 * logo with an overlay where progress lines can be added. The image path comes from the
 * "_uri_imageT" extra or else from the intent data, and content URIs are resolved to a file path
 * through MediaStore. A usable path starts StartupTimerTask after 500 ms. Otherwise the welcome
 * message is shown the first time, or the source dialog. Camera and gallery results return through
 * onActivityResult, which sets selectedPath and schedules the same start.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;

public class viewStartupscreen extends Activity {

	Settings prefs;
	Timer browseTimer;    
  
	EffectDialogs dialogFactory = new EffectDialogs();
	ViewFactory viewFactory = new ViewFactory();
 
	LinearLayout rootLayout;
	
	ImageView logoView;
	LinearLayout messageLayout;
	
	private String errorText = "";
	
	Timer startTimer;
	Thread loaderThread;
	
	/**
	 * Filled by showSourceDialog. A click index from that dialog points into this array. Without a
	 * camera the array has no "Camera" entry, so index 0 means "Pictures gallery".
	 */
	String[] menuOptions = null;
	
	private String[] cameraSourceOptions = {
			"Camera",
			"Pictures gallery",
			"Browse",
			"Fail-safe"
		};

	private String[] gallerySourceOptions = {
		"Pictures gallery",
		"Browse",
		"Fail-safe"
	};
	
String[] storageOptions = {
		"Internal gallery",
		"External gallery"
	};
	 
 	/**
 	 * onActivityResult matches these codes to tell a camera result from a gallery result.
 	 */
 	int requestCamera =1001;
 	int requestGallery =1002;
 	
	boolean useCache = true;
	
	FrameLayout imageFrame;
	
	AlertDialog dialog = null;
	       
	/**
	 * Must be set before the camera is launched, because a RESULT_OK from the camera copies it
	 * into selectedPath.
	 */
	String pendingPath = "";
	String selectedPath = "";
	String startupPath = "";
	
	public final void showSourceDialog() {
		
	    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
	    	menuOptions = cameraSourceOptions;
        } else {
            // no camera on this device
	    	menuOptions = gallerySourceOptions;
        }

		AlertDialog.Builder builderCam = new AlertDialog.Builder(this); 
		builderCam.setTitle("What to do?");
		// StartupOptionListener receives the chosen index into menuOptions, which is set just
		// above.
		builderCam.setItems(menuOptions, new StartupOptionListener(this));
 		
		AlertDialog alertCam = builderCam.create();
		// Backing out of the dialog goes to StartupCancelListener instead of any item.
		alertCam.setOnCancelListener(new StartupCancelListener(this));
		alertCam.show();
		

	}

	/**
	 * Appends a white italic line to messageLayout, which lies over the logo. It touches views, so
	 * it has to run on the UI thread.
	 */
	public final void addMessageLine(String line) {
		
		 TextView label = new TextView(this);
		 label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		 label.setTextColor(android.graphics.Color.WHITE);
		 label.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
		 label.setText(line);
		 messageLayout.addView(label); 
		
	} 

	public final void scheduleStart() {
		// Each call creates a new Timer. StartupTimerTask runs once, 500 ms later, on that timer's
		// thread.
		startTimer = new Timer();
		startTimer.schedule(new StartupTimerTask(this), 500);
		   
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			 
			if(requestCode==requestCamera) {
				if(resultCode == RESULT_OK) {
 	            	selectedPath = pendingPath;
 	            	scheduleStart();    
 	            } else if(resultCode == RESULT_CANCELED) {
 	            	DialogHelper.showInfoDialog(this, "Canceled", "You canceled, the application will now exit.");
 	            
 	            } else {
 	            	DialogHelper.showInfoDialog(this, "Error", "An error occured, the application will now exit.");
 	            }
			} else if (requestCode==requestGallery) {
				 
				// The null check comes before the result code. A cancelled gallery pick that
				// returns no data therefore shows the Error message rather than Canceled.
				if(data==null) {
		            // Error
					DialogHelper.showInfoDialog(this, "Error", "We could not retrieve the returned data. Please try another way of loading the image.");
		        
		        } else if(resultCode == RESULT_OK) {
					Uri selectedImage = data.getData();
		            
 		            String[] filePathColumn = { MediaStore.Images.Media.DATA };
 		 
 		            // Turns the content URI into a file path through the DATA column. An empty
 		            // cursor is caught below and shown as an error; a null path is reported by the
 		            // loader's location check (CacheSaveTask).
 		            Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
 		            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
 		            cursor.moveToFirst();
 		 
 		            selectedPath = cursor.getString(column_index);
 		            
 		            scheduleStart();
 		            
 		        } else if(resultCode == RESULT_CANCELED) {
 		        	DialogHelper.showInfoDialog(this, "Canceled", "You canceled, the application will now exit.");
 		        
 		        } else {
 		        	DialogHelper.showInfoDialog(this, "Error", "An error occured, the application will now exit.");
 		        }
			} else {
				// A request code that is neither camera nor gallery is treated as a cancel.
				DialogHelper.showInfoDialog(this, "Canceled", "You canceled, the application will now exit.");
			}
			
		} catch (Exception e) {
			// Any failure above, such as a null cursor, is turned into an error text and shown in
			// a dialog.
			errorText = DialogHelper.buildErrorMessage(this, e);
 			DialogHelper.showMessageDialog(this, "Error", errorText);
 		}   
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		// get info
		prefs = new Settings(this);

		String uriImageT = "";
		try {
			// If the intent has no extras this throws, the exception is ignored, and uriImageT
			// stays empty.
			uriImageT = getIntent().getExtras().getString("_uri_imageT");
		} catch (Exception e) {
		}
		// A path counts only if it is longer than 3 characters. For example "/a.j" passes and
		// "abc" falls back to the intent data.
		if (uriImageT == null || uriImageT == "" || uriImageT.length() <= 3) {
			try {
				// Fall back to the intent's data URI. A content URI is turned into a file path
				// through the DATA column, as for a gallery result.
				Uri dataUri = this.getIntent().getData();
				// The URI path is kept for non-content schemes. With no data URI this throws and
				// the exception is ignored.
				uriImageT = dataUri.getPath();
				if ("content".equals(dataUri.getScheme())) {
					Cursor cursor = managedQuery(dataUri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
					cursor.moveToFirst();
					uriImageT = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				}
			} catch (Exception e) {
			}
		}

		// save info
		DataAll ai = DataAll.getInstance();
		// Defaults apply when a key is unset: quality 70, 700 x 700 maximum size, 12 items per
		// browse page, sort type 1, and close confirmation on.
		ai.jpegQuality = prefs.loadInt("sett_quality", 70);
		ai.fileNamePattern = prefs.loadString("sett_filename", "peuf_%date%_%number%");
		ai.popupOnClose = prefs.loadBoolean("sett_popup_onclose", true);
		ai.browsePreview = prefs.loadBoolean("sett_browse_preview", false);
		ai.maxWidth = prefs.loadInt("sett_max_width", 700);
		ai.maxHeight = prefs.loadInt("sett_max_height", 700);
		ai.browsePageSize = prefs.loadInt("sett_browse_page", 12);
		ai.sortType = prefs.loadInt("sett_sort_type", 1);
 		
 		// Fixes the orientation in use at creation, as the other screens do.
 		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

 		rootLayout = ViewFactory.createVerticalLayout(this);
 		imageFrame = ViewFactory.createWeightedFrameLayout(this);
 		ImageView preview = new ImageView(this);           
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);        
        preview.setLayoutParams(params);  
        preview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
  		logoView = preview;
  		logoView.setImageResource(R.drawable.logo_start);
  		imageFrame.addView(logoView);

  		// Added to the frame after the logo, so the message lines appear on top of it.
  		messageLayout = ViewFactory.createStretchLayout(this);
   		imageFrame.addView(messageLayout);     
    				   
   		rootLayout.addView(imageFrame);
   		setContentView(rootLayout);
   		

		// Uses the same length rule as the fallback check, so the startup path and the dialogs
		// never both run.
		if (uriImageT != null && uriImageT != "" && uriImageT.length() > 3) {
			selectedPath = uriImageT;
			scheduleStart();
		} else {
			// While "mssg_startup" is false, the welcome dialog is shown instead of the source
			// dialog. Its Continue and cancel listeners decide what happens next.
			if (!prefs.loadBoolean("mssg_startup", false)) {

				AlertDialog.Builder builder = dialogFactory.messageDialog(this,
						"Welcome message",
						"Thank you for downloading Photo Editor Ultimate Free! From now on you can start editing picture on your Android device! Just start Photo Editor Ultimate Free and load a picture from the camera or your device. If you have a previous version of Photo Editor Ultimate Free installed, please remove it to prevent conflicts. A bit about how to use the application: When you select a color, use the outer circle of the popup to select one and press the middle button to use that color. When you don't know what value you need to enter inside a popup, just use the default values.\n\nWhen an error occurs:\nThe application might give an error, if that happens please close it. Most errors occur because there is not sufficient memory available, so you can try to close all other application or decrease the max with and/or max height on the settings page. If you keep getting errors please contact us at support@photoeditor.example\n\nIf you have any problems, questions or feature requests, contact us at support@photoeditor.example");
				builder.setPositiveButton("Continue",
						new StartupPreferenceListener(this));
				builder.setOnCancelListener(new StartupDismissListener(this));
				builder.show();

			} else {
				showSourceDialog();
			}
			
		}
	}

	
	
}
