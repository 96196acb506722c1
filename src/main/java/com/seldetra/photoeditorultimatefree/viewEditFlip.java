/*
 * Runs the flip screen: a FlipCanvasView given this activity fills a weighted frame, and a bottom
 * layout placed in the same frame holds Horizontal and Vertical on one row and Diagonal beside a
 * filler on the next. Each button's listener receives this activity. onCreate reads the start tag
 * and size extras, locks the orientation and schedules a FlipRefreshTask after one second. Going
 * back when all three flip flags are false resizes through DataAll and releases; if any is true, a
 * non-cancelable Yes/No dialog hands the choice to two listeners.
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

public class viewEditFlip extends Activity {
    
    ProgressDialogHelper viewHelper;
    Thread worker;
    LinearLayout rootLayout;
    ImageView imageView;
    private LinearLayout outerLayout;
    private LinearLayout topButtonRow;
    private LinearLayout bottomButtonRow;
    private FrameLayout imageFrame;
    private Timer delayTimer;

	/**
	 * A FilterEffects owned by this screen; releaseResources recycles its bitmap and drops the
	 * holder.
	 */
	FilterEffects bitmapHolder = new FilterEffects();

    private ViewFactory layoutFactory = new ViewFactory();
    

    
    String errorMessage = "";

    private String pendingName = "";
    /**
     * The image counts as unchanged only while all three flags are false; one true flag is enough
     * for onBackPressed to ask first.
     */
    boolean flipHorizontal = false;
    boolean flipVertical = false;
    boolean flipDiagonal = false;
    
    String sourceType = "bmp1";
    
    /**
     * Start at 100 and are replaced by the "_width" and "_height" extras; used as the resize
     * target on a quiet "bmp1" exit.
     */
    int width = 100;
    int height = 100;

    Paint borderPaint = new Paint();

    
    /**
     * Each step is wrapped on its own so one failure cannot block the rest; the bitmap is recycled
     * before its reference and the holder are cleared.
     */
    public final void releaseResources() {
        try { delayTimer.cancel(); } catch (Exception e) {}
        try { imageView.setImageDrawable(null); } catch (Exception e) {}
        try { bitmapHolder.bitmap.recycle(); } catch (Exception e) {}
        try { bitmapHolder.bitmap = null; } catch (Exception e) {}
        try { bitmapHolder = null; } catch (Exception e) {}
        try { layoutFactory = null; } catch (Exception e) {}
        try { topButtonRow.removeAllViews(); } catch (Exception e) {}
        try { bottomButtonRow.removeAllViews(); } catch (Exception e) {}
        try { outerLayout.removeAllViews(); } catch (Exception e) {}
        try { rootLayout.removeAllViews(); } catch (Exception e) {}
        
        System.gc();
        DialogHelper.logMemoryUsage();
    }
    
    
    
    @Override
    public void onBackPressed() {
        if (flipHorizontal==false && flipVertical==false && flipDiagonal==false) {
        	// The processing flag is true only during the resize and release, and is cleared
        	// before the activity finishes.
        	DataAll.getInstance().processing = true;
            if (sourceType.equals("bmp1"))
                DataAll.getInstance().recycleAndResize(sourceType, width, height);
            else if (sourceType.equals("bmp2")) {
                // For "bmp2" the resize keeps bitmap2's current width and height.
                DataAll.getInstance().recycleAndResize(sourceType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            releaseResources();
            DataAll.getInstance().processing = false;
            super.onBackPressed();
        } else {
            // Not cancelable, so the user must choose; both listeners receive this activity.
            new AlertDialog.Builder(this)
            .setTitle("Choice")
            .setMessage("You changed the image, do you want to continue with the changes?")
            .setPositiveButton("Yes", new com.seldetra.photoeditorultimatefree.FlipConfirmListener(this))
            .setNegativeButton("No", new com.seldetra.photoeditorultimatefree.FlipApplyListener(this))
            .setCancelable(false)
            .create().show();
        }
    }


    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView.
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
		imageView = new FlipCanvasView(this, this);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ScaleType.CENTER_INSIDE);

        // The image view goes into the frame before outerLayout, and a FrameLayout draws later
        // children on top, so the buttons sit over the image.
        imageFrame.addView(imageView);

        outerLayout = ViewFactory.createBottomLayout(this);
        topButtonRow = ViewFactory.createHorizontalLayout(this);
        bottomButtonRow = ViewFactory.createHorizontalLayout(this);

        Button horizontalButton = ViewFactory.createIdButton(this);
        horizontalButton.setText("Horizontal");
        horizontalButton.setOnClickListener(new com.seldetra.photoeditorultimatefree.FlipApplyClickListener(this));
        Button verticalButton = ViewFactory.createIdButton(this);
        verticalButton.setText("Vertical");
        verticalButton.setOnClickListener(new com.seldetra.photoeditorultimatefree.StartFlipClickListener(this));
        Button diagonalButton = ViewFactory.createIdButton(this);
        diagonalButton.setText("Diagonal");
        diagonalButton.setOnClickListener(new com.seldetra.photoeditorultimatefree.FlipClickListener(this));

        topButtonRow.addView(horizontalButton);
        topButtonRow.addView(verticalButton);

        bottomButtonRow.addView(diagonalButton);
        // The filler button takes the second slot of the lower row, next to Diagonal.
        bottomButtonRow.addView(ViewFactory.createHiddenButton(this));

        outerLayout.addView(topButtonRow);
        outerLayout.addView(bottomButtonRow);

        imageFrame.addView(outerLayout);

        rootLayout.addView(imageFrame);
        setContentView(rootLayout);
        
        delayTimer = new Timer();
        // java.util.Timer runs FlipRefreshTask on its own background thread after 1000 ms.
        delayTimer.schedule(new FlipRefreshTask(this),1000);
    }

    static void callSuperOnBackPressed(viewEditFlip flip) {
        flip.superOnBackPressed();
    }

    /**
     * super.onBackPressed is reachable only from inside the class, so the static helper goes
     * through this private method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
