/*
 * Runs the contrast screen for one shared bitmap, chosen by the "_startedby" extra. It shows a
 * full-size preview with Decrease and Increase buttons laid over the bottom of the same frame,
 * each wired to its own listener. ContrastSizeTimerTask runs one second after the layout is shown.
 * On back, a non-zero changeCount brings up a Yes/No choice; with no changes the bitmap goes to
 * DataAll.recycleAndResize at its target size, resources are released and the screen closes.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;

public class viewEditContrast extends Activity {

	ImageView imageView;
	private LinearLayout buttonRow, extraRow, controlsColumn;
	LinearLayout rootLayout;
	private FrameLayout imageFrame;
	private Timer initTimer;
	BasicEffects bitmapHolder = new BasicEffects();
	private ViewFactory viewFactory = new ViewFactory();

	ProgressDialogHelper contentLoader;
	Thread workerThread;

	String errorMessage = "";
	/**
	 * Zero means no contrast change has been made, which lets onBackPressed skip the confirmation.
	 */
	int changeCount = 0;
	/**
	 * Replaced in onCreate by "_startedby"; the menu in viewEditCombine passes "bmp2".
	 */
	String bitmapKey = "bmp1";
	int targetWidth = 100, targetHeight = 100;
	
	Paint borderPaint = new Paint();
	
	// Used by the dialog listeners to leave the screen without asking again
	void superOnBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Each step has its own empty catch, so a view or field that is null skips only its own step
	 * before garbage collection is requested.
	 */
	public final void releaseResources() {
		try { imageView.setImageDrawable(null); }
		catch (Exception e) { }
		try { bitmapHolder = null; }
		catch (Exception e) { }
		try { contentLoader = null; }
		catch (Exception e) { }
		try { viewFactory = null; }
		catch (Exception e) { }
		try { buttonRow.removeAllViews(); }
		catch (Exception e) { }
		try { extraRow.removeAllViews(); }
		catch (Exception e) { }
		try { controlsColumn.removeAllViews(); }
		catch (Exception e) { }
		try { imageFrame.removeAllViews(); }
		catch (Exception e) { }
		try { rootLayout.removeAllViews(); }
		catch (Exception e) { }
		
		System.gc();
		DialogHelper.logMemoryUsage();
	}
	
	@Override
	public void onBackPressed() {
		// The dialog is not cancelable, so one of the two listeners always decides how the screen
		// is left.
		if(changeCount != 0) {
			new AlertDialog.Builder(this)
		    .setTitle("Choice")
		    .setMessage("You changed the image, do you want to continue with the changes?")
		    .setPositiveButton("Yes", new ContrastClickListener(this))
		    .setNegativeButton("No", new ContrastConfirmListener(this))
		    .setCancelable(false)
		    .create().show();
		} else {
			DataAll.getInstance().processing = true;
			// "bmp1" is resized to the intent's width and height; "bmp2" is passed bitmap2's own
			// width and height, so its size is kept.
			if(bitmapKey.equals("bmp1")) {
				DataAll.getInstance().recycleAndResize(bitmapKey,targetWidth,targetHeight);
			} else if(bitmapKey.equals("bmp2")) {
				System.gc();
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
        
		contentLoader = new ProgressDialogHelper(this);
		
		// Get the bitmapKey that has been passed to the activity
		bitmapKey = getIntent().getExtras().getString("_startedby");
		
		// Initialise the paints
		borderPaint.setColor(0xFF5882A2);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
	    
	    targetWidth = getIntent().getExtras().getInt("_width");
		targetHeight = getIntent().getExtras().getInt("_height");
		DataAll.getInstance().processing = false;
		
		//Determine whether the device is in landscape or portrait mode
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
		rootLayout = ViewFactory.createVerticalLayout(this);
		imageFrame = ViewFactory.createWeightedFrameLayout(this);
				
		//Add the preview view
		imageView = new ContrastImageView(this, this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageFrame.addView(imageView);
		
        // controlsColumn is added to imageFrame after the preview, so the FrameLayout draws the
        // buttons on top of the image.
        controlsColumn = ViewFactory.createBottomLayout(this);
        buttonRow = ViewFactory.createHorizontalLayout(this);
        Button contrastDecrease = ViewFactory.createIdButton(this);
        contrastDecrease.setText("Decrease");
        contrastDecrease.setOnClickListener(new ContrastApplyListener(this));
        Button contrastIncrease = ViewFactory.createIdButton(this);
        contrastIncrease.setText("Increase");
        contrastIncrease.setOnClickListener(new ContrastApplyClickListener(this));
        buttonRow.addView(contrastDecrease);
        buttonRow.addView(contrastIncrease);
        controlsColumn.addView(buttonRow);
		imageFrame.addView(controlsColumn);
		
		rootLayout.addView(imageFrame);
		
		//Show the screen
		setContentView(rootLayout);
		
		// Performed after the screen has loaded
        initTimer = new Timer();
		initTimer.schedule(new ContrastSizeTimerTask(this), 1000L);
        
    }


}
