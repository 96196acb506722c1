/*
 * Rotates the working image by a typed angle, clockwise or counter clockwise, with a preview.
 * onCreate reads "_startedby", "_width" and "_height" from the intent. It sets the angle field to
 * 90 (range 0 to 360), wires the two direction buttons to listeners built on this activity, and
 * schedules a one-shot RotateSizeTimerTask after one second. On back, rotationDegrees is tested
 * modulo 360. A full turn counts as unchanged, so the image is restored through recycleAndResize,
 * resources are released and the activity finishes. Any other value raises a Yes/No dialog.
 * release also recycles the bitmap held by filterEffects.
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

public class viewEditRotate extends Activity {

	EditText angleInput;

	ImageView imageView;

	ProgressDialogHelper progressDialog;

	private Timer timer;
	Thread worker;

	// layouts
	LinearLayout rootLayout;
	private FrameLayout imageFrame;
	private LinearLayout controlsLayout;
	private LinearLayout angleRow;
	private LinearLayout angleInputRow;
	private LinearLayout buttonRow;
	private ViewFactory layoutFactory = new ViewFactory();

	String errorMessage = "";
	private String imageName = "";

	/**
	 * It starts at 0, and onBackPressed only checks its remainder modulo 360.
	 */
	int rotationDegrees = 0;
	int extraOffset = 0;
	/**
	 * onCreate replaces this default with the "_startedby" extra. Only "bmp1" and "bmp2" select a
	 * restore branch in onBackPressed.
	 */
	String imageType = "bmp1";
	/**
	 * Both defaults are replaced in onCreate. They are used only by the "bmp1" restore path.
	 */
	int initialWidth = 100;
	int initialHeight = 100;

	// extra
	Paint rectPaint = new Paint();

	/**
	 * Holds a bitmap that release recycles and then drops.
	 */
	FilterEffects filterEffects = new FilterEffects();

	// lets other classes leave the activity without the change check of onBackPressed
	static void callSuperOnBackPressed(viewEditRotate rotate) {
		rotate.superOnBackPressed();
	}

	public final void release() {
		try {
			// The timer is cancelled first so the scheduled task is discarded before the views and
			// bitmaps are torn down.
			timer.cancel();
		} catch (Exception e) {
		}
		try {
			imageView.setImageDrawable(null);
		} catch (Exception e) {
		}
		try {
			// The bitmap is recycled first, then the field is cleared.
			filterEffects.bitmap.recycle();
		} catch (Exception e) {
		}
		try {
			filterEffects.bitmap = null;
		} catch (Exception e) {
		}
		try {
			filterEffects = null;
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
			angleRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			angleInputRow.removeAllViews();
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
		// Java's % keeps the sign of the left operand. So 720 and -360 both give 0 and leave with
		// no dialog, while 450 gives 90 and -90 gives -90, and both of those ask first.
		if ((rotationDegrees % 360) == 0) {
			DataAll.getInstance().processing = true;
			if (imageType.equals("bmp1")) {
				// "bmp1" is resized to the size from the intent and "bmp2" to its current size.
				// Any other type skips the resize but still releases and finishes.
				DataAll.getInstance().recycleAndResize(imageType, initialWidth, initialHeight);
			} else if (imageType.equals("bmp2")) {
				DataAll.getInstance().recycleAndResize(imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			}
			// release all memory
			release();
			DataAll.getInstance().processing = false;
			super.onBackPressed();
		} else {
			// The dialog is not cancelable. Yes and No each go to a listener built on this
			// activity.
			new AlertDialog.Builder(this).setTitle("Choice").setMessage("You changed the image, do you want to continue with the changes?").setPositiveButton("Yes", new RotateConfirmListener(this)).setNegativeButton("No", new RotateApplyListener2(this)).setCancelable(false).create().show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog = new ProgressDialogHelper(this);
		Intent intent = getIntent();
		// getString gives null for a missing key, and onBackPressed calls equals on this field.
		imageType = intent.getExtras().getString("_startedby");
		// variables
		rectPaint.setColor(Color.rgb(88, 130, 162));
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setStrokeWidth(1);
		initialWidth = intent.getExtras().getInt("_width");
		initialHeight = intent.getExtras().getInt("_height");
		// set variables
		DataAll.getInstance().processing = false;
		// set orientation
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// layout1
		rootLayout = ViewFactory.createVerticalLayout(this);
		imageFrame = ViewFactory.createWeightedFrameLayout(this);
		imageView = new RotatePreviewView(this, this);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(flp);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageFrame.addView(imageView);
		// linearlayout1
		controlsLayout = ViewFactory.createBottomLayout(this);
		// extra controls
		angleRow = ViewFactory.createHorizontalLayout(this);
		angleInputRow = ViewFactory.createHorizontalLayout(this);
		// buttons
		buttonRow = ViewFactory.createHorizontalLayout(this);
		angleRow.addView(ViewFactory.createTextView(this, "Set angle in degrees"));
		// EditText for the angle
		angleInput = ViewFactory.createWeightedNumberEditText(this, 90, 0, 360);
		angleInputRow.addView(angleInput);
		// button - clockwise
		Button clockwise = ViewFactory.createIdButton(this);
		clockwise.setText("Clockwise");
		// Clockwise goes to a RotateApplyListener and Counter Clockwise to a RotateClickListener,
		// and both read this activity's fields.
		clockwise.setOnClickListener(new RotateApplyListener(this));
		// button - counterclockwise
		Button counterclockwise = ViewFactory.createIdButton(this);
		counterclockwise.setText("Counter Clockwise");
		counterclockwise.setOnClickListener(new RotateClickListener(this));
		// buttons
		buttonRow.addView(clockwise);
		buttonRow.addView(counterclockwise);
		// adding layouts
		controlsLayout.addView(angleRow);
		controlsLayout.addView(angleInputRow);
		controlsLayout.addView(buttonRow);
		// Added after the image view, so the controls are drawn over the image.
		imageFrame.addView(controlsLayout);
		rootLayout.addView(imageFrame);
		setContentView(rootLayout);
		// start task
		timer = new Timer();
		// This is a one-shot task that runs 1000 ms from now on the Timer thread.
		timer.schedule(new RotateSizeTimerTask(this), 1000);
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

}
