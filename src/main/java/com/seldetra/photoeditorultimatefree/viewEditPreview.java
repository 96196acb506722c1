/*
 * Shows the working image in a zoomable view and builds the preview on a background thread.
 * onCreate builds a frame that holds one ZoomImageView and locks the current orientation. It then
 * either starts the preview at once or, while the stored "mssg_preview" flag is false, shows a
 * hint dialog and leaves the next step to that dialog's Continue and cancel listeners.
 * startPreview resets the progress message and hands this activity to an EditPreviewRunner thread.
 * onBackPressed drops the image, the helpers and the views before leaving.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class viewEditPreview extends Activity {

	Settings prefs;
	ProgressDialogHelper progressDialog;

	ZoomImageView imageView;

	private Thread worker;

	private LinearLayout rootLayout;
	private FrameLayout imageFrame;
	private ViewFactory layoutFactory = new ViewFactory();

	EffectDialogs dialogHelper = new EffectDialogs();

	String errorMessage = "";
	private String pendingPath = "";

	/**
	 * Hides any progress dialog first and then shows a new message. Both calls swallow their
	 * exceptions, so a dialog failure never stops the worker thread from starting.
	 */
	public final void startPreview() {
		try {
			progressDialog.hide();
		} catch (Exception e) {
		}
		try {
			progressDialog.show("Creating preview...");
		} catch (Exception e) {
		}
		// The runner is built on this activity, so it works with this instance's package-visible
		// fields, such as imageView, progressDialog and errorMessage.
		worker = new Thread(new EditPreviewRunner(this));
		worker.start();
	}

	@Override
	public void onBackPressed() {
		// release all memory
		try {
			// Each release step has its own try, so one failing step, such as a view that was
			// never built, does not skip the steps after it.
			imageView.setImageDrawable(null);
		} catch (Exception e) {
		}
		try {
			layoutFactory = null;
		} catch (Exception e) {
		}
		try {
			dialogHelper = null;
		} catch (Exception e) {
		}
		try {
			prefs = null;
		} catch (Exception e) {
		}
		try {
			progressDialog = null;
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
		// Requests a collection once the references are dropped, logs memory use, and then lets
		// the default back handling finish the activity.
		System.gc();
		DialogHelper.logMemoryUsage();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs = new Settings(this);
		// progressDialog must exist before the end of this method, because startPreview may run
		// there and uses it at once.
		progressDialog = new ProgressDialogHelper(this);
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
		imageView = new ZoomImageView(this);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(lp);
		imageFrame.addView(imageView);
		rootLayout.addView(imageFrame);
		setContentView(rootLayout);
		// show first alert
		if (prefs.loadBoolean("mssg_preview", false) == false) {
			// The flag defaults to false when unset, so the hint appears until something stores
			// true under "mssg_preview". startPreview is then left to the Continue and cancel
			// listeners.
			AlertDialog.Builder builder = dialogHelper.messageDialog(this, "Information", "You can move the image by dragging it on the screen. On multi-touch devices you can pinch in or out to zoom in or out.");
			builder.setPositiveButton("Continue", new PreviewConfirmListener(this));
			builder.setOnCancelListener(new PreviewCancelListener(this));
			builder.show();
		} else {
			startPreview();
		}
	}

}
