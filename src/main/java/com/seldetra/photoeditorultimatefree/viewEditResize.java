/*
 * Lets the user type a new width and height for the working image while a preview is shown.
 * onCreate reads "_width" and "_height" from the intent extras. It fills two number fields (1 to
 * 10000) with the size reported for the file at the working path, gives each field a text watcher
 * and adds a Settings button. It then schedules a one-shot ResizeRefreshTask2. onBackPressed
 * compares the typed values with that reported size. A difference raises a Yes/No dialog, while an
 * unchanged size restores the image through recycleAndResize, releases views and helpers, and
 * finishes. The fields are package-visible, so the helper classes built on this activity can read
 * and change them.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;

public class viewEditResize extends Activity {

	EditText widthInput;
	EditText heightInput;

	ImageView imageView;
	ProgressDialogHelper progressDialog;

	private Timer timer;
	Thread worker;

	// layouts
	LinearLayout rootLayout;
	private FrameLayout imageFrame;
	private LinearLayout controlsLayout;
	private LinearLayout widthRow;
	private LinearLayout widthInputRow;
	private LinearLayout heightRow;
	private LinearLayout heightInputRow;
	private LinearLayout buttonRow;
	private ViewFactory layoutFactory = new ViewFactory();

	String errorMessage = "";
	/**
	 * Works together with the two menu arrays below, whose first entries are the "Disable ratio"
	 * and "Enable ratio" labels.
	 */
	boolean ratioEnabled = true;
	String imageInfo = "";
	/**
	 * Nothing in this class sets it from the intent, so onBackPressed takes the "bmp1" branch
	 * unless another class changes it.
	 */
	String imageType = "bmp1";
	/**
	 * onCreate replaces both defaults with the intent extras. Bundle.getInt gives 0 for a missing
	 * key, not 100.
	 */
	int initialWidth = 100;
	int initialHeight = 100;

	// extra
	Paint rectPaint = new Paint();

	// menu
	String[] menu_general = new String[] { "Disable ratio", "Get image size", "Fit screen size" };
	String[] menu_general2 = new String[] { "Enable ratio", "Get image size", "Fit screen size" };
	String[] currentMenu;

	// lets other classes leave the activity without the change check of onBackPressed
	static void callSuperOnBackPressed(viewEditResize resize) {
		// This runs the private superOnBackPressed, which calls Activity.onBackPressed directly
		// and so skips recycleAndResize and release.
		resize.superOnBackPressed();
	}

	public final void release() {
		try {
			// The timer is cancelled first, so a task still scheduled is discarded before the
			// views it may touch are emptied. The layouts are then emptied from the inner rows out
			// to the root.
			timer.cancel();
		} catch (Exception e) {
		}
		try {
			imageView.setImageDrawable(null);
		} catch (Exception e) {
		}
		try {
			layoutFactory = null;
		} catch (Exception e) {
		}
		try {
			progressDialog = null;
		} catch (Exception e) {
		}
		try {
			widthRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			widthInputRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			heightRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			heightInputRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			buttonRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			controlsLayout.removeAllViews();
		} catch (Exception e) {
		}
		try {
			imageFrame.removeAllViews();
		} catch (Exception e) {
		}
		try {
			rootLayout.removeAllViews();
		} catch (Exception e) {
		}
		System.gc();
		DialogHelper.logMemoryUsage();
	}

	@Override
	public void onBackPressed() {
		// The defaults are the reported size of the working file. A field that is empty or not a
		// number keeps its default and so counts as unchanged. For example, with a 640x480 file, a
		// width field of "" and a height of "480" compare as 640 = 640 and 480 = 480, so no dialog
		// appears.
		int currentwidth = DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[0];
		int currentheight = DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[1];
		try {
			currentwidth = Integer.parseInt(widthInput.getText().toString());
		} catch (Exception e) {
		}
		try {
			currentheight = Integer.parseInt(heightInput.getText().toString());
		} catch (Exception e) {
		}
		// if the dimensions changed ask before leaving
		if (DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[0] != currentwidth || DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[1] != currentheight) {
			// The dialog is not cancelable, so the user has to choose Yes or No. Each choice goes
			// to a listener built on this activity.
			new AlertDialog.Builder(this).setTitle("Choice").setMessage("You changed the image, do you want to continue with the changes?").setPositiveButton("Yes", new ResizeConfirmListener(this)).setNegativeButton("No", new ResizeConfirmListener2(this)).setCancelable(false).create().show();
		} else {
			// The shared processing flag stays true from the restore until release has finished.
			DataAll.getInstance().processing = true;
			if (imageType.equals("bmp1")) {
				// "bmp1" is resized to the size passed in the intent, and "bmp2" to bitmap2's own
				// current dimensions. Any other imageType resizes nothing but still releases and
				// finishes.
				DataAll.getInstance().recycleAndResize(imageType, initialWidth, initialHeight);
			} else if (imageType.equals("bmp2")) {
				DataAll.getInstance().recycleAndResize(imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			}
			// release all memory
			release();
			DataAll.getInstance().processing = false;
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, which comes at the end of
		// this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog = new ProgressDialogHelper(this);
		// variables
		rectPaint.setColor(Color.rgb(88, 130, 162));
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setStrokeWidth(1);
		Intent intent = getIntent();
		// The starting intent must carry extras. getExtras() is dereferenced without a check.
		initialWidth = intent.getExtras().getInt("_width");
		initialHeight = intent.getExtras().getInt("_height");
		// set variables
		DataAll.getInstance().processing = false;
		// set orientation
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// layouts
		rootLayout = ViewFactory.createVerticalLayout(this);
		imageFrame = ViewFactory.createWeightedFrameLayout(this);
		imageView = new ResizePreviewView(this, this);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(flp);
		// CENTER_INSIDE scales the image down evenly to fit the frame and never enlarges it.
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageFrame.addView(imageView);
		// linearlayout1
		controlsLayout = ViewFactory.createBottomLayout(this);
		// layout
		widthRow = ViewFactory.createHorizontalLayout(this);
		widthInputRow = ViewFactory.createHorizontalLayout(this);
		heightRow = ViewFactory.createHorizontalLayout(this);
		heightInputRow = ViewFactory.createHorizontalLayout(this);
		buttonRow = ViewFactory.createHorizontalLayout(this);
		// textview
		widthRow.addView(ViewFactory.createTextView(this, "Set width"));
		// widthinput - EditText for the image width
		widthInput = ViewFactory.createWeightedNumberEditText(this, DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[0], 1, 10000);
		widthInput.addTextChangedListener(new ResizeTextWatcher(this));
		widthInputRow.addView(widthInput);
		// height
		heightRow.addView(ViewFactory.createTextView(this, "Set height"));
		// heightinput - EditText for the image height
		heightInput = ViewFactory.createWeightedNumberEditText(this, DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[1], 1, 10000);
		heightInput.addTextChangedListener(new ResizeWidthTextWatcher(this));
		heightInputRow.addView(heightInput);
		// button - settings
		Button settingsButton = ViewFactory.createIdButton(this);
		settingsButton.setText("Settings");
		settingsButton.setOnClickListener(new ResizeSettingsClickListener(this));
		// buttons
		buttonRow.addView(ViewFactory.createHiddenButton(this));
		buttonRow.addView(settingsButton);
		buttonRow.addView(ViewFactory.createHiddenButton(this));
		// adding layouts
		controlsLayout.addView(widthRow);
		controlsLayout.addView(widthInputRow);
		controlsLayout.addView(heightRow);
		controlsLayout.addView(heightInputRow);
		controlsLayout.addView(buttonRow);
		// controlsLayout is added to the FrameLayout after imageView, so it is drawn on top of the
		// image.
		imageFrame.addView(controlsLayout);
		rootLayout.addView(imageFrame);
		setContentView(rootLayout);
		// start task
		timer = new Timer();
		// This is a one-shot task. It runs once, 1000 ms from now, on the Timer's own thread
		// rather than the UI thread.
		timer.schedule(new ResizeRefreshTask2(this), 1000);
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

}
