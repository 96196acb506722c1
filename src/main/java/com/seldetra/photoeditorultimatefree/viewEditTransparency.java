/*
 * Changes the image's transparency in steps with "-" and "+" buttons laid over a
 * TransparencyPreviewView. onCreate takes "_width" and "_height" from the intent, builds the frame
 * and button row, and schedules a one-shot TransparencyRefreshTask after one second. On back, an
 * alphaOffset of zero restores the image through recycleAndResize, releases views, helpers and the
 * image held by basicEffects, and finishes. Any other value raises a Yes/No dialog that cannot be
 * cancelled, and its listeners take over. Listeners and tasks are built on this activity and work
 * with its package-visible fields.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;

// note: contextmenu not used here
public class viewEditTransparency extends Activity {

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
	 * onBackPressed treats only an exact zero as unchanged. Nothing in this class changes the
	 * value.
	 */
	int alphaOffset = 0;

	/**
	 * It is never reassigned here, so by default the restore resizes bitmap2 to its own current
	 * size.
	 */
	String imageType = "bmp2";
	/**
	 * Replaced by the intent extras in onCreate and used only by the "bmp1" restore branch. A
	 * missing key gives 0.
	 */
	int initialWidth = 100;
	int initialHeight = 100;

	// extra
	Paint rectPaint = new Paint();

	/**
	 * Its image field is recycled and cleared by release.
	 */
	BasicEffects basicEffects = new BasicEffects();

	// lets other classes leave the activity without the change check of onBackPressed
	static void callSuperOnBackPressed(viewEditTransparency transparency) {
		transparency.superOnBackPressed();
	}

	/**
	 * The helper's last input image is recycled first, then the field is cleared.
	 */
	public final void release() {
		try {
			// The timer is cancelled first so the scheduled task is discarded before the views and
			// the image are torn down.
			timer.cancel();
		} catch (Exception e) {
		}
		try {
			imageView.setImageDrawable(null);
		} catch (Exception e) {
		}
		try {
			basicEffects.image.recycle();
		} catch (Exception e) {
		}
		try {
			basicEffects.image = null;
		} catch (Exception e) {
		}
		try {
			basicEffects = null;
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
		if (alphaOffset == 0) {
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
			// The dialog is not cancelable. Yes goes to a StartTransparencyThreadListener and No
			// to a TransparencyApplyListener.
			new AlertDialog.Builder(this).setTitle("Choice").setMessage("You changed the image, do you want to continue with the changes?").setPositiveButton("Yes", new StartTransparencyThreadListener(this)).setNegativeButton("No", new TransparencyApplyListener(this)).setCancelable(false).create().show();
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
		Intent intent = getIntent();
		// The starting intent must carry extras, because getExtras() is dereferenced without a
		// check.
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
		controlsLayout = ViewFactory.createBottomLayout(this);
		buttonRow = ViewFactory.createHorizontalLayout(this);
		imageView = new TransparencyPreviewView(this, this);
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(fp);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageFrame.addView(imageView);
		Button smaller = ViewFactory.createIdButton(this);
		smaller.setText("-");
		// "-" goes to a StartCropThreadListener and "+" to a TransparencyApplyClickListener, and
		// both are built on this activity.
		smaller.setOnClickListener(new StartCropThreadListener(this));
		Button bigger = ViewFactory.createIdButton(this);
		bigger.setText("+");
		bigger.setOnClickListener(new TransparencyApplyClickListener(this));
		buttonRow.addView(smaller);
		buttonRow.addView(bigger);
		// adding layouts
		controlsLayout.addView(buttonRow);
		// Added after the image view, so the buttons are drawn over the image.
		imageFrame.addView(controlsLayout);
		rootLayout.addView(imageFrame);
		setContentView(rootLayout);
		// start task
		timer = new Timer();
		// This is a one-shot task that runs 1000 ms from now on the Timer thread, not the UI
		// thread.
		timer.schedule(new TransparencyRefreshTask(this), 1000);
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

}
