/*
 * This is the main editing screen. onCreate exits the process if there is no working image path.
 * Otherwise it takes the view size from the launching intent and builds the layout. The layout is
 * a frame with a BitmapView preview underneath and a toolbar of button rows plus an ad banner on
 * top. Each button gets a listener that holds this activity, and those listeners reach the
 * package-visible fields and the shared DataAll singleton. The options menu opens a new image,
 * settings, info, or clears the cache on a worker thread. Back either asks for confirmation or
 * releases everything and exits the process.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class viewStart extends Activity {

	/**
	 * Preference store. It is created in onCreate and used there to advance the "saved_pic"
	 * counter.
	 */
	private Settings prefs;  
	 
	LinearLayout rootLayout;
	     
	private ViewFactory viewFactory = new ViewFactory();
	EffectDialogs dialogFactory = new EffectDialogs();
	TwitpicDialog uploader = new TwitpicDialog();
	
	ImageView previewView;
	private LinearLayout buttonRow1;
	LinearLayout toolbarLayout;
	private LinearLayout buttonRow2;
	private LinearLayout buttonRow3;
	private LinearLayout buttonRow4;
	private LinearLayout buttonRow5;
	private LinearLayout buttonRow6;
	private LinearLayout buttonRow7;
	private LinearLayout buttonRow8;
	private LinearLayout adLayout;
	
	String message = "";
	byte[] imageBytes = null;
	      
	ProgressDialogHelper progressHelper;
	
	String savePath = "";
	/**
	 * Loaded from "saved_pic", incremented on every onCreate and passed to the Info screen.
	 */
	int savedPicNumber = 1;
	/**
	 * Runs the cache-clearing task started from the options menu.
	 */
	Thread worker;
	AlertDialog dialog = null;
	/**
	 * Passed to the AdView banner built in onCreate.
	 */
	private String adUnitId = "YOUR_ADMOB_PUBLISHER_ID";
	String lastPath = "";
	
	/**
	 * The defaults of 100 are replaced by the intent extras in onCreate and by the layout size in
	 * onConfigurationChanged.
	 */
	int viewWidth = 100;     
	int viewHeight = 100;
	  
	/**
	 * Set up in onCreate as a 1 px outline paint.
	 */
	Paint strokePaint = new Paint();
	
	private String primaryBitmapKey = "bmp1";
	
	FrameLayout imageFrame;
	

	
	
	String[] rotateOptions = {
		"Rotate",
		"Flip"
	};
	   
	String[] resizeOptions = {
		"Resize",
		"Crop"
	};
	 
	String[] colorOptions = {
			"Color filters",
			"Brightness",
			"Contrast",
			"Gamma",
	};
	
	
	String[] drawOptions = {
			"Paint",
			"Effects",
			"Partly color",
			"Clone"
		};
	
	
	String[] effectOptions = {
			"Bulge",
			"Twirl",
			"Wave",
			"Jitter",
			"Pixelate",
			"Time-warp"
		};
	
	
	String[] combineOptions = {
			"Overlay",
			"Combine horizontal",
			"Combine vertical",
			"Combine diagonal",
			"Intertwine"
		};
	
	String displayName = "";
	
	
	
	
	  
	String[] saveOptions = {
			"Select save location",
			"Save to pictures folder",
			"Overwrite opened image"
	};
	
	String[] shareOptions = {
			"Share it!",
			"Upload to TwitPic",
			"Upload to Imgur"
	};
	
	// Gives helper classes access to the default back handling
	static void callSuperOnBackPressed(viewStart start) {
		start.superOnBackPressed();
	}
	
	/**
	 * When workingPath1 is set, its file is deleted first. Helper references are then dropped,
	 * both bitmap keys are recycled and every layout is emptied. Each step sits in its own try
	 * block so that a null field or a failure does not skip the remaining steps.
	 */
	public final void releaseResources() { 
		
		try {
			DataAll globalInformation = DataAll.getInstance(); 
			if(globalInformation.workingPath1!="") {
				FileUtils.deleteFile(globalInformation.workingPath1);
			}
		} catch (Exception e) {
		}

		try {
			uploader = null;
		} catch (Exception e) {
		}
 		 		    
 		try {    
 			prefs = null; 
 		} catch (Exception e) {
 		}    
 		
 		try {
 			progressHelper = null;
 		} catch (Exception e) {
 		} 
 
 		try {
 			dialogFactory = null;
 		} catch (Exception e) {
 		}

 		try {
 			viewFactory = null;
 		} catch (Exception e) {
 		} 
 		
 		try {
			// Both "bmp1" and "bmp2" are recycled, whichever one was being edited.
			DataAll.recycleBitmaps("bmp1");
		} catch (Exception e) {
		}
 		
		try {
			DataAll.recycleBitmaps("bmp2");
		} catch (Exception e) {
		}
		
		try {
			imageBytes = null;
		} catch (Exception e) {
		}
		
		try {
			buttonRow1.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			buttonRow2.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			buttonRow3.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			buttonRow4.removeAllViews();
		} catch (Exception e) {
		}
		
		
		try {
			buttonRow5.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			buttonRow6.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			buttonRow7.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			buttonRow8.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			toolbarLayout.removeAllViews();
		} catch (Exception e) {
		} 
		  
		try {
			rootLayout.removeAllViews();
		} catch (Exception e) {
		} 
		 
		try {
			adLayout.removeAllViews();
		} catch (Exception e) {
		} 
		
		try {
			imageFrame.removeAllViews();
		} catch (Exception e) {
		} 
		 
		try {
			// rootLayout is emptied a second time after its descendants, so the frame itself is
			// detached as well.
			rootLayout.removeAllViews();
		} catch (Exception e) {
		} 
 		
 		// Garbage collection is requested only after every reference above has been dropped.
 		System.gc();
  		DialogHelper.logMemoryUsage();
 		
	} 
	 
	@Override
	public void onBackPressed() {
		
		DataAll globalInformation = DataAll.getInstance();
		// popupOnClose is loaded from the "sett_popup_onclose" preference; when it is true the user is
		// asked before quitting.
		if (globalInformation.popupOnClose==true) {
			// Ask before quitting
			
			new AlertDialog.Builder(this)
	        .setTitle("Choice")
	        .setMessage("Are you sure you want to quit?")
	        .setPositiveButton("Yes", new ExitConfirmListener(this))
	        .setNegativeButton("No", new CancelListener(this)).setCancelable(false).create().show();
			
				 
		} else {
			// Just quit
			releaseResources();
 			
		    // super.onBackPressed finishes the activity, and System.exit then ends the process, so
		    // the DataAll state does not outlive the screen.
		    super.onBackPressed();
		    
		    System.exit(0); 
		}
		    
		
 	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// These sizes come from before the new layout pass. LayoutSizeListener is registered so it
		// runs once the tree has been laid out again, and one is added on each change.
		viewWidth = rootLayout.getWidth();  
		viewHeight = rootLayout.getHeight(); 
		
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));
      
		try {
			// Any progress dialog is hidden before the orientation message is shown. Both calls
			// sit in try blocks so a failure there does not stop this callback.
			progressHelper.hide();
 		} catch (Exception e) {
 		} 
 		 
 		try {
 			progressHelper.show("Changing orientation..."); 
			} catch (Exception e) {
			}
 		     
 		  
	}
		
	
	@Override
 	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   
 		
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		// get global information
 		String gPath1 = DataAll.getInstance().getWorkingPath1();
 		// With no working image there is nothing to edit, so the process ends at once.
 		if( gPath1.equals("") ) {
 			System.exit(0);
 		}
 		
 		// On a new instance these layouts are still null, so the calls throw and the exceptions
 		// are ignored.
 		try {
			rootLayout.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			imageFrame.removeAllViews();
		} catch (Exception e) {
		}
		
		try {
			toolbarLayout.removeAllViews();
		} catch (Exception e) {
		}
 		
		progressHelper = new ProgressDialogHelper(this);
		
		prefs = new Settings(this);     
		strokePaint.setColor(0xFF5882A2);
		strokePaint.setStyle(Paint.Style.STROKE);  
		strokePaint.setStrokeWidth(1);    
		      
		// Get the size of the layout
    	Intent iCallerT = getIntent(); 
    	// getInt returns 0 for a missing key. An intent without any extras makes getExtras return
    	// null, and the next line then throws.
    	Bundle eInfoSetT = iCallerT.getExtras(); 
    	
    	viewWidth = eInfoSetT.getInt("_width");
    	viewHeight = eInfoSetT.getInt("_height");
		
    	DataAll.getInstance().processing = false;
		
		rootLayout = ViewFactory.createVerticalLayout(this); 
		 
		adLayout = ViewFactory.createVerticalLayout(this);
		
		imageFrame = ViewFactory.createWeightedFrameLayout(this); 
 
		LinearLayout pan1 = new LinearLayout(this);
        // The toolbar fills the width, wraps its height and is centred. It is added to the frame
        // after the preview, so it is drawn over the image.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        pan1.setLayoutParams(params); 
        pan1.setOrientation(LinearLayout.VERTICAL);
        toolbarLayout = pan1; 
 		
		buttonRow1 = ViewFactory.createHorizontalLayout(this);
		buttonRow2 = ViewFactory.createHorizontalLayout(this);
		buttonRow3 = ViewFactory.createHorizontalLayout(this);
		buttonRow4 = ViewFactory.createHorizontalLayout(this);
		buttonRow5 = ViewFactory.createHorizontalLayout(this);
		buttonRow6 = ViewFactory.createHorizontalLayout(this);
		buttonRow7 = ViewFactory.createHorizontalLayout(this);
		buttonRow8 = ViewFactory.createHorizontalLayout(this);
		
		
		// BitmapView receives this activity both as its context and as its owner.
		previewView = new  BitmapView(this, this);           
        FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);        
        previewView.setLayoutParams(previewParams);  
        previewView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
 		imageFrame.addView(previewView);
 		  
 		// Every toolbar button's listener is given this activity, which holds the state the action
 		// works on.
 		Button rotateMenu = viewFactory.createIdButton(this);
 		rotateMenu.setText("Rotate/Flip");
 		rotateMenu.setOnClickListener(new EditChooserClickListener(this));

		Button resizeMenu = viewFactory.createIdButton(this);
		resizeMenu.setText("Resize/Crop");
		resizeMenu.setOnClickListener(new ShowOptionsClickListener(this));

		Button menuColor = viewFactory.createIdButton(this);
		menuColor.setText("Color");
		menuColor.setOnClickListener(new StartMenuClickListener(this));

		Button menuEffects = viewFactory.createIdButton(this);
 		menuEffects.setText("Effects");
 		menuEffects.setOnClickListener(new StartOpenDistortClickListener(this));
			
		Button paintMenu = viewFactory.createIdButton(this);
		paintMenu.setText("Drawing");
		paintMenu.setOnClickListener(new ChoiceDialogClickListener(this));

		Button combineMenu = viewFactory.createIdButton(this);
		combineMenu.setText("Combine");
		combineMenu.setOnClickListener(new ShowActionsDialogListener(this));
        

 		Button saveMenu = viewFactory.createIdButton(this);
 		saveMenu.setText("Save");
 		saveMenu.setOnClickListener(new SaveLocationClickListener(this));
		
 		Button shareMenu = viewFactory.createIdButton(this);
 		shareMenu.setText("Send");
 		shareMenu.setOnClickListener(new SendToClickListener(this));

 		Button cleanMenu = viewFactory.createIdButton(this);
 		cleanMenu.setText("Reload");
 		cleanMenu.setOnClickListener(new ReloadImageListener(this));



		Button previewMenu = viewFactory.createIdButton(this);
		previewMenu.setText("Preview");
		previewMenu.setOnClickListener(new OpenPreviewClickListener(this));
 	
		Button moreMenu = viewFactory.createIdButton(this);
		moreMenu.setText("More features");
		moreMenu.setOnClickListener(new OpenMoreFeaturesListener(this));
		
		Button testButton = viewFactory.createIdButton(this);
		testButton.setText("TEST");
 		
 		buttonRow1.addView(rotateMenu);
		buttonRow1.addView(resizeMenu);

		buttonRow2.addView(menuColor);
 		buttonRow2.addView(menuEffects);
 		
 		buttonRow3.addView(paintMenu);
		buttonRow3.addView(combineMenu);
		
		
		buttonRow5.addView(saveMenu);
 		buttonRow5.addView(shareMenu);
 		
		buttonRow6.addView(cleanMenu);
		buttonRow6.addView(previewMenu);
 		
 		buttonRow7.addView(viewFactory.createHiddenButton(this));
		buttonRow7.addView(moreMenu);
 		buttonRow7.addView(viewFactory.createHiddenButton(this));
		
		buttonRow8.addView(viewFactory.createHiddenButton(this));
			buttonRow8.addView(testButton);
		buttonRow8.addView(viewFactory.createHiddenButton(this));
		
		  
		// The toolbar stacks rows 1, 2, 3, 5 and 6, then the ad holder, then row 7.
		toolbarLayout.addView(buttonRow1);
 		toolbarLayout.addView(buttonRow2);
 		toolbarLayout.addView(buttonRow3);
 		toolbarLayout.addView(buttonRow5);
 		toolbarLayout.addView(buttonRow6);
 		
 		LinearLayout padd1 = new LinearLayout(this);
 		padd1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 
        padd1.setOrientation(LinearLayout.VERTICAL);
        
        LinearLayout padd2 = new LinearLayout(this); 
 		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 		adParams.gravity = Gravity.CENTER_HORIZONTAL;
 		padd2.setLayoutParams(adParams); 
 		  
 		// The banner uses adUnitId. The ad is requested only after setContentView has attached the
 		// layout.
 		AdView adView = new AdView(this, AdSize.BANNER, adUnitId);
		
		padd2.addView(adView); 
		padd1.addView(padd2);
 		toolbarLayout.addView(padd1);
 		
 		
 		toolbarLayout.addView(buttonRow7);
 		
 	    imageFrame.addView(toolbarLayout); 
 		
 		rootLayout.addView(imageFrame);
 
 	    setContentView(rootLayout); 

        AdRequest adRequest = new AdRequest();
        
        adView.loadAd(adRequest);
 		
 		// Example: a stored value of 4 becomes 5, which is saved back and kept here. On the first
 		// run 0 becomes 1.
 		savedPicNumber = prefs.loadInt("saved_pic", 0);
 		savedPicNumber++;
 		prefs.saveInt("saved_pic", savedPicNumber);
 		
 	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// These ids are the cases handled in onOptionsItemSelected.
		menu.add(0, 1001, 0, "Open new");
		menu.add(0, 1002, 0, "Settings");
		menu.add(0, 1003, 0, "Info");
 		menu.add(0, 1004, 0, "Clear cache");
  
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case 1001:
			// The dialog cannot be cancelled, so the user must choose Continue or Cancel.
			new AlertDialog.Builder(this)
            .setTitle("Open")
            .setMessage("Are you sure you want to open a new image? All changes to this image will be lost unless you saved it.")
            .setPositiveButton("Continue", new ResetAndExitListener(this))
            .setNegativeButton("Cancel", new EmptyDialogClickListener(this)).setCancelable(false).create().show(); 		    
			return true;
			
		case 1002:
			this.startActivity(new Intent(this, viewEditSettings.class));
 			
 			return true;
 			
		case 1004:
			 
			try {
				// Any open progress dialog is replaced by the cache message before CacheSaveTask2
				// starts on the worker thread.
				progressHelper.hide();
 			} catch (Exception e) {
 			} 
 			
 			try {
 				progressHelper.show("Clearing cache...");
 			} catch (Exception e) {
			} 
 			  
 			worker = new Thread(new CacheSaveTask2(this));
 			worker.start();   

			return true;

		case 1003:
			Intent viewIntent = new Intent(this, viewEditInfo.class);
			
			// Hands the saved-picture counter to the Info screen under the "_edited_image_numberT"
			// key.
			viewIntent.putExtra("_edited_image_numberT", savedPicNumber);
			 
			this.startActivity(viewIntent);
			  
			return true;
		}
		// Ids not handled here return false so other handlers can process them.
		return false; 
	}
	
	/**
	 * The only route to the default back handling, used by callSuperOnBackPressed.
	 */
	private void superOnBackPressed() {
		super.onBackPressed();
	}
	
}
