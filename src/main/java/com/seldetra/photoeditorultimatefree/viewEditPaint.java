/*
 * Lets the user paint round brush dabs onto the working image and keeps a text log of every dab.
 * drawAt clamps a brush point to the bounds minX..maxX and minY..maxY, paints it into the pixels
 * buffer from sourcePixels with PixelMath.drawCircle, and appends an entry to history. Menu items
 * and dialogs for size, transparency and colour hand this activity to listener classes, which can
 * reach its package-visible fields. On back, an unmodified image is restored through
 * DataAll.recycleAndResize and resources are released; a modified one first asks the user, and the
 * dialog listeners can reach the default back handling through callSuperOnBackPressed.
 */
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

public class viewEditPaint extends Activity {

	ProgressDialogHelper progressHelper;
    Settings settings;

    // UI elements
    LinearLayout rootLayout;
    private LinearLayout stretchLayout;
    private LinearLayout buttonRow;
    LinearLayout canvasHolder;
    private LinearLayout extraLayout;
    private Button closeButton;
    ImageView canvas;

    private ViewFactory viewFactory = new ViewFactory();

    EffectDialogs effectDialogs = new EffectDialogs();
    String unusedText = "";
    
    Thread thread;
    int imageWidth = 100;
    int imageHeight = 100;

    Paint outlinePaint = new Paint();
    Paint innerPaint = new Paint();
    Paint shadowPaint = new Paint();
    /**
     * Holds one string per painted dab in the form xXyXsizeXcolor, e.g. "40X25X10X-16777216" for a
     * black dab of size 10 at 40,25.
     */
    ArrayList history = new ArrayList();
    /**
     * When true, onBackPressed asks the user before leaving instead of restoring and closing at
     * once.
     */
    boolean modified = false;
    /**
     * drawAt paints and logs only while this is true; when it is false, nothing is drawn and the
     * last-position fields are not updated either.
     */
    private boolean recordHistory = true;
    int paintColor = Color.BLACK;
    int brushWidth = 5;
    int spareR = 0;
    int spareS = 0;
    /**
     * drawAt replaces this buffer with whatever PixelMath.drawCircle returns for each new dab.
     */
    int[] pixels = null;
    /**
     * Passed to drawCircle as the row width of the pixel buffers.
     */
    int bufferWidth = 100;
    int bufferHeight = 100;
    int[] sourcePixels = null;
    int drawSize = 10;
    private int brushSize = 0;
    private int offsetY = 0;
    private int offsetX = 0;

    private int brushColor = 0;
	int transparency = 255;
	/**
	 * The last dab's position, relative to minX/minY, and its size; a call that repeats all three
	 * draws and logs nothing.
	 */
	int lastOffsetY = 0;
	int lastOffsetX = 0;
	private int lastBrushSize = 0;
	
	int spareZ = 0;
	int spareA = 0;
	/**
	 * Bounds of the drawable area in the coordinates drawAt receives; each dab is pushed inside
	 * them and then stored relative to minX and minY.
	 */
	int minY = 0;
	int minX = 0;
	int maxY = 0;
	int maxX = 0;
	int spareF = 0;
	int spareG = 0;
	int spareH = 0;
	int spareI = 0;
	
	/**
	 * Read from the "_startedby" extra; "bmp1" or "bmp2" decides which DataAll bitmap is restored
	 * on back, and any other value skips the restore.
	 */
	String startedBy = "bmp1";
	int touchX = 0;
	int touchY = 0;
	int processedCount = 0;
	int skippedCount = 0;
	int updateThreshold = 0;
	int progressPercent = 0;
	String errorMessage = "";

    private Timer hintTimer;

    @Override
    public void onBackPressed() {
    	if (!modified)
    	{
            // Release resources and close
            DataAll.getInstance().processing = true;
            // bmp1 is restored to the width and height passed in the intent, while bmp2 keeps its
            // own current size; processing is true only while this runs.
            if (startedBy.equals("bmp1")) DataAll.getInstance().recycleAndResize(startedBy, imageWidth, imageHeight);
            else if (startedBy.equals("bmp2")) DataAll.getInstance().recycleAndResize(startedBy, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            releaseResources();
            DataAll.getInstance().processing = false;
            super.onBackPressed();
    	}
    	else
    	{
			// The dialog is not cancelable, so the user has to choose Yes or No before anything
			// else happens.
			AlertDialog.Builder adb = new AlertDialog.Builder(this)
				.setTitle("Choice")
				.setMessage("You changed the image, do you want to continue with the changes?")
				.setPositiveButton("Yes", new SaveYesListenerPaint(this))
				.setNegativeButton("No", new ApplyPaintDialogListener(this))
				.setCancelable(false);
				AlertDialog ad = adb.create();
				ad.show();
    	}
    }
    
    /**
     * Clamps in the order top, bottom, left, right: with minX 0, maxX 200 and size 10, x 5 becomes
     * 10 and x 195 becomes 190; when the area is narrower than twice the size, the right-edge
     * check runs last and wins.
     */
    public final void drawAt(int brushSize, int offsetY, int offsetX, int brushColor)
    {
        // Keep the brush inside the image bounds
    	if (offsetY - brushSize < minY) offsetY = minY + brushSize;
    	if (offsetY + brushSize > maxY) offsetY = maxY - brushSize;
    	if (offsetX - brushSize < minX) offsetX = minX + brushSize;
    	if (offsetX + brushSize > maxX) offsetX = maxX - brushSize;
    	
		this.brushSize = brushSize;
		// Stored positions are relative to the area's top-left, so buffer indexing starts at 0,0.
		this.offsetY = offsetY-minY;
		this.offsetX = offsetX-minX;
		this.brushColor = brushColor;
		
        if (recordHistory) {

            // A dab is drawn and logged only when the position or the size changed; a new colour
            // at the same spot and size does nothing.
            if (lastOffsetY!=this.offsetY | lastOffsetX!=this.offsetX | lastBrushSize!=this.brushSize) {
            	// Draw circle
            	pixels = PixelMath.drawCircle(pixels, sourcePixels, brushColor, this.bufferWidth, brushSize, this.offsetX, this.offsetY);
            	
            	// Add command to list
            	history.add(this.offsetX+"X"+this.offsetY+"X"+this.brushSize+"X"+brushColor);
            }
            
            // The last values are updated even when no dab was drawn, so the next call compares
            // against this one.
            lastOffsetY = this.offsetY;
            lastOffsetX = this.offsetX;
            lastBrushSize = this.brushSize;

        }
    }

	/**
	 * Opens the transparency dialog preset to the current value, with TransparencyListenerPaint on
	 * Set; it returns true so the menu can treat the action as handled.
	 */
	public final boolean showTransparencyDialog()
	{
		AlertDialog.Builder adb = effectDialogs.transparencyDialog(this, transparency);
		adb.setPositiveButton("Set", new TransparencyListenerPaint(this));
		adb.show();
		return true;
	}

    /**
     * Each step is guarded on its own, so a null field does not stop the rest; cancelling the
     * timer drops a PaintLoadTask that has not run yet.
     */
    public final void releaseResources() {
        try {
            hintTimer.cancel();
        } catch (Exception ignored) {}
        try {
            canvas.setImageDrawable(null);
        } catch (Exception ignored) {}
        try {
            viewFactory = null;
        } catch (Exception ignored) {}
        try {
            effectDialogs = null;
        } catch (Exception ignored) {}
        try {
            settings = null;
        } catch (Exception ignored) {}
        try {
            progressHelper = null;
        } catch (Exception ignored) {}
        try {
            buttonRow.removeAllViews();
        } catch (Exception ignored) {}
        try {
            extraLayout.removeAllViews();
        } catch (Exception ignored) {}
        try {
            canvasHolder.removeAllViews();
        } catch (Exception ignored) {}
        try {
            stretchLayout.removeAllViews();
        } catch (Exception ignored) {}
        try {
            rootLayout.removeAllViews();
        } catch (Exception ignored) {}
        pixels = null;
        System.gc();
        DialogHelper.logMemoryUsage();
    }

    // Gives helper classes access to the default back handling
    static void callSuperOnBackPressed(viewEditPaint paint) {
        // Goes straight to Activity's back handling and skips this class's modified check and
        // confirmation dialog.
        paint.superOnBackPressed();
    }

    /**
     * super.onBackPressed can only be called from inside this class, so the static helper goes
     * through this private bridge.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * The picker starts at the current paintColor, and ColorPickedListenerPaint receives the
     * colour the user picks.
     */
    public final boolean showColorPicker() {
        // Create color picker dialog
        ColorPickerDialog cpd = new ColorPickerDialog(this, new ColorPickedListenerPaint(this), paintColor);
        cpd.show();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Standard initialization
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        progressHelper = new ProgressDialogHelper(this);

        // Set up outline paint styling
        outlinePaint.setColor(-10976606);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1.0f);

        innerPaint.setColor(Color.WHITE);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(1.0f);

        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(1.0f);

        // Initialize data
        history = new ArrayList();
        // getExtras() must not be null; the "_startedby", "_width" and "_height" entries decide
        // what onBackPressed restores.
        startedBy = this.getIntent().getExtras().getString("_startedby");
        settings = new Settings(this);
        imageWidth = this.getIntent().getExtras().getInt("_width");
        imageHeight = this.getIntent().getExtras().getInt("_height");

        // The shared processing flag is cleared on entry, and onBackPressed sets it only while it
        // restores the bitmap.
        DataAll.getInstance().processing = false;

        // Lock the orientation to the current one
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            // Only landscape and portrait are pinned; any other reported orientation leaves the
            // request unchanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Create all UI elements
        rootLayout = ViewFactory.createVerticalLayout(this);
        stretchLayout = ViewFactory.createStretchLayout(this);
        buttonRow = ViewFactory.createHorizontalLayout(this);

        // Create close button
        closeButton = ViewFactory.createIdButton(this);
        closeButton.setText("close");
        // The close button's clicks go to CancelPaintClickListener, which is handed this activity.
        closeButton.setOnClickListener(new CancelPaintClickListener(this));

        // Build button row
        buttonRow.addView(ViewFactory.createHiddenButton(this));
        buttonRow.addView(closeButton);
        buttonRow.addView(ViewFactory.createHiddenButton(this));

        stretchLayout.addView(buttonRow);
        rootLayout.addView(stretchLayout);

        // Create image canvas holder
        canvasHolder = ViewFactory.createWeightedVerticalLayout(this);
        canvas = new PaintCanvasView(this, this);

        // CENTER_INSIDE scales the image down to fit the view without cropping and never scales it
        // up.
        canvas.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        canvas.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        canvasHolder.addView(canvas);

        rootLayout.addView(canvasHolder);

        setContentView(rootLayout);

        // Show welcome message (unless disabled)
        if (!settings.loadBoolean("mssg_paint", false)) {
            // A "mssg_paint" setting that was never stored reads as false, so the information
            // message shows on first use; once the setting is true, the transparency dialog opens
            // straight away instead.
            AlertDialog.Builder builder = effectDialogs.messageDialog(
                this, "Information",
                "You can change the size of the drawing arc, the color of the paint, the movement of the drawing arc and the transparency by using the menu.");
            builder.setPositiveButton("Continue", new InfoContinueListenerPaint(this));
            builder.setOnCancelListener(new InfoCancelListenerPaint(this));
            builder.show();
        } else {
            showTransparencyDialog();
        }

        // Run the delayed task after one second
        hintTimer = new Timer();
        // PaintLoadTask runs once, on the Timer's own background thread, one second after
        // creation; releaseResources cancels it if it has not run yet.
        hintTimer.schedule(new PaintLoadTask(this), 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Items are added with ids 1001, 1003 and 1004, which onOptionsItemSelected matches by
        // number.
        menu.add(0, 1001, 0, "Change drawing size");
        menu.add(0, 1003, 0, "Change transparency");
        menu.add(0, 1004, 0, "Change color");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        // Each dialog is preset with the current value, and its Set listener is handed this
        // activity.
        if (menuItemId == 1001) {
            AlertDialog.Builder adb = effectDialogs.sizeDialog(this, drawSize);
            adb.setPositiveButton("Set", new DrawSizeListenerPaint(this));
            adb.show();
            return true;
        }
        if (menuItemId == 1002) {
            AlertDialog.Builder adb = effectDialogs.sizeDialog(this, brushWidth);
            adb.setPositiveButton("Set", new BrushWidthListenerPaint(this));
            adb.show();
            return true;
        }
        if (menuItemId == 1003) {
            AlertDialog.Builder adb = effectDialogs.transparencyDialog(this, transparency);
            adb.setPositiveButton("Set", new TransparencyMenuListenerPaint(this));
            adb.show();
            return true;
        }
        if (menuItemId == 1004) {
            showColorPicker();
            return true;
        }
        // Unknown ids return false, so the framework's default handling applies.
        return false;
    }

}
