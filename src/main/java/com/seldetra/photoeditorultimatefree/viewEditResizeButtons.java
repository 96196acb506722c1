/*
 * Resizes the image in steps with "-" and "+" buttons laid over a BitmapPreviewView, and each
 * button's listener gets this activity. onCreate takes the requested size from the "_width" and
 * "_height" extras, records bitmap2's current size, and schedules a one-shot ResizeRefreshTask
 * after one second. On back, a sizeOffset of zero restores the image through recycleAndResize,
 * releases views and helpers, and finishes. Any other value raises a Yes/No dialog that cannot be
 * cancelled, and its listeners take over.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;

/**
 * Step resize screen: the "-" and "+" buttons change the image, and sizeOffset decides whether
 * leaving asks first.
 */
public class viewEditResizeButtons extends Activity {

	ImageView imageView;

	ProgressDialogHelper progressDialog;

	private Timer timer;
	Thread worker;

	// layouts
	LinearLayout rootLayout;
	private FrameLayout imageFrame;
	private LinearLayout controlsLayout;
	private LinearLayout buttonRow;
	private LinearLayout extraRow;
	private ViewFactory layoutFactory = new ViewFactory();

	String errorMessage = "";
	/**
	 * onBackPressed treats only an exact zero as unchanged. No code in this class changes the
	 * value.
	 */
	int sizeOffset = 0;
	/**
	 * Nothing in this class sets or reads these two fields.
	 */
	int scaledWidth = 0;
	int scaledHeight = 0;
	/**
	 * It is never reassigned here, so by default onBackPressed resizes bitmap2 to its own current
	 * size.
	 */
	String imageType = "bmp2";
	int initialWidth = 100;
	int initialHeight = 100;
	/**
	 * Filled from the intent extras and used only by the "bmp1" branch of onBackPressed.
	 */
	int requestedWidth = 100;
	int requestedHeight = 100;

	// extra
	Paint rectPaint = new Paint();

	// lets other classes leave the activity without the change check of onBackPressed
	static void callSuperOnBackPressed(viewEditResizeButtons buttons) {
		buttons.superOnBackPressed();
	}

	/**
	 * Clears the drawable, drops the helpers and empties the rows out to the root. Each step has
	 * its own try, so a field that is already null does not stop the rest.
	 */
	public final void release() {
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
			buttonRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			extraRow.removeAllViews();
		} catch (Exception e) {
		}
		try {
			controlsLayout.removeAllViews();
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
		if (sizeOffset == 0) {
			DataAll.getInstance().processing = true;
			if (imageType.equals("bmp1")) {
				// "bmp1" is resized to the requested size from the intent, and "bmp2" to its own
				// current size. Any other type still releases and finishes.
				DataAll.getInstance().recycleAndResize(imageType, requestedWidth, requestedHeight);
			} else if (imageType.equals("bmp2")) {
				DataAll.getInstance().recycleAndResize(imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
			}
			// release all memory
			release();
			DataAll.getInstance().processing = false;
			super.onBackPressed();
		} else {
			new AlertDialog.Builder(this).setTitle("Choice").setMessage("You changed the image, do you want to continue with the changes?").setPositiveButton("Yes", new ApplyResizeClickListener(this)).setNegativeButton("No", new ApplyResizeDialogListener(this)).setCancelable(false).create().show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog = new ProgressDialogHelper(this);
		// variables
		rectPaint.setColor(Color.rgb(88, 130, 162));
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setStrokeWidth(1);
		// Bundle.getInt gives 0 for a missing key, and the intent must carry extras.
		requestedWidth = getIntent().getExtras().getInt("_width");
		requestedHeight = getIntent().getExtras().getInt("_height");
		// current sizes
		initialWidth = DataAll.getInstance().bitmap2.getWidth();
		initialHeight = DataAll.getInstance().bitmap2.getHeight();
		// set variables
		DataAll.getInstance().processing = false;
		// set orientation
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// create layouts
		rootLayout = ViewFactory.createVerticalLayout(this);
		imageFrame = ViewFactory.createWeightedFrameLayout(this);
		controlsLayout = ViewFactory.createBottomLayout(this);
		buttonRow = ViewFactory.createHorizontalLayout(this);
		// imageview
		imageView = new BitmapPreviewView(this, this);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(flp);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageFrame.addView(imageView);
		Button smaller = ViewFactory.createIdButton(this);
		smaller.setText("-");
		// "-" goes to a ResizeStartListener and "+" to a StartThreadClickListener, and both are
		// built on this activity.
		smaller.setOnClickListener(new ResizeStartListener(this));
		Button bigger = ViewFactory.createIdButton(this);
		bigger.setText("+");
		bigger.setOnClickListener(new StartThreadClickListener(this));
		buttonRow.addView(smaller);
		buttonRow.addView(bigger);
		// adding layouts
		controlsLayout.addView(buttonRow);
		// Added after the image view, so the button row is drawn over the image.
		imageFrame.addView(controlsLayout);
		rootLayout.addView(imageFrame);
		setContentView(rootLayout);
		// start task
		timer = new Timer();
		// This is a one-shot task that runs 1000 ms from now on the Timer thread.
		timer.schedule(new ResizeRefreshTask(this), 1000);
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

}
