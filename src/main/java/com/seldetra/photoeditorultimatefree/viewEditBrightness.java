/*
 * Activity for changing image brightness, opened with the extras "_startedby", "_width" and
 * "_height" that pick the target bitmap and the display area. onCreate builds a preview over a
 * Decrease and Increase button bar and schedules one refresh task a second later. It shares
 * bitmapKey, imageWidth, imageHeight and borderPaint with its EditPreviewView and coordinates with
 * it through DataAll's processing flag. Back leaves at once when brightness is still zero and
 * otherwise asks whether to keep the change, with the choice handled by its listener classes.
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

public class viewEditBrightness extends Activity {

    private FrameLayout canvasFrame;  // frame layout container
    private LinearLayout buttonLayout; // horizontal bar for buttons
    private LinearLayout outerLayout; // wrapper layout for button bar
    LinearLayout rootLayout; // root layout container
    ImageView previewView; // bitmap preview surface
    private Timer timer; // delayed task timer
    Thread worker; // background worker thread
    ProgressDialogHelper editorHelper; // progress dialog wrapper

    /**
     * Replaced in onCreate by the "_startedby" extra; onBackPressed acts only on "bmp1" and
     * "bmp2".
     */
    String bitmapKey = "bmp1"; // which bitmap buffer to target
    String errorMessage = "";
    /**
     * Zero is the unchanged state, and onBackPressed uses it to decide whether to ask before
     * leaving.
     */
    int brightness = 0; // brightness level, -255..255
    /**
     * Replaced in onCreate by the extras; used for preview centering and as the restore size for
     * "bmp1".
     */
    int imageWidth = 100; // display area width
    int imageHeight = 100; // display area height
    Paint borderPaint = new Paint(); // border paint for preview

    // Factories for creating views
    private ViewFactory layoutFactory = new ViewFactory();

    // Bitmap holder for applying brightness filters
    BasicEffects bitmapHolder = new BasicEffects();

    /**
     * Clears references and recycles memory when leaving the brightness editor.
     */
    public final void release() {
        // Each step has its own try so that a null field or a failed call does not stop the
        // remaining cleanup.
        try {
            // Cancelling the timer drops the refresh task if it has not run yet, so it cannot act
            // on views being removed.
            timer.cancel();
        } catch (Exception e) {

        }
        try {
            previewView.setImageDrawable(null);
        } catch (Exception e) {

        }
        try {
            // The image is recycled before the references are cleared; once bitmapHolder is null
            // there is nothing left to recycle.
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
            editorHelper = null;
        } catch (Exception e) {

        }
        // Child views are removed from the innermost bar outward to the root.
        try {
            buttonLayout.removeAllViews();
        } catch (Exception e) {

        }
        try {
            outerLayout.removeAllViews();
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
        // free memory
        System.gc();
        DialogHelper.logMemoryUsage();
    }

    /**
     * Without changes the bitmap is restored and the editor closes; otherwise asks whether to keep the changes.
     */
    @Override
    public void onBackPressed() {
        if (brightness == 0) {
            // Setting processing first makes EditPreviewView skip drawing while the bitmap is
            // swapped out.
            DataAll.getInstance().processing = true;
            if (bitmapKey.equals("bmp1")) {
                DataAll.getInstance().recycleAndResize(bitmapKey, imageWidth, imageHeight);
            } else if (bitmapKey.equals("bmp2")) {
                // "bmp2" is restored at its own current size, while "bmp1" uses the display area
                // size.
                DataAll.getInstance().recycleAndResize(bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            // release runs while processing is still set, and the flag is cleared only before
            // finishing.
            release();
            DataAll.getInstance().processing = false;
            super.onBackPressed();
        } else {
            // The dialog cannot be cancelled, so one of the two listeners always handles the exit.
            new AlertDialog.Builder(this)
                    .setTitle("Choice")
                    .setMessage("You changed the image, do you want to continue with the changes?")
                    .setPositiveButton("Yes", new BrightnessStartListener(this))
                    .setNegativeButton("No", new BrightnessApplyListener(this))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Creates the layout, reads parameters, and sets up the buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        editorHelper = new ProgressDialogHelper(this);

        Bundle extras = getIntent().getExtras();
        // The target key, width and height all come from the launching intent and replace the
        // field defaults.
        bitmapKey = extras.getString("_startedby");

        borderPaint.setColor(-10976606);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
        imageWidth = extras.getInt("_width");
        imageHeight = extras.getInt("_height");

        DataAll.getInstance().processing = false;

        // Fixing the current orientation stops rotation from recreating the activity during
        // editing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Create root layout
        rootLayout = ViewFactory.createVerticalLayout(this);

        canvasFrame = ViewFactory.createWeightedFrameLayout(this);
        outerLayout = ViewFactory.createBottomLayout(this);
        buttonLayout = ViewFactory.createHorizontalLayout(this);

        // The activity is passed as both the editor whose fields the preview reads and the view's
        // context.
        previewView = new EditPreviewView(this, this);
        FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        previewView.setLayoutParams(previewParams);
        previewView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Add imageviewer visual components here
        canvasFrame.addView(previewView);

        // Create and embed button bar
        Button brightnessDecButton = ViewFactory.createIdButton(this);
        brightnessDecButton.setText("Decrease");
        brightnessDecButton.setOnClickListener(new BrightnessApplyClickListener2(this));
        Button brightnessIncButton = ViewFactory.createIdButton(this);
        brightnessIncButton.setText("Increase");
        brightnessIncButton.setOnClickListener(new BrightnessApplyClickListener(this));
        buttonLayout.addView(brightnessDecButton);
        buttonLayout.addView(brightnessIncButton);
        outerLayout.addView(buttonLayout);
        canvasFrame.addView(outerLayout);
        rootLayout.addView(canvasFrame);

        setContentView(rootLayout);

        timer = new Timer();
        // The refresh task runs once, 1000 ms after creation, on the timer's own thread.
        timer.schedule(new BrightnessRefreshTimerTask(this), 1000);
    }

    // Gives helper classes access to the default back handling
    static void callSuperOnBackPressed(viewEditBrightness editor) {
        // Lets listener classes reach the default back handling, which finishes without this
        // class's change check.
        editor.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
