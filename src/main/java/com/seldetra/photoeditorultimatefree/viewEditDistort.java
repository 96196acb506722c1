/*
 * Runs the whole-image distortion screen: a weighted frame whose only child is a
 * DistortPreviewImageView given this activity. onCreate reads the start tag and size extras, locks
 * the orientation, and then shows either an information dialog (while "mssg_distort" is false) or
 * a list of FilterEffects.getEffectNames(), and schedules a RefreshDistortTask one second later.
 * selectEffect stores the chosen name and opens a parameter dialog for five effect names, or falls
 * back to showPreviewDialog; startProcessing shows a progress dialog and starts
 * DistortProcessRunnable on a new thread. Leaving always asks first, and releaseResources recycles
 * the bitmap of the shared DataAll settings object and puts a fresh FilterEffects in its place.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import java.util.Timer;

public class viewEditDistort extends Activity {
    
    /**
     * Progress dialog helper; startProcessing hides and re-shows it around launching the worker.
     */
    ProgressDialogHelper viewHelper;
    /**
     * Set by each startProcessing call; an earlier thread is neither joined nor stopped when its
     * reference is overwritten.
     */
    Thread worker;
    
    LinearLayout rootLayout;
    ImageView imageView;
    private FrameLayout imageFrame;
    private Timer delayTimer;

    EffectDialogs dialogHelper = new EffectDialogs();

    private ViewFactory layoutFactory = new ViewFactory();

    
    Settings prefs;
    
    /**
     * errorMessage starts empty; effectName holds the name last passed to selectEffect.
     */
    String errorMessage = "";
    String effectName = "";
    boolean previewFirst = true;
    String sourceType = "bmp1";
    
    /**
     * Start at 100 and are replaced by the "_width" and "_height" extras in onCreate.
     */
    int width = 100;
    int height = 100;

    Paint borderPaint = new Paint();
    
    
    /**
     * Each step is wrapped separately so one failure cannot skip the rest; the shared bitmap is
     * recycled before its reference and the settings object are set to null.
     */
    public final void releaseResources() {
        try { delayTimer.cancel(); } catch (Exception e) {}
        try { imageView.setImageDrawable(null); } catch (Exception e) {}
        try { DataAll.getInstance().settings.bitmap.recycle(); } catch (Exception e) {}
        try { DataAll.getInstance().settings.bitmap = null; } catch (Exception e) {}
        try { DataAll.getInstance().settings = null; } catch (Exception e) {}
        try { dialogHelper = null; } catch (Exception e) {}
        try { layoutFactory = null; } catch (Exception e) {}
        try { prefs = null; } catch (Exception e) {}
        try { viewHelper = null; } catch (Exception e) {}
        try {DataAll.getInstance().deleteTempFile();} catch (Exception e) {}
        // Puts a new FilterEffects in DataAll.settings after the old one is dropped, so the next
        // user of the shared object does not find null.
        try {DataAll.getInstance().settings = new FilterEffects();} catch (Exception e) {}
		try { imageFrame.removeAllViews(); } catch (Exception e) {}
        try { rootLayout.removeAllViews(); } catch (Exception e) {}
        
        System.gc();
        DialogHelper.logMemoryUsage();
    }
    
    
    /**
     * No unchanged shortcut here: every back press opens the non-cancelable Yes/No dialog, and
     * each listener receives this activity.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
        .setTitle("Choice")
        .setMessage("You changed the image, do you want to continue with the changes?")
        .setPositiveButton("Yes", new com.seldetra.photoeditorultimatefree.DistortThreadStarter(this))
        .setNegativeButton("No", new com.seldetra.photoeditorultimatefree.DistortApplyListener(this))
        .setCancelable(false)
        .create().show();
    }


	/**
	 * Non-cancelable choice between applying to the preview first (Yes) or to the big bitmap at
	 * once (No); both listeners receive this activity.
	 */
	public final void showPreviewDialog()
	{
		new AlertDialog.Builder(this)
        .setTitle("Choice")
        .setMessage("Do you want to apply the effect first to the preview? If not it will be applied to the big bitmap immediately so you know how the effect will look like.")
        .setPositiveButton("Yes", new com.seldetra.photoeditorultimatefree.ContrastEnableListener(this))
        .setNegativeButton("No", new com.seldetra.photoeditorultimatefree.ContrastDisableListener(this))
        .setCancelable(false)
        .create().show();
	}
    
    /**
     * Stores the name before branching, so the listeners and showPreviewDialog can read the chosen
     * effect from effectName.
     */
    public final void selectEffect(String what){
        this.effectName = what;
        
        // The name is compared with ==, which tests the reference, so it only matches when it is
        // the same String object as the literal, for example an interned constant.
        if (this.effectName == "Border"){
            AlertDialog.Builder builder = dialogHelper.borderDialog(this);
            // Each of the five branches builds its dialog from dialogHelper and gives it its own
            // Continue, Cancel and on-cancel listeners, each constructed with this activity.
            builder.setPositiveButton("Continue", new com.seldetra.photoeditorultimatefree.DistortQuantityClickListener(this));
            builder.setNegativeButton("Cancel", new com.seldetra.photoeditorultimatefree.DistortDoneListener(this));
            builder.setOnCancelListener(new com.seldetra.photoeditorultimatefree.DistortCancelListener3(this));
            builder.show();
        } else if (this.effectName == "Jitter"){
            AlertDialog.Builder builder = dialogHelper.jitterDialog(this);
            builder.setPositiveButton("Continue", new com.seldetra.photoeditorultimatefree.DistortValueClickListener(this));
            builder.setNegativeButton("Cancel", new com.seldetra.photoeditorultimatefree.FinishOnClickListener(this));
            builder.setOnCancelListener(new com.seldetra.photoeditorultimatefree.FinishOnCancelListener2(this));
            builder.show();
        } else if (this.effectName == "Mirror"){
            AlertDialog.Builder builder = dialogHelper.mirrorDialog(this);
            builder.setPositiveButton("Continue", new com.seldetra.photoeditorultimatefree.DistortCopyPreviewListener(this));
            builder.setNegativeButton("Cancel", new com.seldetra.photoeditorultimatefree.DistortExitListener(this));
            builder.setOnCancelListener(new com.seldetra.photoeditorultimatefree.DistortCancelCloseListener(this));
            builder.show();
        } else if (this.effectName == "Pixelate"){
             AlertDialog.Builder builder = dialogHelper.pixelateDialog(this);
             builder.setPositiveButton("Continue", new com.seldetra.photoeditorultimatefree.DistortApplyParamsListener(this));
             builder.setNegativeButton("Cancel", new com.seldetra.photoeditorultimatefree.DistortDismissListener(this));
             builder.setOnCancelListener(new com.seldetra.photoeditorultimatefree.DistortCancelListener(this));
             builder.show();
        } else if (this.effectName == "Tint"){
            AlertDialog.Builder builder = dialogHelper.tintDialog(this);
            builder.setPositiveButton("Continue", new com.seldetra.photoeditorultimatefree.DistortSetValueListener(this));
            builder.setNegativeButton("Cancel", new com.seldetra.photoeditorultimatefree.DistortOkCloseListener(this));
            builder.setOnCancelListener(new com.seldetra.photoeditorultimatefree.ContrastCancelListener(this));
            builder.show();
        } else {
        	// Any name that matches none of the five literals gets no parameter dialog and goes
        	// straight to the preview question.
        	showPreviewDialog();
        }
    }

    public final void startProcessing(){
        // hide and show each have their own try, so a failure in either still lets the worker
        // thread start.
        try {viewHelper.hide();} catch (Exception e) {};
        try {viewHelper.show("Please wait...");} catch (Exception e) {};
        // A new Thread is created every call; DistortProcessRunnable receives this activity.
        worker = new Thread(new com.seldetra.photoeditorultimatefree.DistortProcessRunnable(this));
        worker.start();
    }
    
    
    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        viewHelper = new ProgressDialogHelper(this);
        
        // Assumes the intent carries an extras bundle with "_startedby", "_width" and "_height".
        sourceType = getIntent().getExtras().getString("_startedby");
        
        prefs = new Settings(this);
        
        borderPaint.setColor(-10976606);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.0f);
        
        width = getIntent().getExtras().getInt("_width");
        height = getIntent().getExtras().getInt("_height");
        
        DataAll.getInstance().processing = false;
        
        // Locks the current landscape or portrait orientation; any other value leaves it unlocked.
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // View tree: rootLayout holds imageFrame, which holds only the preview view; this screen
        // has no buttons.
        rootLayout = ViewFactory.createVerticalLayout(this);
        imageFrame = ViewFactory.createWeightedFrameLayout(this);
		imageView = new DistortPreviewImageView(this, this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(layoutParams);

        imageView.setScaleType(ScaleType.CENTER_INSIDE);

		imageFrame.addView(imageView);

        rootLayout.addView(imageFrame);
        setContentView(rootLayout);
        
        // While "mssg_distort" is false (also when absent) only the information dialog is shown
        // here, and the effect list is not; its Continue and cancel listeners receive this
        // activity.
        if (!prefs.loadBoolean("mssg_distort", false)) {
        	AlertDialog.Builder builder = dialogHelper.messageDialog(this, "Information", "When you apply the effect to the preview you might see something different then when you apply it to the big image. The processing might take some time since it involves complex mathemathics.");
        	builder.setPositiveButton("Continue", new com.seldetra.photoeditorultimatefree.DistortSaveClickListener(this));
        	builder.setOnCancelListener(new com.seldetra.photoeditorultimatefree.DistortOptionsDismissListener(this));
        	builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("What to do?");
            // Item clicks go to DistortOptionClickListener along with this activity; the items are
            // whatever FilterEffects.getEffectNames() returns.
            builder.setItems(FilterEffects.getEffectNames(), new com.seldetra.photoeditorultimatefree.DistortOptionClickListener(this));
            
            AlertDialog alert = builder.create();
            // The cancel listener is set on the created AlertDialog rather than on the builder,
            // just before it is shown.
            alert.setOnCancelListener(new com.seldetra.photoeditorultimatefree.DistortCancelListener2(this));
            alert.show();
        }
        delayTimer = new Timer();
        // java.util.Timer runs RefreshDistortTask on its own background thread after 1000 ms.
        delayTimer.schedule(new RefreshDistortTask(this),1000);
    }

    /**
     * Lets other classes run the default back handling, which finishes the activity, without the
     * dialog in the overridden onBackPressed.
     */
    static void callSuperOnBackPressed(viewEditDistort editor) { editor.superOnBackPressed(); }
    private void superOnBackPressed() { super.onBackPressed(); }

}
