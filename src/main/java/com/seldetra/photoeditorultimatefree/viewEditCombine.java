/*
 * Runs the screen for adding a second image onto the first. It builds a toolbar with a close
 * button above a full-size preview, then either shows a one-time hint or asks where the second
 * image should come from. A chosen source comes back through onActivityResult, which stores the
 * file path in selectedPath and starts CombineStartTask half a second later, while
 * CombineLayoutTask runs one second after the layout is built. Options menu entries open the
 * separate editing screens, each told it was started for "bmp2". Leaving goes through
 * onBackPressed, which either asks about the changes or resizes the shared bitmap, releases views
 * and timers, and closes.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;

public class viewEditCombine extends Activity {

	ImageView imageView;
	private LinearLayout toolbarWrapper, toolbarRow, sidePanel;
	LinearLayout imageContainer, rootLayout;
	Timer delayTimer, initTimer;
	private Button closeButton;
	private Timer startDelayTimer;
	
	private ViewFactory viewFactory = new ViewFactory();
	EffectDialogs dialogHelper = new EffectDialogs();
	Settings prefs;
	ProgressDialogHelper contentLoader;
	Thread workerThread;

	String errorMessage = "";
	/**
	 * Size used for the shared bitmap when leaving without changes; onCreate replaces the 100
	 * defaults with the "_width" and "_height" extras.
	 */
	int imageWidth = 100, imageHeight = 100;
	
	Paint borderPaint = new Paint();
	private Paint whitePaint = new Paint(), blackPaint = new Paint(), highlightPaint = new Paint(), shadowPaint = new Paint(), gridPaint = new Paint();
	
	/**
	 * hasUnsavedChanges starts true, so a back press shows the Yes/No dialog until something
	 * clears the flag.
	 */
	boolean hasUnsavedChanges = true, isReady = true, isLoading = false, isBusy = false;
	
	private int pendingIndex = 0, lastIndex = 0;
	int lineWidth = 5;
	int offsetX = 0, offsetY = 0, scaleX = 0, scaleY = 0;
	int touchX=0, touchY=0, dragX=0, dragY=0;
	private int gridRows = 3, gridColumns = 3, selectedIndex = 0;
	int processedCount = 0, rotation = 0, nextThreshold = 0, progressPercent = 0;
	
	String[] dialogItems = null;
	/**
	 * The camera list differs only by a leading "Camera" entry, so every other option sits one
	 * index higher in it, e.g. "Browse" is index 2 with a camera and 1 without.
	 */
	private String[] cameraMenuItems = {"Camera","Pictures gallery","Browse"}, galleryMenuItems = {"Pictures gallery","Browse"};
	String[] galleryOptions = {"Internal gallery", "External gallery"};
	/**
	 * pendingPath holds the expected camera file; it is copied into selectedPath only when the
	 * camera returns RESULT_OK.
	 */
	String pendingPath = "", selectedPath = "";
	private String cachedName = "";
	/**
	 * Request codes compared in onActivityResult; a result carrying any other code ends the
	 * activity.
	 */
	int requestCameraCode = 0x3E9, requestBrowseCode = 0x3EA;
	AlertDialog choiceDialog = null;
	/**
	 * Key of the shared bitmap that onBackPressed resizes; it is set to "bmp1" here, while the
	 * menu screens are given "bmp2".
	 */
	String bitmapKey = "bmp1";
	
	// Used by the dialog listeners to leave the screen without asking again
	void superOnBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Offers the camera entry only when the package manager reports a camera feature;
	 * ImageSourceListener receives the tapped index into whichever list was picked, and a cancel
	 * goes to FinishOnCancelListener.
	 */
	public final void showSourceDialog() {
		FinishOnCancelListener cancelListener = new FinishOnCancelListener(this);
		
		//Determine whether a camera is available
    	if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
    		dialogItems = cameraMenuItems;
    	else
    		dialogItems = galleryMenuItems;
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("What to do?");

    	//Set the actions for each option
    	builder.setItems(dialogItems, new ImageSourceListener(this));
    	AlertDialog alert = builder.create();
    	alert.setOnCancelListener(cancelListener);
    	alert.show();
	}
	
	// Provide the user with the results returned from their chosen image source
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// If results are from the camera, start editing the resulting picture
		if(requestCode == requestCameraCode) {
			// The intent is not read for camera results; the file is taken from the path already
			// stored in pendingPath.
			if(resultCode == Activity.RESULT_OK) {
				selectedPath = pendingPath;
				scheduleDelayedStart();		
				return;
			} else if(resultCode != Activity.RESULT_CANCELED){
				finish();
				return;
			}
		}
		// If results are from the gallery, start editing the image chosen from the photo gallery
		else if(requestCode == requestBrowseCode) {		
			if(resultCode == Activity.RESULT_OK) {
				// The returned content URI is queried for the MediaStore DATA column, and the
				// first row's value is used as the file path; managedQuery ties the cursor to this
				// activity's lifecycle.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(intent.getData(), filePathColumn, null, null, null);
				int column_index = cursor.getColumnIndex(filePathColumn[0]);
		        cursor.moveToFirst();
		        selectedPath = cursor.getString(column_index);
		        scheduleDelayedStart();
		        return;
			} else if(resultCode != Activity.RESULT_CANCELED){
				finish();
				return;
			}
		}
		// Reached for a cancelled result or an unknown request code.
		finish();
	}

	
	/**
	 * Waits 500 ms on a java.util.Timer background thread before running CombineStartTask; each
	 * call creates a new Timer and replaces the field, and releaseResources cancels whichever one
	 * the field holds.
	 */
	public final void scheduleDelayedStart() {
		startDelayTimer = new Timer();
		startDelayTimer.schedule(new CombineStartTask(this), 500L);
	}
	
	/**
	 * Deletes the second working file when its path is set, clears both paths in DataAll, cancels
	 * the timers, calls DataAll.recycleBitmaps with "bmp2", detaches the drawable and empties the
	 * layouts, then requests garbage collection and logs memory. Each step has its own empty
	 * catch, so a null field, such as startDelayTimer when no image was ever chosen, skips only
	 * that step.
	 */
	public final void releaseResources() {
		
		try {
			DataAll myData = DataAll.getInstance();
			if(myData.workingPath2!="")
				FileUtils.deleteFile(myData.workingPath2);
			// Both paths are reset whether or not a file was deleted.
			myData.workingPath2 = "";
			myData.path2 = "";
			}
		catch (Exception e) { }
		try { initTimer.cancel(); }
		catch (Exception e) { }
		try { startDelayTimer.cancel(); }
		catch (Exception e) { }
		try { DataAll.recycleBitmaps("bmp2"); }
		catch (Exception e) { }
		try { imageView.setImageDrawable(null); }
		catch (Exception e) { }
		try { viewFactory = null; }
		catch (Exception e) { }
		try { dialogHelper = null; }
		catch (Exception e) { }
		try { prefs = null; }
		catch (Exception e) { }
		try { contentLoader = null; }
		catch (Exception e) { }
		try { toolbarRow.removeAllViews(); }
		catch (Exception e) { }
		try { sidePanel.removeAllViews(); }
		catch (Exception e) { }
		try { imageContainer.removeAllViews(); }
		catch (Exception e) { }
		try { toolbarWrapper.removeAllViews(); }
		catch (Exception e) { }
		try { rootLayout.removeAllViews(); }
		catch (Exception e) { }
		System.gc();
		DialogHelper.logMemoryUsage();
	}
	
	@Override
	public void onBackPressed() {
		// The dialog is not cancelable, so the user must pick Yes or No; back or outside taps
		// cannot dismiss it.
		if(hasUnsavedChanges) {
			new AlertDialog.Builder(this)
		    .setTitle("Choice")
		    .setMessage("You changed the image, do you want to continue with the changes?")
		    .setPositiveButton("Yes", new CombineStartListener(this))
		    .setNegativeButton("No", new CombineApplyListener(this))
		    .setCancelable(false)
		    .create().show();
		} else {
			// processing stays raised across the recycle, the resize to the intent's width and
			// height, and the release, and is lowered just before the activity closes.
			DataAll.getInstance().processing = true;
			DataAll.recycleBitmaps("all");
			DataAll.getInstance().resizeBitmap(bitmapKey,imageWidth,imageHeight);
			releaseResources();
			DataAll.getInstance().processing = false;
			super.onBackPressed();
		}
	}
	
	
	// Loads the contents of the default user interface
	private void loadContents() {

		// rootLayout stacks the toolbar above the image area; setContentView is called only after
		// both are added.
		rootLayout = ViewFactory.createVerticalLayout(this);
		toolbarWrapper = ViewFactory.createStretchLayout(this);
		toolbarRow = ViewFactory.createHorizontalLayout(this);
		
		//Create a button to let the user close the screen
		closeButton = ViewFactory.createIdButton(this);
		closeButton.setText("close");
		closeButton.setOnClickListener(new BackButtonListener(this));
		
		//Add the buttons to the toolbar
		toolbarRow.addView(ViewFactory.createHiddenButton(this));
		toolbarRow.addView(closeButton);
		toolbarRow.addView(ViewFactory.createHiddenButton(this));
		toolbarWrapper.addView(toolbarRow);

		//Add the toolbar to the layout
		rootLayout.addView(toolbarWrapper);
		
		// Create layout to display the image		
		imageContainer = ViewFactory.createWeightedVerticalLayout(this);
		
		//Add the preview view
		imageView = new CombinePreviewView(this, this);
		// The preview fills its container in both directions.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageContainer.addView(imageView);
		
		//Show the screen
		rootLayout.addView(imageContainer);
		setContentView(rootLayout);
		
		//Provide instructions to the user
		if (!prefs.loadBoolean("mssg_combine", false)) {
			EffectDialogs dlgf = dialogHelper;
			AlertDialog.Builder msg = dlgf.messageDialog(this, "Information", "Use the menu to get to the menu items which you can use to edit the second image. " +
					"When the second image is loaded you can start moving it around. " +
					"Transparent images are supported.");
			msg.setPositiveButton("Continue", new CombineOkListener(this));
			msg.setOnCancelListener(new CombineCancelListener(this));
			msg.show();
		} else if (DataAll.getInstance().getWorkingPath2() == "")
			//Show the choice for selecting the image source
			showSourceDialog();
		
		// Performed after the screen has loaded
		initTimer = new Timer();
		initTimer.schedule(new CombineLayoutTask(this), 1000L);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No Title for layout
        requestWindowFeature(Window.FEATURE_NO_TITLE);     

        // prefs must exist before loadContents runs, because it reads the "mssg_combine"
        // preference.
        prefs = new Settings(this);
        contentLoader = new ProgressDialogHelper(this);
        
        borderPaint.setColor(0xFF5882A2);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
        
        whitePaint.setColor(Color.WHITE);
	    whitePaint.setStyle(Paint.Style.STROKE);
	    whitePaint.setStrokeWidth(1);
	    
	    blackPaint.setColor(Color.BLACK);
	    blackPaint.setStyle(Paint.Style.STROKE);
	    blackPaint.setStrokeWidth(1);
	    
	    // getExtras() must not be null: the launching intent has to carry "_width" and "_height",
	    // which become the size used when leaving without changes.
	    imageWidth = getIntent().getExtras().getInt("_width");
		imageHeight = getIntent().getExtras().getInt("_height");
		DataAll.getInstance().processing = false;
		//Determine whether the device is in landscape or portrait mode
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Load the contents of the layout
        loadContents();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    // Item IDs here are matched by the case labels in onOptionsItemSelected. Contrast uses
	    // 0x3EA, the same value as requestBrowseCode, but the two never clash because menu IDs and
	    // request codes are compared in different methods.
	    menu.add(0, 0x3F2, 0, "Resize");	    
	    menu.add(0, 0x3F1, 0, "Rotate");
	    menu.add(0, 0x3ED, 0, "Color filters");
	    menu.add(0, 0x3F4, 0, "Transparency");	    
	    menu.add(0, 0x3EA, 0, "Contrast");
	    menu.add(0, 0x3EB, 0, "Brightness");	    
	    menu.add(0, 0x3EC, 0, "Gamma");
	    menu.add(0, 0x3F0, 0, "Effect");	    
	    menu.add(0, 0x3F3, 0, "Flip");
	    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case 0x3E9:
	        	AlertDialog.Builder sizePrompt = dialogHelper.sizeDialog(this,lineWidth);
				sizePrompt.setPositiveButton("Set", new SizeInputListener(this));
				sizePrompt.show();
	            return true;
	        // Every editing case passes "_startedby" = "bmp2" plus rootLayout's current width and
	        // height; viewEditContrast, for one, reads these into bitmapKey, targetWidth and
	        // targetHeight.
	        case 0x3F2:
	        	Intent resizeIntent = new Intent(this,viewEditResizeButtons.class);
	        	resizeIntent.putExtra("_startedby", "bmp2");
	        	resizeIntent.putExtra("_width", rootLayout.getWidth());
	        	resizeIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(resizeIntent);
	            return true;
	        case 0x3F1:
	        	Intent rotateIntent = new Intent(this,viewEditRotate.class);
	        	rotateIntent.putExtra("_startedby", "bmp2");
	        	rotateIntent.putExtra("_width", rootLayout.getWidth());
	        	rotateIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(rotateIntent);
	            return true;
	        case 0x3ED: 
	        	Intent colorIntent = new Intent(this,viewEditColor.class);
	        	colorIntent.putExtra("_startedby", "bmp2");
	        	colorIntent.putExtra("_width", rootLayout.getWidth());
	        	colorIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(colorIntent);
	            return true;
	        case 0x3F4:
	        	Intent transparencyIntent = new Intent(this,viewEditTransparency.class);
	        	transparencyIntent.putExtra("_startedby", "bmp2");
	        	transparencyIntent.putExtra("_width", rootLayout.getWidth());
	        	transparencyIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(transparencyIntent);
	            return true;
	            
	        case 0x3EA:
	        	Intent contrastIntent = new Intent(this,viewEditContrast.class);
	        	contrastIntent.putExtra("_startedby", "bmp2");
	        	contrastIntent.putExtra("_width", rootLayout.getWidth());
	        	contrastIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(contrastIntent);
	            return true;
	        case 0x3EB:
	        	Intent brightnessIntent = new Intent(this,viewEditBrightness.class);
	        	brightnessIntent.putExtra("_startedby", "bmp2");
	        	brightnessIntent.putExtra("_width", rootLayout.getWidth());
	        	brightnessIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(brightnessIntent);
	            return true;
	        case 0x3EC:
	        	Intent gammaIntent = new Intent(this,viewEditGamma.class);
	        	gammaIntent.putExtra("_startedby", "bmp2");
	        	gammaIntent.putExtra("_width", rootLayout.getWidth());
	        	gammaIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(gammaIntent);
	            return true;
	            
	        case 0x3F0:
	        	Intent distortIntent = new Intent(this,viewEditDistort.class);
	        	distortIntent.putExtra("_startedby", "bmp2");
	        	distortIntent.putExtra("_width", rootLayout.getWidth());
	        	distortIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(distortIntent);
	            return true;
	        case 0x3F3:
	        	Intent flipIntent = new Intent(this,viewEditFlip.class);
	        	flipIntent.putExtra("_startedby", "bmp2");
	        	flipIntent.putExtra("_width", rootLayout.getWidth());
	        	flipIntent.putExtra("_height", rootLayout.getHeight());
		        startActivity(flipIntent);
	            return true;
	            
	        // Unhandled IDs return false, so the platform's default handling applies.
	        default:
	            return false;
	    }
	}
}
