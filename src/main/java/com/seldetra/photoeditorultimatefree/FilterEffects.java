/*
 * Applies pixel-level image effects to Android bitmaps, each driven by settings held in this
 * object's fields. The pixel-loop effects copy the input into two int arrays: they read samples
 * from one and write results into the other, then build a new ARGB_8888 bitmap from the written
 * array. Flip and rotate use an android.graphics.Matrix instead, and border and mirror compose
 * bitmaps through DialogHelper.applyScaleOverlay. Every apply method first stores its arguments in
 * the shared bitmap and progressListener fields, and the pixel-loop methods reset the shared
 * progress counters, so one instance must not run two effects at the same time. applyEffect
 * dispatches by name to a subset of the apply methods.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.Arrays;
import java.util.Random;

/**
 * Settings are plain mutable fields, some public and some set through setters, and each apply
 * method reads them into locals when it starts. A change made while an effect is running therefore
 * does not affect that run.
 */
public final class FilterEffects {

    /**
     * A new array is built on each call, so a caller that reorders or edits the returned array
     * does not change what later calls return.
     */
    public static String[] getEffectNames() {
		return new String[] { "Border", "Bulge", "Emboss", "Jitter", "Marble", "Mirror", "Pixelate", "Reflection", "Sharpen", "Smoothen", "Sphere", "Tint", "Twirl"};
	}
    
    /**
     * The image being worked on. Each apply method overwrites it with its own input, and
     * applyEffect also stores the final result here, so after applyEffect returns it refers to the
     * same bitmap that was returned.
     */
    Bitmap bitmap;
	private BasicEffects settings = new BasicEffects();
    
	/**
	 * Receives the status text. Every call on it is wrapped in its own try block, so a null
	 * listener or a listener that throws only loses that message and never stops the pixel work.
	 */
	private ProgressDialogHelper progressListener;
	private String label = "";
	/**
	 * pixelsProcessed, errorCount, progressThreshold and progressPercent are shared by all the
	 * pixel loops and reset at the start of each. errorCount counts exceptions thrown while
	 * reading or writing a pixel. progressThreshold is the processed count that must be passed
	 * before the next 5% step is reported.
	 */
	private int pixelsProcessed = 0;
    private int errorCount = 0;
	private int progressThreshold = 0;
	private int progressPercent = 0;
	
	// Border settings
	private int borderColor = 0xFFFFFF;
	/**
	 * The colour is written as 0xRRGGBB, and applyBorder ORs in an opaque alpha byte. The width is
	 * in pixels and is added on every side, so the canvas grows by twice this value in each
	 * dimension.
	 */
	private int borderWidth = 5;
    
	// Bulge settings
	public double bulgeAmount = 0.5;
	/**
	 * The centre and radius are pixel coordinates in the input image. The amount scales how far
	 * samples are pulled toward the centre inside the radius.
	 */
	public int bulgeCenterX = 100;
	public int bulgeCenterY = 100;
	public int bulgeRadius = 100;
	
	// Flip settings
	public int flipMode = 3;
	
	// Jitter settings
	public int jitterRadius = 5;
	
	// Jitter area settings
	public int jitterAmount = 5;
	/**
	 * The area is given by its centre and full size. applyJitterArea halves the width and height
	 * with integer division to find the corner, so an odd size places one more pixel on the far
	 * side.
	 */
	public int jitterAreaCenterX = 100;
	public int jitterAreaCenterY = 100;
	public int jitterAreaWidth = 100;
	public int jitterAreaHeight = 100;
	
	// Marble settings
	private float marbleXFrequency = 4.0f;
	/**
	 * The x frequency divides both noise coordinates, so a larger value gives broader swirls. The
	 * y frequency is the length in pixels of each displacement. The scale multiplies the angle
	 * range that the lookup tables cover.
	 */
	private float marbleYFrequency = 4.0f;
	private float marbleTurbulence = 1f;
	private float marbleScale = 1f;
	
	// Mirror settings
	public String mirrorSide = "bottom";
	
	// Pixelate settings
	private int pixelateSize = 5;
	/**
	 * The size is the modulus in x % px inside applyPixelate. Zero would throw ArithmeticException
	 * outside any try block, so it must be positive.
	 */
	private boolean pixelateAvoidEdges = false;
	
	// Pixelate area settings
	public int pixelateBlockSize = 15;
	public boolean pixelateAvoidEdgesArea = false;
	/**
	 * The block grid is anchored at the image origin, not at this area. The area only chooses
	 * which pixels are rewritten.
	 */
	public int pixelateAreaCenterX = 100;
	public int pixelateAreaCenterY = 100;
	public int pixelateAreaWidth = 100;
	public int pixelateAreaHeight = 100;
	
	// Reflection settings
	private int reflectionHeight = 200;
	/**
	 * The height is the number of mirrored rows added below the image, after gap rows of plain
	 * colour. The colour is 0xRRGGBB, made opaque before use, and it fills the gap and is blended
	 * into the reflected rows.
	 */
	private int reflectionColor = 0;
	private int reflectionGap = 20;
	
	// Rotation settings
	public int rotationDegrees = 45;
	
	private float radius = 3;
	
    // Timewarp settings
    public int timewarpStrength = 15;
    /**
     * The width and height are the full axes of an ellipse around the centre. The strength is
     * narrowed to a byte in applyTimewarp, so only values from -128 to 127 pass through unchanged.
     */
    public int timewarpCenterX = 10;
    public int timewarpCenterY = 10;
    public int timewarpWidth = 10;
    public int timewarpHeight = 10;
    
	// Tint settings
	public float tintStrength = 1;
    
	// Twirl settings
	public double twirlAngle = 3;
	/**
	 * The angle is in radians and is added to Math.atan2 output. It applies in full at the centre
	 * and falls to zero at the radius.
	 */
	public int twirlCenterX = 3;
	public int twirlCenterY = 3;
	public int twirlRadius = 3;
	
	// Wave settings
	public int waveLength = 20;
	/**
	 * The wave length is in pixels per cycle and the phase is in radians. A radius of zero makes
	 * applyWave use the smaller of the two centre coordinates instead.
	 */
	public double waveAmplitude = 1;
	public double wavePhase = 0;
	public int waveRadius = 100;
	public int waveCenterX = 100;
	public int waveCenterY = 100;
    
    /**
     * The listener and input are stored in fields before dispatch, because each apply method reads
     * them back through this.bitmap and progressListener. The dispatch uses String.equals, so a
     * null name throws a NullPointerException before any branch runs.
     */
    public final Bitmap applyEffect(String name, Bitmap inputImage, ProgressDialogHelper progListener) {
		progressListener = progListener;
        bitmap = inputImage;
        
        // Only these effects are handled here; any other name leaves the image unchanged.
        if (name.equals("Border"))
            bitmap = applyBorder(bitmap, progressListener);
		else if (name.equals("Emboss"))
			bitmap = applyEmboss(bitmap, progressListener);
		else if (name.equals("Jitter"))
			bitmap = applyJitter(bitmap, progressListener);
		else if (name.equals("Marble"))
			bitmap = applyMarble(bitmap, progressListener);
		else if (name.equals("Mirror"))
			bitmap = applyMirror(bitmap, progressListener);
		else if (name.equals("Pixelate"))
			bitmap = applyPixelate(bitmap, progressListener);
		else if (name.equals("Reflection"))
			bitmap = applyReflection(bitmap, progressListener);
		else if (name.equals("Sharpen"))
			bitmap = applySharpen(bitmap, progressListener);
		else if (name.equals("Smoothen"))
			bitmap = applySmoothen(bitmap, progressListener);
		else if (name.equals("Tint"))
			bitmap = applyTint(bitmap, progressListener);
        
        // When no branch matched, this is the very input object rather than a copy, so callers
        // should not recycle the input while still holding the result.
        return bitmap;
    }
	
    
    /*
     * APPLY BORDER
     */
    public final void setBorder(int color, int width) {
        // These values take effect only at the next applyBorder call; nothing here checks their
        // range.
        this.borderColor = color;
        this.borderWidth = width;
    }
    /**
     * Builds a solid canvas of the border colour, larger than the input by the border width on
     * each side, and hands both bitmaps to DialogHelper.applyScaleOverlay, whose result is
     * returned. It does not touch the shared progress counters.
     */
    public final Bitmap applyBorder(Bitmap inputImage, ProgressDialogHelper progListener) {
    	int borderColor = this.borderColor;
        int borderWidth = this.borderWidth;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying border..."); } catch (Exception e) { };
        
    	// ORing with 0xff000000 forces the alpha byte to fully opaque while keeping the RGB bits,
    	// so a colour given as 0xFFFFFF becomes 0xFFFFFFFF.
    	int opaqueBorderColor = 0xff000000 | borderColor;
    	
    	// For a 100×80 input with a border width of 5, the canvas is 110×90. This first bitmap is
    	// only used for its dimensions.
    	Bitmap tmpBitmapBorder = Bitmap.createBitmap(bitmap.getWidth() + (2*borderWidth), bitmap.getHeight() + (2*borderWidth), Bitmap.Config.ARGB_8888);
        int[] inPixels = new int[tmpBitmapBorder.getWidth() * tmpBitmapBorder.getHeight()];
	    Arrays.fill(inPixels, opaqueBorderColor);
	    // The blank canvas is replaced by a bitmap built from the colour-filled array, so every
	    // pixel starts as the opaque border colour.
	    tmpBitmapBorder = Bitmap.createBitmap(inPixels, 0, tmpBitmapBorder.getWidth(), tmpBitmapBorder.getWidth(), tmpBitmapBorder.getHeight(), Bitmap.Config.ARGB_8888);
    	
    	// The argument list pairs the input's full extent with an offset of (borderWidth,
    	// borderWidth) and the same width and height on the colour canvas. This leaves a band of
    	// border colour borderWidth pixels wide around the image.
    	return DialogHelper.applyScaleOverlay(progressListener, this.bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), tmpBitmapBorder, borderWidth, borderWidth, bitmap.getWidth(), bitmap.getHeight());
    }
    
    
    
    /*
     * APPLY BULGE
     */
    public final Bitmap applyBulge(Bitmap inputImage, ProgressDialogHelper progListener) {
    	double amount = this.bulgeAmount;
    	int cx = this.bulgeCenterX;
    	int cy = this.bulgeCenterY;
    	int br = this.bulgeRadius;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying bulge..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	// Samples are read only from IImagePix, the untouched copy, so pixels already rewritten in
    	// this pass never feed later samples. BImagePix also starts as a full copy, so any pixel
    	// that is skipped keeps its input colour.
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        // Progress is reported in twentieths. For a 100×100 image the step is 500, so 5% is shown
        // after pixel 501, 10% after pixel 1001, and 95% after pixel 9501.
        this.progressThreshold = BImagePix.length / 20;
        
    	for (int y = 0; y < this.bitmap.getHeight(); y++) {
    		for (int x = 0; x < this.bitmap.getWidth(); x++) {
    			this.pixelsProcessed++;
    			
    			int dx = x - cx;
    			int dy = y - cy;
    			double distSq = dx*dx + dy*dy;
    			
    			double distance = Math.sqrt(distSq);
    			// The value is truncated toward zero, so a pixel less than one pixel inside the
    			// rim is also left alone. With a radius of 100, a distance of 99.5 gives (int)0.5
    			// = 0.
    			int rimDistance = (int)(br - distance);
    			
    			// rimDistance is positive only when the pixel lies within bulgeRadius of the centre.
    			// Pixels farther out keep their original colour.
    			if (rimDistance > 0) {
    				double theta = Math.atan2(dy, dx);
    				// For example, take a centre of (100,100), a radius of 100, an amount of 0.5
    				// and the pixel (150,100). Then distance = 50, theta = 0 and displacement =
    				// 2500 / 100 × 0.5 = 12.5. realX = 150 × 0.5 + 0.5 × 112.5 = 131.25 and realY
    				// = 100, so the pixel copies (131,100).
    				double displacement = distance * distance / Math.max(cx, cy) * amount;
    				
    				double realX = 	x * (distance / br) + 
									(1 - (distance / br)) * (cx + Math.cos(theta)*displacement);
    				
    				double realY =	y * (distance / br) + 
									(1 - (distance / br)) * (cy + Math.sin(theta)*displacement);
    				
    				// Any sample outside the open ranges 0 < x < width and 0 < y < height is
    				// collapsed to (0,0). The next test then skips such a pixel, leaving its
    				// original colour.
    				if (!(realY > 0) || !(realY < this.bitmap.getHeight()) || !(realX > 0) || !(realX < this.bitmap.getWidth())) {
        				realY = 0;
        				realX = 0;
        			}
    				
    				if (realY != 0 && realX != 0) {
						try {
							// The casts truncate, so the sample is the pixel whose top-left corner
							// lies at or before the computed point; there is no interpolation.
							int px = (int)realX;
							int py = (int)realY;
							
							int clr = PixelMath.getPixel(IImagePix, px, py, this.bitmap.getWidth());
							BImagePix = PixelMath.setPixel(BImagePix, clr, x, y, this.bitmap.getWidth());
						}
						catch (Exception ex) {
							this.errorCount++;
						}
    				}
    			}
    			
    			// Each time the processed count passes the threshold, 5 points are added and the
    			// threshold moves on by one twentieth of the pixel total.
    			if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
    		}
    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY EMBOSS
     */
    public final Bitmap applyEmboss(Bitmap inputImage, ProgressDialogHelper progListener) {
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying emboss..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
        
    	// Only the diagonal from the top-left corner to the centre has non-zero weights (-1, -2,
    	// 3), and they sum to zero. The kernel size 5 is passed to convolvePixel alongside the
    	// mask.
    	float[][] mask = new float[][] {{-1,0,0,0,0},
				   					    {0,-2,0,0,0},
				   					    {0,0,3,0,0},
				   					    {0,0,0,0,0},
				   					    {0,0,0,0,0}};
    	
		for (int y = 0; y < this.bitmap.getHeight(); y++)
			for (int x = 1; x < this.bitmap.getWidth(); x++) {
				this.pixelsProcessed++;
				
	    		try {
					int rgb = PixelMath.convolvePixel(x, y, mask, 5, IImagePix, this.bitmap.getWidth());
					BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
                }
                
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY FLIP
     */
    public final Bitmap applyFlip(Bitmap inputImage, ProgressDialogHelper progListener) {
    	int flipmode = this.flipMode;
        progressListener = progListener;
        bitmap = inputImage;
        Bitmap B = null;
        
        try { progressListener.appendMessage("Applying flip..."); } catch (Exception e) { };
    	
    	// preScale(-1, 1) negates x, so columns swap left to right.
    	if (flipmode == 1) {
            try { progressListener.appendMessage("Applying horz flip..."); } catch (Exception e) { };
            try { progressListener.showStarting(); } catch (Exception e) { };
    		
            Matrix horzFlip = new Matrix();
            horzFlip.preScale(-1, 1);
            
            B = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), horzFlip, true);
        } else
    	if (flipmode == 2) {
            try { progressListener.appendMessage("Applying vert flip..."); } catch (Exception e) { };
            try { progressListener.showStarting(); } catch (Exception e) { };
            
            Matrix vertFlip = new Matrix();
            vertFlip.preScale(1, -1);
            
            B = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), vertFlip, true);
        } else
    	if (flipmode == 3) {
            try { progressListener.appendMessage("Applying diag flip..."); } catch (Exception e) { };
            try { progressListener.showStarting(); } catch (Exception e) { };
            
            Matrix horzFlip = new Matrix();
            horzFlip.preScale(-1, 1);
            
            Bitmap horzFlipped = Bitmap.createBitmap(this.bitmap, 0, 0,this.bitmap.getWidth(), this.bitmap.getHeight(), horzFlip, true);
            
            Matrix vertFlip = new Matrix();
            vertFlip.preScale(1, -1);
            
            B = Bitmap.createBitmap(horzFlipped, 0, 0, horzFlipped.getWidth(), horzFlipped.getHeight(), vertFlip, true);
        }
    	
    	// A flipMode other than 1, 2 or 3 matches no branch, so B stays null and null is returned.
    	return B;
    }
    
    
    
    /*
     * APPLY JITTER
     */
    public final Bitmap applyJitter(Bitmap inputImage, ProgressDialogHelper progListener) {
    	// Replaces each pixel with a randomly chosen nearby pixel from the untouched copy. A new
    	// Random is created on every call, so results differ between runs.
    	int jitterRadius = this.jitterRadius;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying jitter..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	// DO THE ACTUAL JITTERING PROCESS
        
        int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
        
    	Random random = new Random();
    	// Random.nextInt throws IllegalArgumentException for a bound of zero or less, so
    	// jitterRadius must be positive; a value above Short.MAX_VALUE wraps when narrowed to
    	// short.
    	short range = (short)jitterRadius;
    	short halfRange = (short)Math.floor(range / 2);
    	
    	for (int i = 0; i < this.bitmap.getHeight(); i++)
	    	for (int j = 0; j < this.bitmap.getWidth(); j++) {
	    		this.pixelsProcessed++;
	    		
	    		int sX = 0;
	    		int sY = 0;
	    		
	    		// With a range of 5 the half range is 2, so dX runs from -2 to 2. If j + dX is 0
	    		// or past the last column, sX stays 0 and the pixel samples column 0 of its chosen
	    		// row; the same holds for dY and row 0.
	    		int dX = random.nextInt(range)-halfRange;
	    		if ((dX+j) > 0 && (dX+j) < this.bitmap.getWidth())
	    			sX = dX + j;
	    		
	    		int dY = random.nextInt(range)-halfRange;
	    		if ((dY+i) > 0 && (dY+i) < this.bitmap.getHeight())
		    		sY = dY + i;
	    		
	    		try {
					int rgb = PixelMath.getPixel(IImagePix, sX, sY, this.bitmap.getWidth());
					BImagePix = PixelMath.setPixel(BImagePix, rgb, j, i, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
                }
	    		 
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY JITTER (AREA)
     */
    public final Bitmap applyJitterArea(Bitmap inputImage, ProgressDialogHelper progListener) {
    	// Same sampling as applyJitter, but only pixels strictly inside the area rectangle are
    	// replaced. Random numbers are drawn only for those pixels, so a non-positive jitterAmount
    	// throws only when the area overlaps the image.
    	int jitterAmount = this.jitterAmount;
    	int centerX = this.jitterAreaCenterX;
    	int centerY = this.jitterAreaCenterY;
    	int width = this.jitterAreaWidth;
    	int height = this.jitterAreaHeight;
        progressListener = progListener;
        bitmap = inputImage;
        
        // With a centre of 100 and a width of 100, xMin is 50. The strict comparisons below then
        // rewrite columns 51 to 149, and the same rule applies to rows.
        int xMin = centerX - (width/2);
    	int yMin = centerY - (height/2);
    	
        try { progressListener.appendMessage("Applying jitter..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	// DO THE ACTUAL JITTERING PROCESS
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
    	
    	Random random = new Random();
    	short range = (short)jitterAmount;
    	short halfRange = (short)Math.floor(range / 2);
    	
    	for (int i = 0; i < this.bitmap.getHeight(); i++)
    		for (int j = 0; j < this.bitmap.getWidth(); j++) {
    			this.pixelsProcessed++;
    			
    			if (j > xMin && j < (xMin + width) && i > yMin && i < (yMin + height)) {
		    		int sX = 0;
		    		int sY = 0;
	    			
	    			int dX = random.nextInt(range)-halfRange;
		    		if ((dX+j) > 0 && (dX+j) < this.bitmap.getWidth())
		    			sX = dX + j;
		    		
		    		int dY = random.nextInt(range)-halfRange;
		    		if ((dY+i) > 0 && (dY+i) < this.bitmap.getHeight())
			    		sY = dY + i;
		    		
		    		try {
						int rgb = PixelMath.getPixel(IImagePix, sX, sY, this.bitmap.getWidth());
						BImagePix = PixelMath.setPixel(BImagePix, rgb, j, i, this.bitmap.getWidth());
		    		}
		    		catch (Exception e) {
	                    this.errorCount++;
		    		}
	    		}
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY MARBLE
     */
    private Bitmap applyMarble(Bitmap inputImage, ProgressDialogHelper progListener) {
    	// Displaces each pixel along a direction chosen by Perlin noise, using two 256-entry
    	// lookup tables so that sin and cos are computed 256 times rather than once per pixel.
    	float xPeriod = this.marbleXFrequency;
		float yPeriod = this.marbleYFrequency;
		float scale = this.marbleScale;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying marble..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
        
        // Entry i holds the offset for angle 2π·i/256·scale, scaled by the y frequency. The sin
        // table is negated, so sX moves opposite to the sine while sY follows the cosine.
        float[] sinTable = new float[256];
    	float[] cosTable = new float[256];
    	
    	for (int i = 0; i < 256; i++) {
    		float angle = PixelMath.TWO_PI * i / 256.0f * scale;
    		sinTable[i] = (float)(-yPeriod * Math.sin(angle));
    		cosTable[i] = (float)(yPeriod * Math.cos(angle));
    	}
    	
		for (int y = 0; y < this.bitmap.getHeight(); y++)
			for (int x = 1; x < this.bitmap.getWidth(); x++) {
				this.pixelsProcessed++;
				
				// Noise is sampled at (x, y) divided by the x frequency for both axes. It is
				// mapped by 127 × (1 + noise) and passed through PixelMath.clamp before it indexes
				// the tables.
				int randx = PixelMath.clamp((int)(127.0f * (1.0f + PerlinNoise.noise(x / xPeriod, y / xPeriod))));
				
				// With noise 0 the index is 127, the angle is about 3.117 rad, and with frequency
				// 4 the table values are about -0.098 and -3.999. For the pixel (10,10) the casts
				// truncate to a sample at (9,6).
				int sX = (int)(x + sinTable[randx]);
				int sY = (int)(y + cosTable[randx]);
				
	    		try {
					int rgb = PixelMath.getPixel(IImagePix, sX, sY, this.bitmap.getWidth());
					BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
                }
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY MIRROR
     */
    private Bitmap applyMirror(Bitmap inputImage, ProgressDialogHelper progListener) {
        
        // Garbage collection is requested before several large bitmaps are allocated; the same
        // request repeats after each temporary bitmap is released.
        System.gc();
		
    	String direction = this.mirrorSide;
        progressListener = progListener;
        bitmap = inputImage;
        Bitmap B = null;
        
        try { progressListener.appendMessage("Applying mirror..."); } catch (Exception e) { };
    	
    	// DO THE ACTUAL MIRROR PROCESS
    	
    	System.gc();
        
        // The later canvases and offsets are all sized from this scaled result, using half of the
        // DataAll maximum width and height, so the doubled canvas follows the scaled dimensions
        // rather than the original input.
        bitmap = DialogHelper.scaleToFit(bitmap, DataAll.getInstance().maxWidth / 2, DataAll.getInstance().maxHeight / 2);
        
    	if (direction == "left") {
    		Bitmap tmpBitmapA = null;
    		Bitmap tmpBitmapB = null;
    		Bitmap tmpBitmapC = null;
    			
            // This writes the shared flipMode field and leaves it at 1 (or 2 in the top and bottom
            // branches). A later direct call to applyFlip uses that value instead of its previous
            // setting.
            this.flipMode = 1;
            tmpBitmapA = applyFlip(bitmap, progressListener);
            // For a horizontal mirror the blank canvas is twice as wide and equally tall, for
            // example 400×300 for a 200×300 scaled image.
            tmpBitmapB = Bitmap.createBitmap(bitmap.getWidth() + bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The flipped copy is placed at offset (0,0), in the left half. The original is then
            // placed at offset (width, 0), so this branch shows the mirror on the left and the
            // image on the right.
            tmpBitmapC = DialogHelper.applyScaleOverlay(progressListener, tmpBitmapA, 0, 0, tmpBitmapA.getWidth(), tmpBitmapA.getHeight(), tmpBitmapB, 0, 0, tmpBitmapA.getWidth(), tmpBitmapA.getHeight());
            
            try { tmpBitmapA.recycle(); } catch (Exception e) { };
            tmpBitmapA = null;
            tmpBitmapB = null;
			System.gc();
            
            B = DialogHelper.applyScaleOverlay(progressListener, bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), tmpBitmapC, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight());
            
    	} else
    	if (direction == "right") {
    		Bitmap tmpBitmapA = null;
    		Bitmap tmpBitmapB = null;
    		Bitmap tmpBitmapC = null;
    			
            this.flipMode = 1;
            tmpBitmapA = applyFlip(bitmap, progressListener);
            tmpBitmapB = Bitmap.createBitmap(bitmap.getWidth() + bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // Here the flipped copy is placed at offset (width, 0) and the original at (0,0),
            // which puts the mirror on the right.
            tmpBitmapC = DialogHelper.applyScaleOverlay(progressListener, tmpBitmapA, 0, 0, tmpBitmapA.getWidth(), tmpBitmapA.getHeight(), tmpBitmapB, bitmap.getWidth(), 0, tmpBitmapA.getWidth(), tmpBitmapA.getHeight());
            
            try { tmpBitmapA.recycle(); } catch (Exception e) { };
            tmpBitmapA = null;
            tmpBitmapB = null;
			System.gc();
            
            B = DialogHelper.applyScaleOverlay(progressListener, bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), tmpBitmapC, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            
    	} else
    	if (direction == "top") {
    		Bitmap tmpBitmapA = null;
    		Bitmap tmpBitmapB = null;
    		Bitmap tmpBitmapC = null;
    			
            this.flipMode = 2;
            tmpBitmapA = applyFlip(bitmap, progressListener);
            tmpBitmapB = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // For vertical mirroring the canvas is twice as tall. In this branch the vertically
            // flipped copy is placed at (0,0) and the original below it at (0, height).
            tmpBitmapC = DialogHelper.applyScaleOverlay(progressListener, tmpBitmapA, 0, 0, tmpBitmapA.getWidth(), tmpBitmapA.getHeight(), tmpBitmapB, 0, 0, tmpBitmapA.getWidth(), tmpBitmapA.getHeight());
            
            try { tmpBitmapA.recycle(); } catch (Exception e) { };
            tmpBitmapA = null;
            tmpBitmapB = null;
			System.gc();
            
            B = DialogHelper.applyScaleOverlay(progressListener, bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), tmpBitmapC, 0, bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight());
            
    	} else
    	if (direction == "bottom") {
    		Bitmap tmpBitmapA = null;
    		Bitmap tmpBitmapB = null;
    		Bitmap tmpBitmapC = null;
    		
            this.flipMode = 2;
            tmpBitmapA = applyFlip(bitmap, progressListener);
            tmpBitmapB = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The flipped copy goes to (0, height), so the original sits on top and its vertical
            // reflection below it.
            tmpBitmapC = DialogHelper.applyScaleOverlay(progressListener, tmpBitmapA, 0, 0, tmpBitmapA.getWidth(), tmpBitmapA.getHeight(), tmpBitmapB, 0, bitmap.getHeight(), tmpBitmapA.getWidth(), tmpBitmapA.getHeight());
            
            try { tmpBitmapA.recycle(); } catch (Exception e) { };
            tmpBitmapA = null;
            tmpBitmapB = null;
			System.gc();
            
            B = DialogHelper.applyScaleOverlay(progressListener, bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), tmpBitmapC, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            
    	}
    	
    	// When mirrorSide matches none of the four branches, B stays null and null is returned.
    	return B;
    }
    
    
    
    /*
     * APPLY PIXELATE
     */
    public final void setPixelate(int size,boolean avoid) {
        // These values take effect at the next applyPixelate call. The size must be positive,
        // because it is used as a modulus there.
        this.pixelateSize = size;
        this.pixelateAvoidEdges = avoid;
    }
    /**
     * Each pixel copies the colour at the first column and first row of the next block, so each
     * block shows one sampled colour. With edge avoidance on, the first row and column of every
     * block turn opaque black.
     */
    public final Bitmap applyPixelate(Bitmap inputImage, ProgressDialogHelper progListener) {
    	int pixelate = this.pixelateSize;
    	boolean avoidEdges = this.pixelateAvoidEdges;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying pixelate..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
    	
    	// The size is narrowed to short, so values above 32767 wrap.
    	short px = (short)pixelate;
    	
    	for (int y = 0; y < this.bitmap.getHeight(); y++)
    		for (int x = 0; x < this.bitmap.getWidth(); x++) {
    			this.pixelsProcessed++;
    			
    			boolean hasBlack = false;
    			
				double sX = 0;
	    		
				// With px = 5 and x = 7, 7 % 5 = 2, so the offset is 3 and sX = 10. Every column
				// from 5 to 9 samples column 10. On a 103-pixel-wide image, x = 100 gives sX =
				// 105, which is out of range, so that last partial block falls back to column 0.
				double blockOffsetA = px - (x % px);
	    		
	    		// The offset equals px only on a block's first column, where x is a multiple of
	    		// px. With edge avoidance on, that column (and a block's first row, below) is
	    		// painted opaque black, which draws grid lines between blocks. Such a pixel
	    		// samples itself, so the read stays inside the image.
	    		if (avoidEdges == true && blockOffsetA == px) {
	    			sX = x;
	    			hasBlack = true;
	    		} else if ((x + blockOffsetA) > 0 && (x + blockOffsetA) < this.bitmap.getWidth())
					sX = x + blockOffsetA;
	    		
	    		
				double sY = 0;
	    		
				double blockOffsetB = px - (y % px);
	    		
	    		if (avoidEdges == true && blockOffsetB == px) {
	    			sY = y;
	    			hasBlack = true;
	    		} else if ((y + blockOffsetB) > 0 && (y + blockOffsetB) < this.bitmap.getHeight())
					sY = y + blockOffsetB;
	    		
	    		// The read still happens for black grid pixels, so an exception there is counted
	    		// even though its colour is not used.
	    		try {
	    			int rgb = PixelMath.getPixel(IImagePix, (int)sX, (int)sY, this.bitmap.getWidth());
	    			
	    			if (hasBlack)
	    				BImagePix = PixelMath.setPixel(BImagePix, 0xFF000000, x, y, this.bitmap.getWidth());
	    			else
	    				BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
	    		}
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY PIXELATE (AREA)
     */
    public final Bitmap applyPixelateArea(Bitmap inputImage, ProgressDialogHelper progListener) {
    	// Pixelates only the pixels strictly inside the area rectangle, with the same sampling and
    	// grid lines as applyPixelate. Pixels outside keep their input colour because BImagePix
    	// starts as a copy.
    	int pixelate = this.pixelateBlockSize;
    	boolean avoidEdges = this.pixelateAvoidEdgesArea;
    	int centerX = this.pixelateAreaCenterX;
    	int centerY = this.pixelateAreaCenterY;
    	int width = this.pixelateAreaWidth;
    	int height = this.pixelateAreaHeight;
        progressListener = progListener;
        bitmap = inputImage;
        
        int xMin = centerX - (width/2);
    	int yMin = centerY - (height/2);
    	
        try { progressListener.appendMessage("Applying pixelate..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
    	
    	short px = (short)pixelate;
    	
    	for (int y = 0; y < this.bitmap.getHeight(); y++)
    		for (int x = 0; x < this.bitmap.getWidth(); x++) {
    			this.pixelsProcessed++;
    			
    			boolean hasBlack = false;
    			
	    		// The test uses strict bounds, exactly as in applyJitterArea: with a centre of 100
	    		// and a size of 100, columns 51 to 149 are processed.
	    		if (x > xMin && x < (xMin + width) && y > yMin && y < (yMin + height)) {
		    		
					double sX = 0;
		    		
					double blockOffsetA = px - (x % px);
		    		
		    		if (avoidEdges == true && blockOffsetA == px) {
		    			sX = x;
		    			hasBlack = true;
		    		} else if ((x + blockOffsetA) > 0 && (x + blockOffsetA) < this.bitmap.getWidth())
						sX = x + blockOffsetA;
		    		
		    		
					double sY = 0;
		    		
					double blockOffsetB = px - (y % px);
		    		
		    		if (avoidEdges == true && blockOffsetB == px) {
		    			sY = y;
		    			hasBlack = true;
		    		} else if ((y + blockOffsetB) > 0 && (y + blockOffsetB) < this.bitmap.getHeight())
						sY = y + blockOffsetB;
		    		
		    		try {
		    			int rgb = PixelMath.getPixel(IImagePix, (int)sX, (int)sY, this.bitmap.getWidth());
		    			
		    			if (hasBlack)
		    				BImagePix = PixelMath.setPixel(BImagePix, 0xFF000000, x, y, this.bitmap.getWidth());
		    			else
		    				BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
		    		}
		    		catch (Exception e) {
	                    this.errorCount++;
		    		}
	    		}
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY REFECTION
     */
    private Bitmap applyReflection(Bitmap inputImage, ProgressDialogHelper progListener) {
		// Builds a taller image: the original rows, then reflectionGap rows of plain colour, then
		// reflectionHeight rows that mirror the image from its bottom row upward and fade toward
		// the colour.
		int reflectionHeight = this.reflectionHeight;
		int reflectionColor = this.reflectionColor;
		int reflectionGap = this.reflectionGap;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying reflection..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
    	
    	// Forcing the alpha byte makes the fill and every blended pixel fully opaque; a colour of
    	// 0 becomes opaque black.
    	reflectionColor = 0xFF000000 | reflectionColor;
    	int alpha = 0xFF;
    	
		// For a 200×300 input with the default height of 200 and gap of 20, the result is 200×520.
		// This bitmap is only used for its dimensions and is recycled before returning.
		Bitmap resizedBitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight() + reflectionHeight + reflectionGap, Bitmap.Config.ARGB_8888);
		int[] BImagePix = new int[resizedBitmap.getWidth() * resizedBitmap.getHeight()];
		// Every pixel starts as the reflection colour. Gap rows are never written in the loop, so
		// they stay that colour.
		Arrays.fill(BImagePix, reflectionColor);
        
		this.progressThreshold = BImagePix.length / 20;
	    
	    for (int y = 0; y < resizedBitmap.getHeight(); y++) {
	    	// alpha is recomputed only for reflection rows, starting at 75 and rising by
	    	// 180/reflectionHeight per row. With a height of 200 the first reflected row gets 75,
	    	// row 100 gets 165 and the last row gets 254.
	    	if (y >= (this.bitmap.getHeight() + reflectionGap)) {
	    		double reflectionAlpha = 180;
	    		
	    		double scale = reflectionAlpha / (double)reflectionHeight;
		    	int yScale = (int)((y - reflectionGap - this.bitmap.getHeight()) * scale);
		    	alpha = PixelMath.clamp(75 + yScale);
	    	}
	    	
	    	for(int x = 0; x < resizedBitmap.getWidth(); x++) {
	    		this.pixelsProcessed++;
	    		
	    		// Rows above the input height are copied straight across. The read uses the input
	    		// width and the write uses the result width, and the two widths are equal here.
	    		if (y < this.bitmap.getHeight()) {
		    		try {
						int rgb = PixelMath.getPixel(IImagePix, x, y, this.bitmap.getWidth());
						BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, resizedBitmap.getWidth());
		    		}
		    		catch (Exception e) {
		                this.errorCount++;
		    		}
	    		} else if (y >= (this.bitmap.getHeight() + reflectionGap)) {
		    		try {
	    				// The first reflected row reads the input's last row (height - 1), and
	    				// each later row reads one row higher, which mirrors the image vertically.
	    				int rgb = PixelMath.getPixel(IImagePix, x, this.bitmap.getHeight() - (y - reflectionGap - this.bitmap.getHeight()) - 1, this.bitmap.getWidth());
	    				
	    				// Each channel becomes source × (1 − w) + colour × w, where w = alpha /
	    				// 255. At alpha 75, w ≈ 0.29, so the first reflected row keeps about 71%
	    				// of the image.
	    				float fillWeight = (float)alpha / 255.0f;
	    				int red = PixelMath.clamp((int)(((rgb>>16)&0xff) * (1 - fillWeight) + ((reflectionColor >> 16)&0xff) * fillWeight));
	    				int green = PixelMath.clamp((int)(((rgb>>8)&0xff) * (1 - fillWeight) + ((reflectionColor >> 8)&0xff) * fillWeight));
	    				int blue = PixelMath.clamp((int)((rgb & 0xff) * (1 - fillWeight) + (reflectionColor & 0xff) * fillWeight));
	    				rgb = 0xFF000000 | (red<<16) | (green<<8) | blue;
	    				BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, resizedBitmap.getWidth());
		    		}
		    		catch (Exception e) {
		                this.errorCount++;
		    		}
	    		}
	    		
	            if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += BImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
	    }
	    
	    // The dimensions are saved because resizedBitmap is recycled and released before the
	    // result bitmap is built.
	    int resultWidth = resizedBitmap.getWidth();
	    int resultHeight = resizedBitmap.getHeight();
	    
	    try { resizedBitmap.recycle(); } catch (Exception e) { };
	    resizedBitmap = null;
		System.gc();
	    
	    // reconvert pixels back to bitmap image
	    return Bitmap.createBitmap(BImagePix, 0, resultWidth, resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
    }

    
    
    /*
     * APPLY ROTATE
     */
    public final Bitmap applyRotate(Bitmap inputImage, ProgressDialogHelper progListener) {
    	// Rotates with Matrix.postRotate and filtering on. Android sizes the result to the rotated
    	// bounds, so angles that are not multiples of 90 produce a larger bitmap with empty
    	// corners.
    	int rotation = this.rotationDegrees;
        progressListener = progListener;
        bitmap = inputImage;
        Bitmap B = null;
        
        // The remainder keeps the sign of the operand, so 405 becomes 45 while -30 stays -30.
        rotation = rotation % 360;
        
        try { progressListener.appendMessage("Rotating..."); } catch (Exception e) { };

        Matrix rotationMatrix = new Matrix();
        rotationMatrix.postRotate(rotation);
        B = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), rotationMatrix, true);
        
    	return B;
    }
    
    
    
    /*
     * APPLY SHARPEN
     */
    public final Bitmap applySharpen(Bitmap inputImage, ProgressDialogHelper progListener) {
        // Applies a 3×3 kernel to every pixel read from the untouched copy and writes each result
        // into BImagePix.
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying sharpen..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
    	
    	// The weights sum to 1 (5 − 4), with the centre weighted against its four direct
    	// neighbours.
    	float[][] mask = new float[][] {{0,-1,0},
				   					    {-1,5,-1},
				   					    {0,-1,0}};
    	
		for (int y = 0; y < this.bitmap.getHeight(); y++)
			for (int x = 1; x < this.bitmap.getWidth(); x++) {
				this.pixelsProcessed++;
				
	    		try {
					int rgb = PixelMath.convolvePixel(x, y, mask, 3, IImagePix, this.bitmap.getWidth());
					BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
                }
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
	
	
    
    /*
     * APPLY SMOOTHEN
     */
    private Bitmap applySmoothen(Bitmap inputImage, ProgressDialogHelper progListener) {
        // Same flow as applySharpen, but with an equal-weight 3×3 kernel.
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying smoothen..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
        
    	// The nine weights of 0.111 sum to 0.999, so each result is the mean of the 3×3
    	// neighbourhood scaled by that sum.
    	float[][] mask = new float[][] {{.111f,.111f,.111f},
				   					    {.111f,.111f,.111f},
				   					    {.111f,.111f,.111f}};
    	
		for (int y = 0; y < this.bitmap.getHeight(); y++)
			for (int x = 1; x < this.bitmap.getWidth(); x++) {
				this.pixelsProcessed++;
				
	    		try {
					int rgb = PixelMath.convolvePixel(x, y, mask, 3, IImagePix, this.bitmap.getWidth());
					BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
                }
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY TIME WARP
     */
    public final Bitmap applyTimewarp(Bitmap inputImage, ProgressDialogHelper progListener) {
    	// Warps pixels inside an ellipse around the given centre. Each pixel samples a point
    	// between itself and a point at sqrt(distance) × strength from the centre, weighted by how
    	// far out along the ellipse it lies. Only the clamped bounding rectangle is visited; every
    	// other pixel keeps its input colour.
    	int timewarpStrength = this.timewarpStrength;
	    int posX = this.timewarpCenterX;
	    int posY = this.timewarpCenterY;
	    int inWidth = this.timewarpWidth;
	    int inHeight = this.timewarpHeight;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying timewarp..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        int radiusX = inWidth / 2;
		int radiusY = inHeight / 2;
        
        // Narrowing to byte wraps values outside -128 to 127; for example, 200 becomes -56, which
        // reverses the direction of the pull.
        byte strength = (byte)timewarpStrength;
        
        double sourceX;
        double sourceY;
        int pixel;
        double theta;
        double distance;
        double warpX;
        double warpY;
        double lambda;
        double warpR;
        
        // The bounding box is clipped to the image. The end values are exclusive limits for the
        // loops below.
        int pxStartX = posX - radiusX;
        int pxStartY = posY - radiusY;
        int pxEndX = posX + radiusX;
        int pxEndY = posY + radiusY;
        
        if (pxEndX > this.bitmap.getWidth()) pxEndX = this.bitmap.getWidth();
        if (pxStartX < 0) pxStartX = 0;
        if (pxEndY > this.bitmap.getHeight()) pxEndY = this.bitmap.getHeight();
        if (pxStartY < 0) pxStartY = 0;
        
        // Both differences are negative, so their product is the positive pixel area of the
        // clipped box, and progress is stepped in twentieths of that area.
        this.progressThreshold = ((pxStartY - pxEndY) * (pxStartX - pxEndX)) / 20;
        
        for (int y = pxStartY; y < pxEndY; y++) {
			for (int x = pxStartX; x < pxEndX; x++) {
				this.pixelsProcessed++;
				
				warpX = x - posX;
				warpY = y - posY;

				// This is the ellipse test (x/a)² + (y/b)² < 1. warpX and warpY are doubles, so
				// the division is not truncated.
				if((Math.pow((warpX/radiusX),2)+Math.pow((warpY/radiusY),2)) < 1) {

					theta = Math.atan2(warpY, warpX);
					distance = Math.sqrt((warpX*warpX)+(warpY*warpY));
					warpX = radiusX*Math.cos(theta);
					warpY = radiusY*Math.sin(theta);
					warpR = Math.sqrt((warpX*warpX)+(warpY*warpY));

					// lambda is the pixel's distance divided by the ellipse radius in its
					// direction. For a centre of (10,10), radii of 5, strength 15 and the pixel
					// (13,10): lambda = 0.6 and sqrt(3) × 15 ≈ 25.98, so sourceX = 13 × 0.6 +
					// 35.98 × 0.4 ≈ 22.19, which reads column 22.
					lambda = distance / warpR;
					distance = Math.sqrt(distance);
					distance = distance * (double)strength;
					sourceX = (Math.cos(theta) * distance)+posX;
					sourceY = (Math.sin(theta) * distance)+posY;

					sourceX = (x*lambda)+(sourceX*(1-lambda));
					sourceY = (y*lambda)+(sourceY*(1-lambda));

					// A source outside the open image range on either axis sends both coordinates
					// to 0, so that pixel copies the top-left pixel.
					if (sourceX>0 && sourceX<this.bitmap.getWidth()) { } else { sourceX = 0; sourceY = 0; }
					if (sourceY>0 && sourceY<this.bitmap.getHeight()) { } else { sourceX = 0; sourceY = 0; }
					if (sourceX>0 && sourceX<this.bitmap.getWidth()) { } else { sourceX = 0; sourceY = 0; }
					if (sourceY>0 && sourceY<this.bitmap.getHeight()) { } else { sourceX = 0; sourceY = 0; }
					
					try {
						pixel = PixelMath.getPixel(IImagePix, (int)sourceX, (int)sourceY, this.bitmap.getWidth());
						BImagePix = PixelMath.setPixel(BImagePix, pixel, x, y, this.bitmap.getWidth());
		    		}
		    		catch (Exception e) {
	                    this.errorCount++;
		    		}
				}
				
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += ((pxStartY - pxEndY) * (pxStartX - pxEndX)) / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
			}
		}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY TINT
     */
    public final Bitmap applyTint(Bitmap inputImage, ProgressDialogHelper progListener) {
        // Scales the RGB channels of each pixel by a factor that falls off with distance from the
        // image centre, keeping alpha. The centre uses integer division, so a 101×101 image is
        // centred at (50,50).
        float tintStrength = this.tintStrength;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying tint..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
        
    	int centerX = this.bitmap.getWidth() / 2;
		int centerY = this.bitmap.getHeight() / 2;
		int dimension;

		// dimension is the shorter side; it is the distance at which the factor reaches zero.
		if (this.bitmap.getWidth() > this.bitmap.getHeight())
		  dimension = this.bitmap.getHeight();
		else
		  dimension = this.bitmap.getWidth();
    	
    	for (int y = 0; y < this.bitmap.getHeight(); y++)
	    	for (int x = 0; x < this.bitmap.getWidth(); x++) {
	    		this.pixelsProcessed++;
	    		
	    		try {
					int rgb = PixelMath.getPixel(IImagePix, x, y, this.bitmap.getWidth());
					
					double distance = Math.sqrt((centerX-x)*(centerX-x)+(centerY-y)*(centerY-y));
					// The factor falls linearly from tintStrength at the centre to 0 at a distance
					// equal to the shorter side, and turns negative beyond that. For example, in a
					// 100×100 image with tintStrength 1, the pixel 50 from the centre is scaled by
					// 0.5. Corners rely on clamp for negative values.
					float factor = ((float)dimension - (float)distance) / dimension * tintStrength;
					
					// Alpha is taken as is, and each colour channel is scaled by the factor,
					// truncated and passed through PixelMath.clamp before being packed back as
					// ARGB.
					rgb = PixelMath.clamp((rgb>>24)&0xff)<<24 |
					PixelMath.clamp((int)(((rgb>>16)&0xff) * factor))<<16 |
					PixelMath.clamp((int)(((rgb>>8)&0xff) * factor))<<8 |
					PixelMath.clamp((int)((rgb 	 & 0xff) * factor));
					
					BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
	    		}
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY TWIRL
     */
    public final Bitmap applyTwirl(Bitmap inputImage, ProgressDialogHelper progListener) {
        // Rotates pixels inside a circle around the centre by an angle that shrinks linearly to
        // zero at the radius. Pixels outside copy themselves.
        double angle = this.twirlAngle;
		int posX = this.twirlCenterX;
		int posY = this.twirlCenterY;
		int radius = this.twirlRadius;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying twirl..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
        
        float cx = posX;
		float cy = posY;
		float r = radius;
		// Squared distances are compared against r², so the square root is taken only for pixels
		// inside the circle.
		float r2 = r*r;
		float dy, dy2;
		float dx, dx2, distance;
		int rx = 0, ry = 0;
		float a;
    	
		for (int y = 0; y < this.bitmap.getHeight(); y++) {
			dy = y - cy;
			dy2 = dy * dy;
			
			for (int x = 0; x < this.bitmap.getWidth(); x++) {
				this.pixelsProcessed++;
				
				dx = x - cx;
				dx2 = dx * dx;
				distance = dx2 + dy2;
				// Pixels outside the circle fall through with their own coordinates and copy
				// themselves.
				rx = x;
				ry = y;
				
				if (distance < r2) {
					distance = (float) Math.sqrt(distance);
					// With an angle of 3, r = 100 and the pixel 50 to the right of a centre at
					// (100,100), the added rotation is 3 × 50/100 = 1.5 rad. The sample lands at
					// about (103.5, 149.9), truncated to (103,149).
					a = (float) (Math.atan2(dy, dx) + angle * (r - distance) / r);
					rx = (int) (cx+ (float) Math.cos(a) * distance);
					ry = (int) (cy+ (float) Math.sin(a) * distance);
				}
				
	    		try {
	    			int rgb = PixelMath.getPixel(IImagePix, rx, ry, this.bitmap.getWidth());
	    			BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
                }
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
		}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    
    
    /*
     * APPLY WAVE
     */
    public final Bitmap applyWave(Bitmap inputImage, ProgressDialogHelper progListener) {
    	// Moves each pixel inside the radius along the line through the centre, by an amount that
    	// ripples with distance and fades to zero at the radius, which produces concentric rings.
    	int waveLength = this.waveLength;
    	double waveAmplitude = this.waveAmplitude;
    	double wavePhase = this.wavePhase;
    	int waveRadius = this.waveRadius;
    	int waveCenterX = this.waveCenterX;
    	int waveCenterY = this.waveCenterY;
        progressListener = progListener;
        bitmap = inputImage;
        
        try { progressListener.appendMessage("Applying wave..."); } catch (Exception e) { };
        try { progressListener.showStarting(); } catch (Exception e) { };
        
    	int[] BImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(BImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	int[] IImagePix = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
    	this.bitmap.getPixels(IImagePix, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    	
    	this.pixelsProcessed = 0;
        this.errorCount = 0;
        this.progressThreshold = 0;
        this.progressPercent = 0;
        
        this.progressThreshold = BImagePix.length / 20;
        
        float wavelength = waveLength;
		float amplitude = (float)waveAmplitude;
		float phase = (float)wavePhase;
		float cx = waveCenterX;
		float cy = waveCenterY;
		float radius = waveRadius;
		float radius2 = radius*radius;
		
		// A radius of 0 switches to the smaller centre coordinate, so the circle reaches the
		// nearer of the left and top edges.
		if (radius == 0) {
			radius = Math.min(cx, cy);
			radius2 = radius*radius;
		}
    	
		for (int y = 0; y < this.bitmap.getHeight(); y++)
			for (int x = 0; x < this.bitmap.getWidth(); x++) {
				this.pixelsProcessed++;
				
				float dx = x - cx;
				float dy = y - cy;
				float distance = dx*dx + dy*dy;
				int rx = x;
				int ry = y;
				
				if ( distance > radius2 ) {
				}
				else {
					distance = (float)Math.sqrt(distance);
					// The displacement along the radius is amplitude × sin(2π·d/λ − phase) × (1 −
					// d/R) × λ. For a centre of (100,100), R = 100, λ = 20, amplitude 1 and the
					// pixel (105,100): 1 × 0.95 × 4 = 3.8, so rx = 105 + 5 × 3.8, which samples
					// (124,100).
					float amount = amplitude * (float)Math.sin(distance/wavelength * Math.PI * 2 - phase);
					amount *= (radius-distance)/radius;
					// At the centre itself dx and dy are both 0, so skipping the λ/d factor avoids
					// a division by zero and the pixel copies itself.
					if (distance != 0) {
					amount *= wavelength/distance;
					}
					rx = (int)(x + dx*amount);
					ry = (int)(y + dy*amount);
				}
				
	    		try {
	    			int rgb = PixelMath.getPixel(IImagePix, rx, ry, this.bitmap.getWidth());
	    			BImagePix = PixelMath.setPixel(BImagePix, rgb, x, y, this.bitmap.getWidth());
	    		}
	    		catch (Exception e) {
                    this.errorCount++;
                }
	    		
                if (this.pixelsProcessed > this.progressThreshold) {
                    this.progressPercent += 5;
                    this.progressThreshold += IImagePix.length / 20;
                    
                    try { progressListener.setStatus(this.progressPercent + "%..."); } catch (Exception e) { };
                }
	    	}
    	
    	return Bitmap.createBitmap(BImagePix, 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

}
