/*
 * Runs the screen for distorting one area of an image: a top row with one resize button between
 * two fillers, above a weighted area holding a DistortPartlyOverlayView given this activity.
 * onCreate reads the shape type, effect type, start tag and preview size from the intent extras,
 * locks the orientation, shows an information dialog while "mssg_distortpartly" is false, and
 * schedules InitDistortPartlyTask after one second. The shape position, size, step and image edges
 * are package-visible, so the view, listeners and task built with this activity can read and
 * change them. Going back with imageChanged false resizes through DataAll and releases; otherwise
 * a non-cancelable Yes/No dialog decides.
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

public class viewEditDistortPartly extends Activity {
    
    private Timer delayTimer;
    ProgressDialogHelper viewHelper;
    Settings prefs;
    Thread worker;
    
    LinearLayout rootLayout;
    private LinearLayout outerContainer;
    private LinearLayout buttonRow;
    private LinearLayout extraContainer;
    ImageView imageView;

	LinearLayout imageContainer;
	
	/**
	 * A FilterEffects owned by this screen, separate from DataAll's shared settings;
	 * releaseResources recycles its bitmap and drops it.
	 */
	FilterEffects bitmapHolder = new FilterEffects();
    
    Button resizeButton;

    private ViewFactory layoutFactory = new ViewFactory();
    
    EffectDialogs dialogHelper = new EffectDialogs();
    

    String errorMessage = "";
    
    /**
     * Replaced by the "_width" and "_height" extras; on a quiet "bmp1" exit they are the size
     * handed to recycleAndResize.
     */
    int previewWidth = 100;
    int previewHeight = 100;
    
    Paint borderPaint = new Paint();
    Paint guidePaint = new Paint();
    Paint shadowPaint = new Paint();
    
    /**
     * The shape starts as a 40x40 box centred at (100,100) before the user moves it. step is the
     * stage of the button: 1 places the shape, 2 sizes it, 3 closes.
     */
    int shapeCenterX = 100;
    int shapeCenterY = 100;
    
    int shapeWidth = 40;
    int shapeHeight = 40;
    int step = 1;
    /**
     * Both default to 1 and are overwritten from "_shapeT" and "_effectT"; Bundle.getInt returns 0
     * when a key is missing.
     */
    int shapeType = 1;
    int effectType = 1;
    
    /**
     * Edges of the image as drawn in the view; the shape is kept inside them.
     */
    int imageLeft = 0;
    int imageTop = 0;
    int imageRight = 0;
    int imageBottom = 0;
    
    /**
     * Decides the onBackPressed branch: false leaves quietly, true asks first.
     */
    boolean imageChanged = false;
    
    String sourceType = "bmp1";
    /**
     * Private touch tracking: pointer id, down point and move counter, all starting at 0.
     */
    private int pointerId = 0;
    private int downX = 0;
    private int downY = 0;
    private int moveCount = 0;
    
    /**
     * Each step has its own try, so a null field or failed call does not stop later steps; the
     * bitmap is recycled before the references to it are cleared.
     */
    public final void releaseResources() {
        try { delayTimer.cancel(); } catch (Exception e) {}
        try { imageView.setImageDrawable(null); } catch (Exception e) {}
        try { bitmapHolder.bitmap.recycle(); } catch (Exception e) {}
        try { bitmapHolder.bitmap = null; } catch (Exception e) {}
        try { bitmapHolder = null; } catch (Exception e) {}
        try { layoutFactory = null; } catch (Exception e) {}
        try { dialogHelper = null; } catch (Exception e) {}
        try { prefs = null; } catch (Exception e) {}
        try { viewHelper = null; } catch (Exception e) {}
        try {DataAll.getInstance().deleteTempFile();} catch (Exception e) {}

        try { buttonRow.removeAllViews(); } catch (Exception e) {}
        try { extraContainer.removeAllViews(); } catch (Exception e) {}
		try { imageContainer.removeAllViews(); } catch (Exception e) {}
        try { outerContainer.removeAllViews(); } catch (Exception e) {}
        try { rootLayout.removeAllViews(); } catch (Exception e) {}
        
        System.gc();
        DialogHelper.logMemoryUsage();
    }
    
    
    
    @Override
    public void onBackPressed() {
        if (imageChanged==false) {
        	// The processing flag stays true while resizing and releasing and is cleared just
        	// before the activity finishes.
        	DataAll.getInstance().processing = true;
            if (sourceType.equals("bmp1"))
                DataAll.getInstance().recycleAndResize(sourceType, previewWidth, previewHeight);
            else if (sourceType.equals("bmp2")) {
                System.gc();
                // For "bmp2" the size comes from bitmap2 itself, not from the extras.
                DataAll.getInstance().recycleAndResize(sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            releaseResources();
            DataAll.getInstance().processing = false;
            super.onBackPressed();
        } else {
            // Not cancelable, so the user must pick Yes or No; both listeners receive this
            // activity.
            new AlertDialog.Builder(this)
            .setTitle("Choice")
            .setMessage("You changed the image, do you want to continue with the changes?")
            .setPositiveButton("Yes", new com.seldetra.photoeditorultimatefree.ProcessClickListener(this))
            .setNegativeButton("No", new com.seldetra.photoeditorultimatefree.DistortPartlyApplyListener(this))
            .setCancelable(false)
            .create().show();
        }
    }
    
    
    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView.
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
        
        // Assumes the intent carries an extras bundle; it supplies the shape and effect types, the
        // start tag and the preview size.
        shapeType = getIntent().getExtras().getInt("_shapeT");
        effectType = getIntent().getExtras().getInt("_effectT");
        
        sourceType = getIntent().getExtras().getString("_startedby");
        
        prefs = new Settings(this);
        previewWidth = getIntent().getExtras().getInt("_width");
        previewHeight = getIntent().getExtras().getInt("_height");
        
        DataAll.getInstance().processing = false;
        
        // Keeps the current landscape or portrait orientation; any other orientation value leaves
        // it unlocked.
        if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // View tree: rootLayout holds outerContainer (buttonRow: filler, resizeButton, filler) and
        // then imageContainer with the overlay view.
        rootLayout = ViewFactory.createVerticalLayout(this);
        outerContainer = ViewFactory.createStretchLayout(this);
        buttonRow = ViewFactory.createHorizontalLayout(this);
        resizeButton = ViewFactory.createIdButton(this);
        resizeButton.setText("click to resize");
        resizeButton.setOnClickListener(new com.seldetra.photoeditorultimatefree.DistortClickListener(this));
        buttonRow.addView(ViewFactory.createHiddenButton(this));
        buttonRow.addView(resizeButton);
        buttonRow.addView(ViewFactory.createHiddenButton(this));
        outerContainer.addView(buttonRow);

        rootLayout.addView(outerContainer);
		imageContainer = ViewFactory.createWeightedVerticalLayout(this);
        imageView = new DistortPartlyOverlayView(this, this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(layoutParams);
        // CENTER_INSIDE only shrinks: an 800x1600 bitmap in a 400x400 view is drawn at 200x400,
        // and a smaller bitmap keeps its size.
        imageView.setScaleType(ScaleType.CENTER_INSIDE);
        imageContainer.addView(imageView);
        rootLayout.addView(imageContainer);
        setContentView(rootLayout);
        
        // loadBoolean defaults to false, so the dialog appears until "mssg_distortpartly" is
        // stored true; its Continue listener receives this activity.
        if (!prefs.loadBoolean("mssg_distortpartly", false)) {
        	AlertDialog.Builder builder = dialogHelper.messageDialog(this, "Information", "Depending on how big the original image is the applying of the effect might take some time, this is because complex mathematical algoritmes are involved. Start by positioning the shape to the location where you want to apply the effect to the image. Then click the button and start resizing the shape to which the image will be distorted. Click the button again to apply the effect.");
        	builder.setPositiveButton("Continue", new com.seldetra.photoeditorultimatefree.DistortPartlyMessageToggleListener(this));
        	builder.show();
        }
        
        delayTimer = new Timer();
        // java.util.Timer runs InitDistortPartlyTask on its own background thread after 1000 ms.
        delayTimer.schedule(new InitDistortPartlyTask(this),1000);
    }

    /**
     * Other classes use this to reach the default back handling, skipping the change check in
     * onBackPressed.
     */
    static void callSuperOnBackPressed(viewEditDistortPartly editor) { editor.superOnBackPressed(); }
    private void superOnBackPressed() { super.onBackPressed(); }

}
