/*
 * Applies one chosen effect to a base image and another to a fill image, then lets the user brush
 * masked circles onto the result. Selection runs in two steps: startSelection shows the effect
 * list for the base, advanceSelection captures DataAll's shared option objects and shows the list
 * again for the fill, and after the second step it starts a PartlyColorEffectTask thread under a
 * progress dialog. applySelectedEffect turns an effect name into a call on BasicEffects or
 * FilterEffects. drawAt clamps each brush point to minX..maxX and minY..maxY, paints it through
 * PixelMath.drawMaskedCircle and logs it in history. Leaving an unmodified image restores the
 * bitmap through DataAll and releases resources; a modified one asks the user first.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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

public class viewEditPartlyColor extends Activity {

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

    /**
     * Option objects for the base image effect; advanceSelection replaces them with DataAll's
     * session and settings at step 1.
     */
    BasicEffects baseFilters = new BasicEffects();
    FilterEffects baseEffects = new FilterEffects();
    /**
     * Option objects for the fill image effect, replaced the same way at step 2.
     */
    BasicEffects fillFilters = new BasicEffects();
    FilterEffects fillEffects = new FilterEffects();
    private BasicEffects selectedFilters = new BasicEffects();
    private FilterEffects selectedEffects = new FilterEffects();
    
    /**
     * drawAt replaces pixels with each drawMaskedCircle result, which reads from sourcePixels and
     * mask.
     */
    int[] pixels;
    int[] sourcePixels;
    int[] mask;
    int[] spareMask;
    Thread thread;
    int imageWidth = 100;
    int imageHeight = 100;
    
    Paint outlinePaint = new Paint();
    Paint innerPaint = new Paint();
    Paint shadowPaint = new Paint();
    /**
     * One string per brush point in the form xXyXsizeXalpha, e.g. "40X25X10X255".
     */
    ArrayList history = new ArrayList();
    boolean modified = false;
    private boolean recordHistory = true;
    private int spareIndex = -1;
    int spareWidth = 100;
    int spareHeight = 100;
    int brushWidth = 5;
    int maskSpacing = 10;
    int spareX = 10;
    private int spareAe = 3;
    private int spareAf = 3;
    int drawSize = 10;
    private int spareAg = 0;
    private int spareAh = 0;
    private String spareAi = "";
    private String spareAj = "";
    /**
     * The last brush point, relative to minX/minY, and its size; a repeat of all three is neither
     * drawn nor logged.
     */
    private int lastX = 0;
    private int lastY = 0;
    private int lastSize = 0;

	int transparency = 255;
	
	int spareE = 0;
	int spareF = 0;
	/**
	 * Bounds of the drawable area in the coordinates drawAt receives.
	 */
	int minX = 0;
	int minY = 0;
	int maxX = 0;
	int maxY = 0;
	
	String spareK = "";
	String spareL = "";
	int spareM = 0;
	int spareN = 0;
	int spareO = 0;
	int spareP = 0;
	
	/**
	 * Read from the "_startedby" extra; "bmp1" or "bmp2" picks which DataAll bitmap is restored on
	 * back, and any other value skips the restore.
	 */
	String startedBy = "bmp1";
    /* 1 = Choosing the effect for the base image
              2 = Choosing the effect for the fill image */
	int selectionStep = 1;
	/**
	 * Sized to the 16 names that showEffectList writes at indices 0 to 15.
	 */
	String[] effectNames = new String[16];
	String effectValue = "";
	String firstFilter = "";
	String secondFilter = "";
	int offsetX = 0;
	int offsetY = 0;
	int cursorX = 0;
	int cursorY = 0;
	/**
	 * Passed to drawMaskedCircle as the row width of the pixel buffers.
	 */
	int previewWidth = 100;
	int previewHeight = 100;
	int processedCount = 0;
	int stepCount = 0;
	int reportInterval = 0;
	int progress = 0;
	Bitmap firstBitmap = null;
	Bitmap secondBitmap = null;
	int[] firstPixels = null;
	int[] secondPixels = null;
	String errorMessage = "";

    private Timer hintTimer;

    @Override
    public void onBackPressed() {
    	if (!modified)
    	{
            // Release resources and close
            DataAll.getInstance().processing = true;
            // bmp1 is restored to the intent's width and height, while bmp2 keeps its own current
            // size; processing is true only during the restore.
            if (startedBy.equals("bmp1")) DataAll.getInstance().recycleAndResize(startedBy, imageWidth, imageHeight);
            else if (startedBy.equals("bmp2")) DataAll.getInstance().recycleAndResize(startedBy, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            releaseResources();
            DataAll.getInstance().processing = false;
            super.onBackPressed();
    	}
    	else
    	{
			// The dialog is not cancelable, so the user must choose Yes or No.
			AlertDialog.Builder adb = new AlertDialog.Builder(this)
				.setTitle("Choice")
				.setMessage("You changed the image, do you want to continue with the changes?")
				.setPositiveButton("Yes", new SaveYesListenerPartly(this))
				.setNegativeButton("No", new DiscardNoListenerPartly(this))
				.setCancelable(false);
				AlertDialog ad = adb.create();
				ad.show();
    	}
    }

	/**
	 * Static, so a background task can call it with its own helpers; a null effectValue throws on
	 * the first equals call.
	 */
	public static Bitmap applySelectedEffect(Bitmap bitmap, ProgressDialogHelper progressHelper, BasicEffects filters, FilterEffects effects, String effectValue) {
		// The result starts as the input bitmap, so a name that matches no branch, such as
		// "Nothing", returns the input unchanged, while names mapped to null return null.
		Bitmap temp = bitmap;
		// Apply effect; unsupported effects give null
		if (effectValue.equals("Alien")) temp = null;
		else if (effectValue.equals("Black & White")) temp = filters.applyBlackAndWhite(temp, progressHelper);
		else if (effectValue.equals("Channel mix")) temp = null;
		else if (effectValue.equals("Color filter")) temp = filters.applyColorFilter(temp, progressHelper);
		else if (effectValue.equals("Exposure")) temp = filters.applyExposure(temp, progressHelper);
		else if (effectValue.equals("Gray tint")) temp = filters.applyFilter(effectValue, temp, progressHelper);
		else if (effectValue.equals("Grayscale")) temp = filters.applyGrayscale(temp, progressHelper);
		else if (effectValue.equals("Infrared")) temp = null;
		else if (effectValue.equals("Invert")) temp = filters.applyInvert(temp, progressHelper);
		else if (effectValue.equals("Quantize")) temp = filters.applyQuantize(temp, progressHelper);
		else if (effectValue.equals("Random") | effectValue.equals("Rescale") | effectValue.equals("Retro")) temp = null;
		else if (effectValue.equals("Sepia")) temp = filters.applySepia(temp, progressHelper);
		else if (effectValue.equals("Solarize")) temp = null;
		else if (effectValue.equals("Swap")) temp = filters.applySwap(temp, progressHelper);
		else if (effectValue.equals("Threshold")) temp = null;
		else if (effectValue.equals("Transparency")) temp = filters.applyTransparency(temp, progressHelper);
		else if (effectValue.equals("Tritone")) temp = filters.applyTritone(temp, progressHelper);
		else if (effectValue.equals("Gain") | effectValue.equals("Gamma RGB") | effectValue.equals("Map") | 
				effectValue.equals("Mask") | effectValue.equals("Posterize") | effectValue.equals("Border") | 
				effectValue.equals("Bulge") | effectValue.equals("Diffuse") | effectValue.equals("Edge detect")) temp = null;
		else if (effectValue.equals("Emboss")) temp = effects.applyEmboss(temp, progressHelper);
		else if (effectValue.equals("Emboss color") | effectValue.equals("Fisheye") | effectValue.equals("Frei-Chen edge") | effectValue.equals("Gaussian blur")) temp = null;
		else if (effectValue.equals("Jitter")) temp = effects.applyJitter(temp, progressHelper);
		else if (effectValue.equals("Kaleidoscope") | effectValue.equals("Mean removal") | effectValue.equals("Mirror") | 
				effectValue.equals("Polar")) temp = null;
		else if (effectValue.equals("Pixelate")) temp = effects.applyPixelate(temp, progressHelper);
		else if (effectValue.equals("Prewitt edge") | effectValue.equals("Reflection") | 
				effectValue.equals("Ripple")) temp = null;
		else if (effectValue.equals("Sharpen")) temp = effects.applySharpen(temp, progressHelper);
		else if (effectValue.equals("Smoothen")) temp = effects.applyEffect(effectValue, temp, progressHelper);
		else if (effectValue.equals("Tile") | 
				effectValue.equals("Tilt-shift") | effectValue.equals("Time-warp")) temp = null;
		else if (effectValue.equals("Tint")) temp = effects.applyTint(temp, progressHelper);
		else if (effectValue.equals("Twirl") | effectValue.equals("Water") | 
				effectValue.equals("Wave") | effectValue.equals("Circle") | 
				effectValue.equals("Dissolve") | effectValue.equals("Sphere") | 
				effectValue.equals("Pinch") | effectValue.equals("Marble") | 
				effectValue.equals("Noise") | effectValue.equals("Offset") | 
				effectValue.equals("Swim")) temp = null;
		// Names such as "Gray tint" and "Smoothen" go to the generic applyFilter and applyEffect
		// calls, which receive the name itself.
		return temp;
	}
    
    /**
     * The names are rewritten on every call, and index 0, "Nothing", matches no branch of
     * applySelectedEffect.
     */
    private void showEffectList() {
        // Fill the list of effect names
        effectNames[0] = "Nothing";
        // Every other name in this list has its own branch in applySelectedEffect that calls a
        // real effect.
        effectNames[1] = "Black & White";
        effectNames[2] = "Color filter";
        effectNames[3] = "Exposure";
        effectNames[4] = "Gray tint";
        effectNames[5] = "Grayscale";
        effectNames[6] = "Invert";
        effectNames[7] = "Quantize";
        effectNames[8] = "Sepia";
        effectNames[9] = "Swap";
        effectNames[10] = "Transparency";
        effectNames[11] = "Tritone";
        effectNames[12] = "Emboss";
        effectNames[13] = "Sharpen";
        effectNames[14] = "Smoothen";
        effectNames[15] = "Tint";

        // Create list dialog based on above array string
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Any step other than 1 or 2 leaves the dialog without a title.
        if (selectionStep==1) {
            builder.setTitle("Set the effect for the base image");
        } else if (selectionStep==2) {
            builder.setTitle("Set the effect for the fill image");
        }

        // PartlyColorSelectListener receives the index of the tapped name in effectNames.
        builder.setItems(effectNames, new PartlyColorSelectListener(this));
        AlertDialog alert = builder.create();
        // Cancelling the list goes to PartlyColorDismissListener instead of the selection
        // listener.
        alert.setOnCancelListener(new PartlyColorDismissListener(this));
        alert.show();
    }

    /**
     * Clamps in the order left, right, top, bottom: with minY 20, maxY 300 and size 15, y 290
     * becomes 285, which is stored as 265; when the area is narrower than twice the size, the
     * second check wins, e.g. minX 0, maxX 20, size 15, x 5 becomes 15 and then 5.
     */
    public final void drawAt(int size, int xPos, int yPos, int alpha) {
        // Draw a brush point inside the image bounds and record it
    	if (xPos - size < minX) xPos = minX + size;
    	if (xPos + size > maxX) xPos = maxX - size;
    	if (yPos - size < minY) yPos = minY + size;
    	if (yPos + size > maxY) yPos = maxY - size;

        // Positions become relative to the area's top-left before drawing and logging.
        int newX = xPos-minX;
        int newY = yPos-minY;

        // When recording is off, nothing is drawn and the last-point fields are not updated.
        if (recordHistory) {

            // A point is drawn only when the position or the size changed; a new alpha at the same
            // point and size does nothing.
            if (lastX!=newX | lastY!=newY | lastSize!=size) {
            	// Draw circle
                pixels = PixelMath.drawMaskedCircle(pixels, sourcePixels, mask, previewWidth, size, newX, newY, alpha);

            	// Add command to list
            	history.add(newX+"X"+newY+"X"+size+"X"+alpha);

            }

            // The last values are updated even when nothing was drawn.
            lastX = newX;
            lastY = newY;
            lastSize = size;
        }
    }

	/**
	 * Opens the transparency dialog preset to the current value, with TransparencyListenerPartly
	 * on Set; the options menu uses it for item 1003.
	 */
	public final boolean showTransparencyDialog()
	{
		AlertDialog.Builder adb = effectDialogs.transparencyDialog(this, transparency);
		adb.setPositiveButton("Set", new TransparencyListenerPartly(this));
		adb.show();
		return true;
	}

    public final void startSelection()
    {
    	// Resetting to step 1 makes every new selection begin with the base image.
    	selectionStep = 1;
    	showEffectList();
    }

    // Moves on to the fill image effect, or starts applying the chosen effects
    public final void advanceSelection() {
        // Any step value other than 1 or 2 does nothing.
        if (selectionStep==1) {
			// Shares the same objects rather than copying, so base and fill hold whatever
			// options the session holds at each step.
			baseFilters = DataAll.getInstance().session;
			baseEffects = DataAll.getInstance().settings;
			
			// The step is switched before the list is shown, so the list title names the fill
			// image.
			selectionStep = 2;
			showEffectList();
        } else if (selectionStep==2) {
			// The fill pair is captured before the task starts, so both pairs are set when the
			// effect thread runs.
			fillFilters = DataAll.getInstance().session;
			fillEffects = DataAll.getInstance().settings;

            // Launch thread to apply effect
            try { progressHelper.hide(); } catch (Exception ignored) {}
            // Any earlier dialog is hidden before the wait dialog opens, and failures in either
            // call are ignored.
            try { progressHelper.show("Please wait..."); } catch (Exception ignored) {}
			// The effect work runs off the UI thread in PartlyColorEffectTask, which is handed
			// this activity.
			thread = new Thread(new PartlyColorEffectTask(this));
			thread.start();
        }
    }

    // Gives helper classes access to the default back handling
    static void callSuperOnBackPressed(viewEditPartlyColor partlyColor) {
        // Goes straight to Activity's back handling, skipping this class's modified check and
        // dialog.
        partlyColor.superOnBackPressed();
    }

    /**
     * super.onBackPressed can only be called from inside this class, so the static helper uses
     * this private bridge.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each release step is guarded on its own, so a null field (extraLayout is never built here)
     * does not stop the rest. The hint timer is cancelled, so its thread ends with the screen.
     */
    public final void releaseResources() {
        try {
            hintTimer.cancel();
        } catch (Exception ignored) {}
        try {
            canvas.setImageDrawable(null);
        } catch (Exception ignored) {}
        try {
            baseFilters = null;
        } catch (Exception ignored) {}
        try {
            baseEffects = null;
        } catch (Exception ignored) {}
        try {
            fillFilters = null;
        } catch (Exception ignored) {}
        try {
            fillEffects = null;
        } catch (Exception ignored) {}
        try {
            selectedFilters = null;
        } catch (Exception ignored) {}
        try {
            selectedEffects = null;
        } catch (Exception ignored) {}
        try {
            effectDialogs = null;
        } catch (Exception ignored) {}
        try {
            settings = null;
        } catch (Exception ignored) {}
        try {
            viewFactory = null;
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
        // With the references dropped, a garbage-collection request and a memory log follow.
        System.gc();
        DialogHelper.logMemoryUsage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Standard initialization
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        progressHelper = new ProgressDialogHelper(this);

        settings = new Settings(this);

        outlinePaint.setColor(-10976606);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1.0f);

        innerPaint.setColor(Color.WHITE);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(1.0f);

        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(1.0f);

        // The stroke log is reset each time the screen is created.
        history = new ArrayList();
        // getExtras() must not be null; "_startedby", "_width" and "_height" decide what
        // onBackPressed restores.
        startedBy = this.getIntent().getExtras().getString("_startedby");
        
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
        // The close button's clicks go to ColorBackListener, which is handed this activity.
        closeButton.setOnClickListener(new ColorBackListener(this));

        // Build button row
        buttonRow.addView(ViewFactory.createHiddenButton(this));
        buttonRow.addView(closeButton);
        buttonRow.addView(ViewFactory.createHiddenButton(this));

        stretchLayout.addView(buttonRow);
        rootLayout.addView(stretchLayout);

        // Create image canvas holder
        canvasHolder = ViewFactory.createWeightedVerticalLayout(this);
        // The canvas is a PartlyCanvasView handed this activity; CENTER_INSIDE fits the image
        // without cropping and never enlarges it.
        canvas = new PartlyCanvasView(this, this);

        canvas.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        canvas.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        canvasHolder.addView(canvas);

        rootLayout.addView(canvasHolder);

        setContentView(rootLayout);

        // Show welcome message (unless disabled)
        if (!settings.loadBoolean("mssg_partlycolor", false)) {
            // A "mssg_partlycolor" setting that was never stored reads as false, so the message
            // shows on first use.
            AlertDialog.Builder builder = effectDialogs.messageDialog(
                this, "Information",
                "You can change the size of the drawing arc and the movement of the drawing arc by using the menu.");
            builder.setPositiveButton("Continue", new InfoContinueListenerPartly(this));
            builder.setOnCancelListener(new InfoCancelListenerPartly(this));
            builder.show();
        } else {
            // Once the message is turned off, effect selection starts straight away at step 1.
            startSelection();
        }

        // Run the delayed task after one second
        hintTimer = new Timer();
        // PartlyColorInitTask runs once, one second later, on the Timer's background thread;
        // releaseResources cancels it if it has not run yet.
        hintTimer.schedule(new PartlyColorInitTask(this), 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Only ids 1001 and 1003 are added here, and onOptionsItemSelected matches them by number.
        menu.add(0, 1001, 0, "Change drawing size");
        menu.add(0, 1003, 0, "Change transparency");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 1001) {
            AlertDialog.Builder adb = effectDialogs.sizeDialog(this, drawSize);
            adb.setPositiveButton("Set", new DrawSizeListenerPartly(this));
            adb.show();
            return true;
        }
        if (itemId == 1002) {
            AlertDialog.Builder adb = effectDialogs.sizeDialog(this, brushWidth);
            adb.setPositiveButton("Set", new BrushWidthListenerPartly(this));
            adb.show();
            return true;
        }
        if (itemId == 1003) {
            // This reuses showTransparencyDialog, so the menu and any other caller get the same
            // dialog and listener.
            showTransparencyDialog();
            return true;
        }
        // Unknown ids return false, leaving them to the framework's default handling.
        return false;
    }
}
