package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Clone editor that copies pixels from a positioned arc into the shared bitmap while drawing is
 * toggled on.
 */
public class viewEditClone extends Activity {

    private Timer timer; // delayed task timer
    Thread worker; // background worker thread
    ProgressDialogHelper editorHelper; // progress dialog wrapper
    Settings preferences; // settings store

    String errorMessage = "";
    boolean modified = false; // whether the image has been changed
    boolean drawing = false; // is currently cloning into the picture
    int imageWidth = 100; // working width
    int imageHeight = 100; // working height
    int step = 1;
    int transparency = 255; // drawing transparency
    int radius = 5;
    int drawingSize = 10; // drawing size
    Paint borderPaint = new Paint();
    Paint highlightPaint = new Paint();
    Paint outlinePaint = new Paint();
    Paint guidePaint = new Paint();
    Paint cursorPaint = new Paint();
    Paint alertPaint = new Paint();

    /**
     * Each entry has the form "x X y X sourceX X sourceY X size X alpha", for example
     * "12X40X3X5X1X255".
     */
    ArrayList history = new ArrayList(); // recorded strokes as text
    int brushX = 0;
    int brushY = 0;
    int originX = 0;
    int originY = 0;
    /**
     * These start equal to the origin, which is 0 here.
     */
    int lastOriginX = originX;
    int lastOriginY = originY;
    /**
     * Start at 0, so a first stroke at exactly (0,0) is neither drawn nor recorded.
     */
    private int lastX = 0; // last drawn x position
    private int lastY = 0; // last drawn y position
    int cloneOffsetX = 0;
    int cloneOffsetY = 0;
    int bufferWidth = 10;
    int bufferHeight = 10;

    int[] resultPixels = null;
    int[] sourcePixels = null;
    int[] maskPixels = null;

    int imageLeft = 0;
    int imageTop = 0;
    int imageRight = 0;
    int imageBottom = 0;
    int processedCount = 0;
    int skippedCount = 0;
    int updateThreshold = 0;
    int progressPercent = 0;
    /**
     * The "_startedby" key, used by the back handling, the loader and the worker.
     */
    String bitmapKey = "bmp1"; // which bitmap buffer to target

    // Layouts
    LinearLayout rootLayout;
    private LinearLayout buttonLayout;
    private LinearLayout outerLayout;
    LinearLayout canvasFrame;
    ImageView previewView;

    Button startButton; // button toggles drawing on/off

    // Dialog & layout factories
    private ViewFactory layoutFactory = new ViewFactory();
    EffectDialogs dialogFactory = new EffectDialogs();

    // Gives helper classes access to the default back handling
    static void callSuperOnBackPressed(viewEditClone editor) {
        editor.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * While drawing is on, draws at a new position and records the stroke in the history.
     */
    public final void recordStroke(int size, int x, int y, int sourceX, int sourceY, int alpha) {
        // Does nothing while drawing is off, so the last position is not updated either.
        if (drawing) {
            // Repeated events at the same point are skipped, so each history entry marks a move to
            // a new position.
            if (lastX != x || lastY != y) {
                // draw circle
                resultPixels = PixelMath.drawMaskedCircleAlpha(resultPixels, sourcePixels, maskPixels, bufferWidth, x, y, cloneOffsetX, cloneOffsetY, size, alpha);
                history.add(x + "X" + y + "X" + sourceX + "X" + sourceY + "X" + size + "X" + alpha);
            }
            lastX = x;
            lastY = y;
        }
    }

    /**
     * Shows dialog to set transparency.
     */
    public final boolean showTransparencyDialog() {
        AlertDialog.Builder alert = dialogFactory.transparencyDialog(this, transparency);
        alert.setPositiveButton("Set", new CloneValueListener(this));
        alert.show();
        return true;
    }

    /**
     * Releases view references and reclaims memory before finishing.
     */
    public final void release() {
        // Each reference is dropped in its own try so a failure in one step cannot skip the later
        // ones.
        try {
            timer.cancel();
        } catch (Exception e) {

        }
        try {
            previewView.setImageDrawable(null);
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
            preferences = null;
        } catch (Exception e) {

        }
        try {
            editorHelper = null;
        } catch (Exception e) {

        }
        // The pixel arrays can be large; clearing them lets the collection at the end reclaim that
        // memory.
        try {
            resultPixels = null;
        } catch (Exception e) {

        }
        try {
            sourcePixels = null;
        } catch (Exception e) {

        }
        try {
            maskPixels = null;
        } catch (Exception e) {

        }
        try {
            buttonLayout.removeAllViews();
        } catch (Exception e) {

        }
        try {
            canvasFrame.removeAllViews();
        } catch (Exception e) {

        }
        try {
            outerLayout.removeAllViews();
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
        // The processing flag is raised before rebuilding so the preview does not draw during the
        // rebuild and release.
        if (modified == false) {
            DataAll.getInstance().processing = true;
            if (bitmapKey.equals("bmp1")) {
                DataAll.getInstance().recycleAndResize(bitmapKey, imageWidth, imageHeight);
            } else if (bitmapKey.equals("bmp2")) {
                // free memory
                System.gc();
                DataAll.getInstance().recycleAndResize(bitmapKey, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            release();
            DataAll.getInstance().processing = false;
            super.onBackPressed();
        } else {
            // Not cancelable, so the choice must be made through one of the two listeners.
            new AlertDialog.Builder(this)
                    .setTitle("Choice")
                    .setMessage("You changed the image, do you want to continue with the changes?")
                    .setPositiveButton("Yes", new CloneStartListener(this))
                    .setNegativeButton("No", new CloneApplyListener(this))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Initializes the screen so it can be operated, screen sizes and orientations are handled. Preferences and buttons are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        editorHelper = new ProgressDialogHelper(this);

        preferences = new Settings(this);

        borderPaint.setColor(-10976606);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);

        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(1);

        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1);

        guidePaint.setColor(-10976606);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(1);

        cursorPaint.setColor(-11647745);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(1);

        alertPaint.setColor(-54478);
        alertPaint.setStyle(Paint.Style.STROKE);
        alertPaint.setStrokeWidth(1);

        // Starts a fresh history on every creation, discarding anything from the field
        // initializer.
        history = new ArrayList();

        Bundle extras = getIntent().getExtras();
        // Requires the extras; without them getExtras returns null and this throws.
        bitmapKey = extras.getString("_startedby");
        imageWidth = extras.getInt("_width");
        imageHeight = extras.getInt("_height");

        DataAll.getInstance().processing = false;

        // Fixes the current orientation so a rotation does not recreate the activity and lose the
        // stroke history and pixel arrays.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Create root layout
        rootLayout = ViewFactory.createVerticalLayout(this);

        // Create button bar layout
        outerLayout = ViewFactory.createStretchLayout(this);
        buttonLayout = ViewFactory.createHorizontalLayout(this);

        startButton = ViewFactory.createIdButton(this);
        startButton.setText("start drawing");
        startButton.setOnClickListener(new CloneToggleListener(this));
        // empty button for layout symmetry
        buttonLayout.addView(ViewFactory.createHiddenButton(this));

        buttonLayout.addView(startButton);
        // empty button for layout symmetry
        buttonLayout.addView(ViewFactory.createHiddenButton(this));

        outerLayout.addView(buttonLayout);

        rootLayout.addView(outerLayout);

        // Create workspace layout
        canvasFrame = ViewFactory.createWeightedVerticalLayout(this);
        previewView = new CloneImageView(this, this);

        FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        previewView.setLayoutParams(previewParams);
        previewView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Add imageviewer visual components here
        canvasFrame.addView(previewView);
        rootLayout.addView(canvasFrame);

        setContentView(rootLayout);

        // Show the start information unless the setting is on; otherwise show the transparency dialog directly
        if (preferences.loadBoolean("mssg_clipart_start", false) == false) {
            AlertDialog.Builder msg_start = dialogFactory.messageDialog(this, "Information", "Start by positioning the colored clone arc. Click the button to start cloning. After that you can click the button again to stop the drawing and reposition the colored clone arc.");
            msg_start.setPositiveButton("Continue", new CloneClipartListener(this));
            msg_start.setOnCancelListener(new CloneCancelListener(this));
            msg_start.show();
        } else {
            showTransparencyDialog();
        }


        timer = new Timer();
        // Loading is delayed by one second, so the layout exists before the task runs.
        timer.schedule(new CloneLoadTask(this), 1000);


    }


    /**
     * Adds the drawing size and transparency menu entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Only ids 1001 and 1003 are added; 1002 is still handled below but cannot be chosen from
        // this menu.
        menu.add(0, 1001, 0, "Change drawing size");
        menu.add(0, 1003, 0, "Change transparency");
        return true;
    }

    /**
     * Processes the received menu actions.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The dialog opens on the current drawingSize, and the Set listener receives this
            // activity.
            case 1001:
                AlertDialog.Builder builder_size = dialogFactory.sizeDialog(this, drawingSize);
                builder_size.setPositiveButton("Set", new CloneWidthListener(this));
                builder_size.show();
                return true;
            case 1002:
                AlertDialog.Builder builder_rad = dialogFactory.sizeDialog(this, radius);
                builder_rad.setPositiveButton("Set", new CloneHeightListener(this));
                builder_rad.show();
                return true;
            case 1003:
                showTransparencyDialog();
                return true;
        }
        // False lets other handlers process ids not matched here.
        return false;
    }

}
