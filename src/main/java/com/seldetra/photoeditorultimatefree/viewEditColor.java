package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;

/**
 * Color filter editor; the user picks a filter from a list and it is applied on a worker thread.
 */
public class viewEditColor extends Activity {
    private FrameLayout canvasFrame; // frame layout container for imageview
    ProgressDialogHelper editorHelper; // progress dialog wrapper
    LinearLayout rootLayout; // root layout container
    private Timer timer; // delayed task timer
    Thread worker; // background worker thread
    String bitmapKey = "bmp1"; // which bitmap buffer to target
    int imageWidth = 100; // display area width
    int imageHeight = 100; // display area height
    private BasicEffects bitmapHolder = new BasicEffects();
    String errorMessage = "";
    String filterName = "";
    ImageView previewView; // imageview used for preview
    Paint borderPaint = new Paint(); // paint for preview border

    // Factories for layout creation and dialogs
    private ViewFactory layoutFactory = new ViewFactory();
    EffectDialogs dialogFactory = new EffectDialogs();

    /**
     * Starts background thread for applying the selected color filter.
     */
    public final void runFilterInBackground() {
        // Any dialog already showing is hidden first so only one progress dialog is shown at a
        // time.
        try {
            editorHelper.hide();
        } catch (Exception e) {

        }
        try {
            editorHelper.show("Please wait...");
        } catch (Exception e) {

        }
        // The filter runs off the UI thread; the worker reference is replaced on every call, so
        // only the latest thread is kept.
        worker = new Thread(new ApplyColorTask(this));
        worker.start();
    }

    /**
     * Cleans up images and layouts before leaving the activity.
     */
    public final void release() {
        // The shared session is reset before the views are torn down.
        DataAll.getInstance().resetSession();
        try {
            timer.cancel();
        } catch (Exception e) {

        }
        try {
            previewView.setImageDrawable(null);
        } catch (Exception e) {

        }
        try {
            bitmapHolder.image.recycle();
        } catch (Exception e) {

        }
        try {
            bitmapHolder.image = null;
        } catch (Exception e) {

        }
        try {
            bitmapHolder = null;
        } catch (Exception e) {

        }
        try {
            layoutFactory = null;
        } catch (Exception e) {

        }
        try {
            dialogFactory = null;
        } catch (Exception e) {

        }
        try {
            editorHelper = null;
        } catch (Exception e) {

        }
        try {
            canvasFrame.removeAllViews();
        } catch (Exception e) {

        }
        try {
            rootLayout.removeAllViews();
        } catch (Exception e) {

        }
        // Collection is wrapped like the other steps so logging always runs afterwards.
        try {
            // free memory
            System.gc();
        } catch (Exception e) {

        }
        DialogHelper.logMemoryUsage();
    }

    /**
     * Handles back button and asks user to keep or discard previewed filter.
     */
    @Override
    public void onBackPressed() {
        // Always asks, since this screen keeps no flag recording whether anything changed; not
        // cancelable, so one of the two buttons must be chosen.
        new AlertDialog.Builder(this)
                .setTitle("Choice")
                .setMessage("You changed the image, do you want to continue with the changes?")
                .setPositiveButton("Yes", new StartWorkerClickListener(this))
                .setNegativeButton("No", new ApplyValueClickListener(this))
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Builds layout, sets up preview view, and shows the filter picker dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        editorHelper = new ProgressDialogHelper(this);

        // loads the extra information
        Bundle extras = getIntent().getExtras();
        // The extras must be present, or this line throws.
        bitmapKey = extras.getString("_startedby");

        borderPaint.setColor(-10976606);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
        imageWidth = extras.getInt("_width");
        imageHeight = extras.getInt("_height");

        DataAll.getInstance().processing = false;

        // Fixes the starting orientation so a rotation does not recreate the activity and reopen
        // the filter picker.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Create root layout
        rootLayout = ViewFactory.createVerticalLayout(this);
        canvasFrame = ViewFactory.createWeightedFrameLayout(this);

        previewView = new ColorPreviewView(this, this);
        FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        previewView.setLayoutParams(previewParams);
        previewView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Add imageviewer visual components here
        canvasFrame.addView(previewView);
        rootLayout.addView(canvasFrame);

        setContentView(rootLayout);


        // Create a dialog to select what to do with the image
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("What to do?");
        // The chosen list index goes to EffectSelectListener, so the order of the filter names
        // determines which filter runs.
        builder.setItems(BasicEffects.getFilterNames(), new EffectSelectListener(this));
        AlertDialog effectMenu = builder.create();
        // Cancelling the picker is handled separately, since no filter was chosen.
        effectMenu.setOnCancelListener(new ColorDialogCancelListener(this));
        effectMenu.show();

        timer = new Timer();
        // One redraw, one second after creation.
        timer.schedule(new ColorRedrawTask(this), 1000);
    }

    // Gives helper classes access to the default back handling
    static void callSuperOnBackPressed(viewEditColor color) {
        color.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
