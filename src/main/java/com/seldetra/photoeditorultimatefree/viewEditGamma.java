/*
 * Runs the gamma screen: a GammaPreviewView given this activity fills a weighted frame, with a
 * bottom layout placed over it holding Decrease and Increase buttons whose listeners receive this
 * activity. onCreate reads the start tag and size extras, locks the orientation and schedules a
 * RedrawTask after one second. gammaValue starts at 1.0, and onBackPressed takes that exact value
 * to mean the image is unchanged. On a quiet exit it resizes through DataAll and releases; any
 * other value opens a non-cancelable Yes/No dialog.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

public class viewEditGamma extends Activity {
    
    ProgressDialogHelper viewHelper;
    Thread worker;
    LinearLayout rootLayout;
    ImageView imageView;

	private LinearLayout buttonContainer;
	private LinearLayout buttonRow;
	private LinearLayout extraRow;
    private FrameLayout imageFrame;
    private Timer delayTimer;

	/**
	 * A BasicEffects owned by this screen; releaseResources recycles its image and drops the
	 * holder.
	 */
	BasicEffects bitmapHolder = new BasicEffects();

    private ViewFactory layoutFactory = new ViewFactory();
    

    
    String errorMessage = "";

    /**
     * Compared exactly with 1.0 in onBackPressed: 1.0 leaves quietly, while 1.1 or 0.9 opens the
     * dialog.
     */
    double gammaValue = 1.0;
    

    String sourceType = "bmp1";

    
    /**
     * Start at 100 and are replaced by the "_width" and "_height" extras; used as the resize
     * target on a quiet "bmp1" exit.
     */
    int width = 100;
    int height = 100;

    Paint borderPaint = new Paint();
    

    
    /**
     * Each step has its own try, so a null field or failed call does not stop the rest; the image
     * is recycled before its references are cleared.
     */
    public final void releaseResources() {
        try { delayTimer.cancel(); } catch (Exception e) {}
        try { imageView.setImageDrawable(null); } catch (Exception e) {}
        try { bitmapHolder.image.recycle(); } catch (Exception e) {}
        try { bitmapHolder.image = null; } catch (Exception e) {}
        try { bitmapHolder = null; } catch (Exception e) {}
        try { layoutFactory = null; } catch (Exception e) {}
        try { viewHelper = null; } catch (Exception e) {}
        try { buttonRow.removeAllViews(); } catch (Exception e) {}
        try { extraRow.removeAllViews(); } catch (Exception e) {}
        try { buttonContainer.removeAllViews(); } catch (Exception e) {}
        try { rootLayout.removeAllViews(); } catch (Exception e) {}
        
        System.gc();
        DialogHelper.logMemoryUsage();
    }
    
    
    
    @Override
    public void onBackPressed() {
        if (gammaValue==1.0) {
        	// The processing flag covers only the resize and release and is cleared before the
        	// activity finishes.
        	DataAll.getInstance().processing = true;
            if (sourceType.equals("bmp1"))
                DataAll.getInstance().recycleAndResize(sourceType, width, height);
            else if (sourceType.equals("bmp2")) {
                // For "bmp2" the resize target is bitmap2's own current size.
                DataAll.getInstance().recycleAndResize(sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            releaseResources();
            DataAll.getInstance().processing = false;
            super.onBackPressed();
        } else {
            // Not cancelable, so Yes or No must be chosen; both listeners receive this activity.
            new AlertDialog.Builder(this)
            .setTitle("Choice")
            .setMessage("You changed the image, do you want to continue with the changes?")
            .setPositiveButton("Yes", new com.seldetra.photoeditorultimatefree.StartGammaTaskListener(this))
            .setNegativeButton("No", new com.seldetra.photoeditorultimatefree.GammaConfirmListener(this))
            .setCancelable(false)
            .create().show();
        }
    }


    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        viewHelper = new ProgressDialogHelper(this);
        
        // Assumes the intent carries extras with "_startedby", "_width" and "_height".
        sourceType = getIntent().getExtras().getString("_startedby");

        borderPaint.setColor(-10976606);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.0f);
        
        width = getIntent().getExtras().getInt("_width");
        height = getIntent().getExtras().getInt("_height");
        
        DataAll.getInstance().processing = false;
        
        // Keeps the current landscape or portrait orientation; any other value leaves it unlocked.
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        rootLayout = ViewFactory.createVerticalLayout(this);
        imageFrame = ViewFactory.createWeightedFrameLayout(this);
		buttonContainer = ViewFactory.createBottomLayout(this);
		buttonRow = ViewFactory.createHorizontalLayout(this);

		imageView = new GammaPreviewView(this, this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ScaleType.CENTER_INSIDE);
        // The image view is added to the frame before buttonContainer, so the buttons are drawn
        // over the image.
        imageFrame.addView(imageView);

		Button decreaseButton = ViewFactory.createIdButton(this);
		decreaseButton.setText("Decrease");
		decreaseButton.setOnClickListener(new com.seldetra.photoeditorultimatefree.GammaApplyClickListener2(this));

		Button increaseButton = ViewFactory.createIdButton(this);
		increaseButton.setText("Increase");
		increaseButton.setOnClickListener(new com.seldetra.photoeditorultimatefree.GammaApplyClickListener(this));

		buttonRow.addView(decreaseButton);
		buttonRow.addView(increaseButton);

		buttonContainer.addView(buttonRow);
		
		
		imageFrame.addView(buttonContainer);
        rootLayout.addView(imageFrame);
        setContentView(rootLayout);
        
        delayTimer = new Timer();
        // java.util.Timer runs RedrawTask on its own background thread after 1000 ms.
        delayTimer.schedule(new RedrawTask(this),1000);
    }

    // Gives helper classes access to the default back handling
    static void callSuperOnBackPressed(viewEditGamma editor) {
        editor.superOnBackPressed();
    }

    /**
     * super.onBackPressed is callable only from inside this class, so the static helper reaches it
     * through this method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
