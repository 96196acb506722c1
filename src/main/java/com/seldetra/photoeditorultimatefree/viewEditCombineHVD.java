/*
 * Runs a combine screen whose mode comes from the "_type_combine" extra. With "intertwine" it goes
 * straight to choosing a second image; any other mode first shows a border dialog with a checkbox,
 * a color button and a width field, and CombineSettingsClickListener handles its Continue. Image
 * sources come back through onActivityResult, which records the path and starts
 * BackgroundStartTask after 500 ms, and CombineSizeUpdateTask runs one second after the layout is
 * shown. Leaving through onBackPressed either confirms the changes or resizes the shared bitmap
 * for bitmapKey, then releases timers, the holder bitmap and views before closing.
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
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;

public class viewEditCombineHVD extends Activity {

	ImageView imageView;
	private LinearLayout topRow, middleRow, bottomRow;
	LinearLayout rootLayout;
	private FrameLayout imageFrame;
	Timer delayTimer;
	private Timer startTimer, initTimer;
	/**
	 * The bitmap held here is recycled in releaseResources before the holder itself is dropped.
	 */
	FilterEffects bitmapHolder = new FilterEffects();
	private ViewFactory viewFactory = new ViewFactory();
	
	EffectDialogs dialogHelper = new EffectDialogs();
	ProgressDialogHelper contentLoader;
	Thread workerThread;

	String errorMessage = "", combineType = "";
	private String cachedPath = "";
	/**
	 * Border settings start off, black and 5 wide; the border dialog hands borderColor to the
	 * dialog helper as its starting color.
	 */
	boolean withBorder = false;
	int borderColor = Color.BLACK, borderWidth = 5;
	
	/**
	 * Starts true, so a back press shows the Yes/No dialog until something clears it.
	 */
	private boolean hasUnsavedChanges = true;
	private int pendingIndex = 0;
	int offsetX = 0, offsetY = 0, scaleX = 0, scaleY = 0, rotation = 0;
	int processedCount = 0, errorCount = 0, nextThreshold = 0, progressPercent = 0, backgroundColor = 0;
	private int offsetY2=0;
	
	String[] dialogItems = null;
	/**
	 * "Browse" is index 2 in the camera list and 1 in the gallery-only list, and
	 * CombineSourceClickListener receives that index.
	 */
	private String[] cameraMenuItems = {"Camera","Pictures gallery","Browse"}, galleryMenuItems = {"Pictures gallery","Browse"};
	String[] galleryOptions = {"Internal gallery", "External gallery"};
	String pendingPath = "", selectedPath = "";
	int requestCameraCode = 0x3E9, requestBrowseCode = 0x3EA;
	AlertDialog choiceDialog = null;
	/**
	 * These decide what onBackPressed resizes: "bmp1" goes to targetWidth by targetHeight from the
	 * intent, and "bmp2" to bitmap2's own dimensions.
	 */
	String bitmapKey = "bmp1";
	int targetWidth = 100, targetHeight = 100;
	
	Paint borderPaint = new Paint();
	
	// Used by the dialog listeners to leave the screen without asking again
	void superOnBackPressed() {
		super.onBackPressed();
	}
	
	//Allow the user to select an image from the camera, gallery or 3rd party applications
	public final void showSourceDialog() {
		CombineDismissListener cancelListener = new CombineDismissListener(this);
		
		//Determine whether a camera is available
    	if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
    		dialogItems = cameraMenuItems;
    	else
    		dialogItems = galleryMenuItems;
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("What to do?");

    	//Set the actions for each option
    	builder.setItems(dialogItems, new CombineSourceClickListener(this));
    	AlertDialog alert = builder.create();
    	alert.setOnCancelListener(cancelListener);
    	alert.show();
	}
	
	// Provide the user with the results returned from their chosen image source
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// If results are from the camera, start editing the resulting picture
		if(requestCode == requestCameraCode) {
			// Camera results ignore the intent; the path stored in pendingPath is used as the
			// captured file.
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
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// The DATA column of the first row for the returned URI is taken as the file path.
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
		finish();
	}
	
	/**
	 * A new Timer replaces the field on each call; releaseResources cancels the one currently
	 * held.
	 */
	public final void scheduleDelayedStart() {
		startTimer = new Timer();
		startTimer.schedule(new BackgroundStartTask(this), 500L);
	}
	
	/**
	 * Each step is guarded on its own, so a missing timer, holder or view skips only that step;
	 * DataAll.resetSession runs before the layouts are emptied.
	 */
	public final void releaseResources() {
		try { initTimer.cancel(); }
		catch (Exception e) { }
		try { startTimer.cancel(); }
		catch (Exception e) { }
		try { imageView.setImageDrawable(null); }
		catch (Exception e) { }
		// The holder's last input is recycled first, then the reference is cleared.
		try { bitmapHolder.bitmap.recycle(); }
		catch (Exception e) { }
		try { bitmapHolder.bitmap = null; }
		catch (Exception e) { }
		// The holder is dropped only after its bitmap is recycled; clearing it first would leave
		// the bitmap unreachable here before recycle() ran.
		try { bitmapHolder = null; }
		catch (Exception e) { }
		try { dialogHelper = null; }
		catch (Exception e) { }
		try { viewFactory = null; }
		catch (Exception e) { }
		try { contentLoader = null; }
		catch (Exception e) { }
		try { DataAll.getInstance().resetSession(); }
		catch (Exception e) { }
		try { middleRow.removeAllViews(); }
		catch (Exception e) { }
		try { bottomRow.removeAllViews(); }
		catch (Exception e) { }
		try { topRow.removeAllViews(); }
		catch (Exception e) { }
		try { rootLayout.removeAllViews(); }
		catch (Exception e) { }
		
		System.gc();
		DialogHelper.logMemoryUsage();
	}
	
	@Override
	public void onBackPressed() {
		// The dialog is not cancelable, so only Yes or No can close it.
		if(hasUnsavedChanges) {
			new AlertDialog.Builder(this)
		    .setTitle("Choice")
		    .setMessage("You changed the image, do you want to continue with the changes?")
		    .setPositiveButton("Yes", new CombineLoadClickListener(this))
		    .setNegativeButton("No", new CombineApplyClickListener(this))
		    .setCancelable(false)
		    .create().show();
		} else {
			DataAll.getInstance().processing = true;
			if(bitmapKey.equals("bmp1")) {
				DataAll.getInstance().recycleAndResize(bitmapKey,targetWidth,targetHeight);
			} else if(bitmapKey.equals("bmp2")) {
				System.gc();
				// The size passed is bitmap2's current width and height, e.g. a 640x480 bitmap2 is
				// passed 640 and 480 and keeps its size.
				DataAll.getInstance().recycleAndResize(bitmapKey,DataAll.getInstance().bitmap2.getWidth(),DataAll.getInstance().bitmap2.getHeight());
			}
			releaseResources();
			DataAll.getInstance().processing = false;
			super.onBackPressed();
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No Title for layout		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // The extras must be present, and "_type_combine" must be set, since combineType.equals is
        // called on it below.
        Bundle extras = getIntent().getExtras();
		combineType = extras.getString("_type_combine");
		
		contentLoader = new ProgressDialogHelper(this);
		
		// Initialise the paints
		borderPaint.setColor(0xFF5882A2);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
	    
	    // The intent's "_width" and "_height" become the size for "bmp1" when leaving without
	    // changes.
	    targetWidth = getIntent().getExtras().getInt("_width");
		targetHeight = getIntent().getExtras().getInt("_height");
		DataAll.getInstance().processing = false;
		
		//Determine whether the device is in landscape or portrait mode
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
		// A second no-title request, still ahead of setContentView as the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        
		rootLayout = ViewFactory.createVerticalLayout(this);
		imageFrame = ViewFactory.createWeightedFrameLayout(this);
		
		//Add the preview view
		imageView = new CombineCanvasView(this, this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		imageFrame.addView(imageView);
		
		rootLayout.addView(imageFrame);
		
		//Show the screen
		setContentView(rootLayout);
		
		//Show the dialog used to add a border around the image to be added
		if(combineType.equals("intertwine")) {
			//Show the choice for selecting the image source
			showSourceDialog();
		}
		else {
			// The border dialog is built from dialogHelper's fields: context, borderColor,
			// firstCheck and valueInput are stored on the helper rather than in locals, so
			// ShowColorDialogClickListener, which receives dlgf, can reach them.
			EffectDialogs dlgf = dialogHelper;
			int color = borderColor;
			
			dlgf.context = this;
			//Create the dialog builder
			AlertDialog.Builder dialog = new AlertDialog.Builder(dlgf.context);
			dialog.setTitle("Border");
			
			//Create root layout
			LinearLayout col = new LinearLayout(dlgf.context);
			col.setOrientation(LinearLayout.VERTICAL);
			
			dlgf.borderColor = color;
			// The checkbox starts unchecked, matching withBorder's default of false.
			dlgf.firstCheck = ViewFactory.createCheckBox(dlgf.context,"Add a border.",false);
			col.addView(dlgf.firstCheck);
			
			//Create button for selecting the border color
			Button colorSelection = new Button(dlgf.context);
			colorSelection.setText("Select the border color");
			colorSelection.setOnClickListener(new ShowColorDialogClickListener(dlgf));
			col.addView(colorSelection);
			
			col.addView(ViewFactory.createTextView(dlgf.context, "Set the border width (pixels)."));
			// Built with the arguments 5, 1 and 100; the 5 matches borderWidth's default.
			dlgf.valueInput = ViewFactory.createRangedNumberEditText(dlgf.context,5,1,100);
			col.addView(dlgf.valueInput);

			//Set the dialog message
			dialog.setView(col);
			
			//Set yes and No buttons
			dialog.setPositiveButton("Continue", new CombineSettingsClickListener(this));
			dialog.setNegativeButton("Cancel", new CombineNegativeClickListener(this));
			dialog.setOnCancelListener(new CombineCancelListener2(this));
			dialog.show();
		}
		
		// Performed after the screen has loaded
        initTimer = new Timer();
		initTimer.schedule(new CombineSizeUpdateTask(this), 1000L);
        
    }


}
