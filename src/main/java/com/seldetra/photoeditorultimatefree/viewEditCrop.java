/*
 * Runs the crop screen: a top row with one button between two filler buttons, above a weighted
 * area holding a CropOverlayView that is given this activity. onCreate reads the start tag, width
 * and height from the intent extras, locks the current orientation, sets up three one-pixel stroke
 * paints, shows an information dialog unless the "mssg_crop" setting is true, and schedules a
 * CropInitTask one second later. The drag fields, flags and paints are package-visible, so the
 * view, listeners and task built with this activity can reach them. Going back with imageChanged
 * false resizes through the shared DataAll instance and releases everything before the default
 * back handling; otherwise a Yes/No dialog hands the choice to two listeners.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import java.util.Timer;

public class viewEditCrop extends Activity {
    
    /**
     * One-shot timer for the delayed CropInitTask; releaseResources cancels it so the task cannot
     * fire after the screen is torn down.
     */
    private Timer delayTimer;
    ProgressDialogHelper viewHelper;
    Settings prefs;
    Thread worker;
    
    LinearLayout rootLayout;
    private LinearLayout toolsContainer;
    private LinearLayout buttonRow;
    private LinearLayout extraContainer;
    ImageView imageView;

	LinearLayout imageContainer;

    Button cropButton;

    private ViewFactory layoutFactory = new ViewFactory();

    EffectDialogs dialogHelper = new EffectDialogs();
    

    /**
     * Holds the error text a crop worker stores for its error runnable; it starts empty.
     */
    String errorMessage = "";
    
    /**
     * Rectangle drag state: two flags, start and end corners, and an offset pair, all starting at
     * false or zero; the private pointer id starts at -1, the value Android uses for no valid
     * pointer.
     */
    boolean drawing = false;
    boolean touchActive = false;
    int startX = 0;
    int startY = 0;
    int endX = 0;
    int endY = 0;
    int offsetX = 0;
    int offsetY = 0;
    private int pointerId = -1;
    
    /**
     * Both start at 100 and are replaced by the "_width" and "_height" extras in onCreate; for a
     * "bmp1" start they are the size passed to recycleAndResize when leaving unchanged.
     */
    int width = 100;
    int height = 100;
    
    /**
     * imageChanged picks the branch in onBackPressed: false leaves quietly, true asks first.
     */
    boolean imageChanged = false;
    boolean canCrop = true;
    
    /**
     * onCreate makes all three paints 1px strokes: the border with a fixed packed colour int, the
     * guide white and the shadow black.
     */
    Paint borderPaint = new Paint();
    Paint guidePaint = new Paint();
    Paint shadowPaint = new Paint();
    
    /**
     * Start tag from the "_startedby" extra; "bmp1" and "bmp2" each get their own resize call on a
     * quiet exit, while any other tag skips resizing and only releases.
     */
    String sourceType = "bmp1";
    
    
    /**
     * Every step sits in its own try block, so a null field or a failing call cannot stop the
     * steps after it; the containers are emptied from the innermost out, ending with rootLayout.
     */
    public final void releaseResources() {
        try { delayTimer.cancel(); } catch (Exception e) {}
        try { imageView.setImageDrawable(null); } catch (Exception e) {}
        try { viewHelper = null; } catch (Exception e) {}
        try { layoutFactory = null; } catch (Exception e) {}
        try { prefs = null; } catch (Exception e) {}
        try { dialogHelper = null; } catch (Exception e) {}
        try {DataAll.getInstance().deleteTempFile();} catch (Exception e) {}

        try { buttonRow.removeAllViews(); } catch (Exception e) {}
        try { extraContainer.removeAllViews(); } catch (Exception e) {}
		try { imageContainer.removeAllViews(); } catch (Exception e) {}
        try { toolsContainer.removeAllViews(); } catch (Exception e) {}
        try { rootLayout.removeAllViews(); } catch (Exception e) {}
        
        // System.gc is only a request to the runtime; the memory log that follows is written
        // whether or not anything was freed.
        System.gc();
        DialogHelper.logMemoryUsage();
    }
    
    
    
    @Override
    public void onBackPressed() {
        if (imageChanged==false) {
        	// DataAll's processing flag stays true for the whole resize and release, and is
        	// cleared just before the activity finishes.
        	DataAll.getInstance().processing = true;
            if (sourceType.equals("bmp1"))
                DataAll.getInstance().recycleAndResize(sourceType, width, height);
            else if (sourceType.equals("bmp2")) {
                System.gc();
                // For "bmp2" the target size is bitmap2's own current width and height rather than
                // the size from the extras.
                DataAll.getInstance().recycleAndResize(sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            releaseResources();
            DataAll.getInstance().processing = false;
            // Activity's default back handling finishes the activity.
            super.onBackPressed();
        } else {
            // Not cancelable, so the user must choose Yes or No; each listener receives this
            // activity and decides what happens next.
            new AlertDialog.Builder(this)
            .setTitle("Choice")
            .setMessage("You changed the image, do you want to continue with the changes?")
            .setPositiveButton("Yes", new com.seldetra.photoeditorultimatefree.CropConfirmListener(this))
            .setNegativeButton("No", new com.seldetra.photoeditorultimatefree.CropApplyListener(this))
            .setCancelable(false)
            .create().show();
        }
    }
    
    
    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only works before setContentView, so it has to come this early.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        viewHelper = new ProgressDialogHelper(this);
        
        borderPaint.setColor(-10976606);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.0f);
        
        guidePaint.setColor(Color.WHITE);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(1.0f);
        
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(1.0f);
        
        // getExtras is assumed non-null here: the starting intent must carry a bundle with
        // "_startedby", "_width" and "_height".
        sourceType = getIntent().getExtras().getString("_startedby");
        
        prefs = new Settings(this);
        width = getIntent().getExtras().getInt("_width");
        height = getIntent().getExtras().getInt("_height");
        
        DataAll.getInstance().processing = false;
        
        // Locks the screen to whatever orientation it has now, so turning the device does not
        // rotate it; an orientation that is neither landscape nor portrait leaves it unlocked.
        if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // View tree: rootLayout holds toolsContainer (buttonRow: filler, cropButton, filler) and
        // then imageContainer, which holds the overlay view.
        rootLayout = ViewFactory.createVerticalLayout(this);
        toolsContainer = ViewFactory.createStretchLayout(this);
        buttonRow = ViewFactory.createHorizontalLayout(this);
        cropButton = ViewFactory.createIdButton(this);
        cropButton.setText("click to draw rectangle");
        cropButton.setOnClickListener(new com.seldetra.photoeditorultimatefree.CropClickListener(this));
        buttonRow.addView(ViewFactory.createHiddenButton(this));
        buttonRow.addView(cropButton);
        buttonRow.addView(ViewFactory.createHiddenButton(this));
        toolsContainer.addView(buttonRow);
        rootLayout.addView(toolsContainer);
		imageContainer = ViewFactory.createWeightedVerticalLayout(this);
        // The overlay view receives this activity twice, once as its Context and once as the
        // owning crop activity.
        imageView = new CropOverlayView(this, this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(layoutParams);
        // CENTER_INSIDE scales the image down uniformly until it fits and never scales it up; a
        // 2000x1000 bitmap in a 500x500 view is drawn at 500x250.
        imageView.setScaleType(ScaleType.CENTER_INSIDE);
        imageContainer.addView(imageView);
        rootLayout.addView(imageContainer);
        setContentView(rootLayout);
        
        // loadBoolean falls back to false when the key is absent, so the dialog appears until
        // "mssg_crop" is stored as true.
        if (!prefs.loadBoolean("mssg_crop", false)) {
        	AlertDialog.Builder builder = dialogHelper.messageDialog(this, "Information", "Start by positioning the pointer to the location where you want to start drawing the rectangular. Then click the button and start drawing the rectangular to which the image will be cropped. Click the button again to crop the image.");
        	builder.setPositiveButton("Continue", new com.seldetra.photoeditorultimatefree.CropMessageToggleListener(this));
            builder.show();
        }
        
        delayTimer = new Timer();
        // java.util.Timer runs the task on its own background thread 1000 ms from now, not on the
        // UI thread.
        delayTimer.schedule(new CropInitTask(this),1000);
    }

    // lets other classes leave the activity without the change check of onBackPressed
    static void callSuperOnBackPressed(viewEditCrop crop) {
        crop.superOnBackPressed();
    }

    /**
     * super.onBackPressed can only be called from inside this class, so the static helper goes
     * through this private method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
