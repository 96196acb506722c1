/*
 * Applies per-pixel color effects to Android bitmaps and reports progress to a
 * ProgressDialogHelper. applyFilter picks an effect by its exact display name. Each apply method
 * copies the source pixels into an int array, rewrites every packed ARGB value from the last index
 * to the first, and builds a new ARGB_8888 bitmap from the array, so the input bitmap is never
 * written. Effects with settings copy those fields into locals when they start, so settings must
 * be changed before the call. The progress helper, the current image and the progress counters are
 * instance fields that every apply method overwrites and resets, so they describe only the latest
 * run.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

public final class BasicEffects {
	/**
	 * Holds the bitmap of the current run; each apply method overwrites it with its input, and
	 * applyFilter stores the chosen effect's result back here before returning it.
	 */
	Bitmap image;
	/**
	 * Replaced by the caller's helper at the start of each apply method; every call on it sits in
	 * its own try/catch, so a null helper or a throwing call only drops progress output while the
	 * effect still runs.
	 */
	private ProgressDialogHelper progress;

private String label = "";
/**
 * Progress counters shared by all apply methods: pixelsDone counts processed pixels, progressStep
 * is the count that must be passed to trigger the next update, and progressPercent is the percent
 * last reported.
 */
private int pixelsDone = 0, pixelsCount = 0;
private int progressStep = 0, progressPercent = 0;

	
	public BasicEffects() {	}  

	/**
	 * Returns a new array on each call, in alphabetical order; every listed name has a branch in
	 * applyFilter that runs an effect, while Transparency is dispatched there without being
	 * listed.
	 */
	public static String[] getFilterNames() {					
		return new String[] {"Black and White","Color filter","Exposure","Gray tint","Grayscale","Invert","Quantize","Sepia","Swap","Tritone"};
	}	
	
	/**
	 * Matches effectname by exact, case-sensitive equals, so a null name throws
	 * NullPointerException at the first comparison. Names with an empty branch and names matching
	 * no branch fall through untouched. applyBrightness, applyContrast and applyGamma have no
	 * branch here.
	 */
	public Bitmap applyFilter(String effectname, Bitmap inputimage, ProgressDialogHelper pb) {
		progress = pb;
		image = inputimage;
		
		//Names without an implemented effect return the image unchanged
		if (effectname.equals("Alien")) {
			} else if (effectname.equals("Black and White")) {
				image = applyBlackAndWhite(image,progress);
			} else if (effectname.equals("Channel mix")) {
			} else if (effectname.equals("Color filter")) {
				image = applyColorFilter(image,progress);
			} else if (effectname.equals("Exposure")) {
				image = applyExposure(image,progress);	
			} else if ((effectname.equals("Gain") || (effectname.equals("Gamma RGB")))) {
			} else if (effectname.equals("Gray tint")) {
				image = applyGrayTint(image,progress);
			} else if (effectname.equals("Grayscale")) {
				image = applyGrayscale(image,progress);
			} else if (effectname.equals("Infrared")) {
			} else if (effectname.equals("Invert")) {
				image = applyInvert(image,progress);
			} else if ((effectname.equals("Map") || (effectname.equals("Mask") || (effectname.equals("Posterize"))))) {
			} else if (effectname.equals("Quantize")) {
				image = applyQuantize(image,progress);
			} else if (effectname.equals("Random") || effectname.equals("Rescale") || effectname.equals("Retro")) {
			} else if (effectname.equals("Sepia")) {
				image = applySepia(image,progress);
			} else if (effectname.equals("Solarize")) {
			} else if (effectname.equals("Swap")) {
				image = applySwap(image,progress);
			} else if (effectname.equals("Threshold")) {
			} else if (effectname.equals("Transparency")) {
				image = applyTransparency(image,progress);
			} else if (effectname.equals("Tritone")) {
				image = applyTritone(image,progress);
			}
		
		// Either the new bitmap made by the chosen effect or the same object passed in as
		// inputimage when no effect ran.
		return image;
	}




	//Gray tint - blends every color channel halfway towards white
	private Bitmap applyGrayTint(Bitmap image_process, ProgressDialogHelper pb) {
		progress = pb;
		image = image_process; 
											  
	// The effect name is appended first, then showStarting; each is tried separately, so the
	// second still runs if the first throws.
	try { progress.appendMessage("Applying gray..."); } catch (Exception e) {} 
	try { progress.showStarting(); } catch (Exception e) {}
		
		// One int per pixel, sized width times height.
		int pixels[] = new int[image.getWidth() * image.getHeight()];		
		// getPixels fills the array row by row with packed ARGB ints, using the width as stride,
		// so index i is row i / width, column i % width.
		image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
		int pixel, alpha, red, green, blue;

		// Reset so counts left by an earlier run on this instance do not carry into this one.
		pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
		
		// One twentieth of the pixel count, so each crossing adds 5 percent. With 100 pixels the
		// step is 5: pixels 6, 11, up to 96 trigger updates, and the last status shown is 95%.
		// Below 20 pixels the step is 0 and never grows, so every pixel adds 5 percent, and 10
		// pixels end at 50%.
		this.progressStep = (pixels.length / 20);
		// Each output pixel depends only on its own input value, so walking from the last index
		// down gives the same result as any other order.
		for (int i = (pixels.length - 1); i >= 0; i--) {
			pixelsDone = pixelsDone + 1;
			
			pixel = pixels[i];  

			// Shifting and then masking with 0xFF yields each channel as 0 to 255, even though a
			// high alpha makes the packed int negative.
			alpha = (pixel >> 24) & 0xFF;
	        red   = (pixel >> 16) & 0xFF;
	        green = (pixel >>  8) & 0xFF;
	        blue  =  pixel        & 0xFF;
	        // Moves each channel halfway toward 255 with integer division, keeping alpha as it
	        // was: red 0 becomes 127, 100 becomes 177, and 255 stays 255.
	        pixels[i] = (alpha << 24) | (PixelMath.clamp((red + 255) / 2) << 16) | (PixelMath.clamp((green + 255) / 2) << 8) | PixelMath.clamp((blue + 255) / 2);		                					        		        	                	                	        
			
	        // Runs once per step crossing; the status text is the percent followed by "%...".
	        if (pixelsDone > progressStep) { 
				this.progressPercent = progressPercent + 5;
				this.progressStep = (progressStep + (pixels.length / 20));
				
				try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
			}
		}
		  
		// The result is always ARGB_8888, whatever config the input bitmap had.
		return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
	}
	
		//Black and white
		public Bitmap applyBlackAndWhite(Bitmap image_process, ProgressDialogHelper pb) {
			progress = pb;
			image = image_process;
								
		try { progress.appendMessage("Applying B&W..."); } catch (Exception e) {} 
		try { progress.showStarting(); } catch (Exception e) {}
		
			int pixels[] = new int[image.getWidth() * image.getHeight()];		
			image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
			int pixel, alpha, red, green, blue;
			
			pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
			
			this.progressStep = (pixels.length / 20);
			for (int i = (pixels.length - 1); i >= 0; i--) {	       
				pixelsDone = pixelsDone + 1;
				
				pixel = pixels[i];  

			    alpha = (pixel >> 24) & 0xFF;
			    red   = (pixel >> 16) & 0xFF;
			    green = (pixel >> 8) & 0xFF;
			    blue   = (pixel ) & 0xFF;
			    // Integer mean of the three channels: (200,100,90) averages 130 and turns white,
			    // while (127,127,128) averages 127 and turns black.
			    int average = (red+green+blue)/3;
			    if(average > 127){ //127 is the threshold for black/white choice
			    	average = 255;	                
			    }else{
			    	average = 0;	                            
			    }	
			    
			    // Alpha is carried over, and the pixel becomes pure black or pure white.
			    pixels[i] = (PixelMath.clamp(alpha) << 24) | (PixelMath.clamp(average) << 16) | (PixelMath.clamp(average) << 8) | PixelMath.clamp(average);
			
			    if (pixelsDone > progressStep) { 
					this.progressPercent = progressPercent + 5;
					this.progressStep = (progressStep + (pixels.length / 20));
					
					try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
				}
			}
				
			return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));				 		
		}
				 		
		
		
		
		
		
		

		//Color filter effect
		private boolean removeRed = false;
		/**
		 * With these defaults green and blue are removed, so a default run keeps only the red
		 * channel.
		 */
		private boolean removeGreen = true;
		private boolean removeBlue = true;	
		/**
		 * A true argument means that channel is zeroed; the flags persist and apply to every later
		 * applyColorFilter run on this instance.
		 */
		public void setColorFilterChannels(boolean red, boolean green, boolean blue) {
			removeRed = red;
			removeGreen = green;
			removeBlue = blue;
		}
		public Bitmap applyColorFilter(Bitmap image_process, ProgressDialogHelper pb) {
			// Copied into locals when the run starts, so the flags the pixel loop reads stay fixed
			// for the whole run.
			boolean removeRed = this.removeRed;
			boolean removeGreen = this.removeGreen;
			boolean removeBlue = this.removeBlue;										  				

			progress = pb;
			image = image_process;
								
			try { progress.appendMessage("Applying color filter..."); } catch (Exception e) {} 
			try { progress.showStarting(); } catch (Exception e) {}
								
			int pixels[] = new int[image.getWidth() * image.getHeight()];		
			image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
			int pixel, alpha, red, green, blue;
			
			pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
			
			this.progressStep = (pixels.length / 20);
			for (int i = (pixels.length - 1); i >= 0; i--) {
				pixelsDone = pixelsDone + 1;
				
				pixel = pixels[i];  

			    alpha = (pixel >> 24) & 0xFF;
			    red   = (pixel >> 16) & 0xFF;
			    green = (pixel >> 8) & 0xFF;
			    blue   = (pixel ) & 0xFF;
			    
			    if (removeRed) { red = 0; }
			    if (removeGreen) { green = 0; }
			    if (removeBlue) { blue = 0; }
			    
			    // Removed channels become 0 and kept ones pass through unchanged with alpha; with
			    // the defaults, (10,20,30) becomes (10,0,0).
			    pixels[i] = (alpha << 24) | (red << 16) | (green << 8) | blue;
			
			    if (pixelsDone > progressStep) { 
					this.progressPercent = progressPercent + 5;
					this.progressStep = (progressStep + (pixels.length / 20));
					
					try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
				}				    
			}
				
			return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));				    			    	
		}
				
						
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
					
				//Brightness
				public int brightness = 50;		
				/**
				 * Adds the brightness field to each color channel and keeps alpha.
				 */
				public Bitmap applyBrightness(Bitmap image_process, ProgressDialogHelper pb) {
					int brightness = this.brightness;										  				
					progress = pb;
					image = image_process;
											
	try { progress.appendMessage("Applying brightness..."); } catch (Exception e) {} 
	try { progress.showStarting(); } catch (Exception e) {}
											
					int pixels[] = new int[image.getWidth() * image.getHeight()];		
					image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
					int pixel, alpha, red, green, blue;

					pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
					
					this.progressStep = (pixels.length / 20);
					for (int i = (pixels.length - 1); i >= 0; i--) {
						pixelsDone = pixelsDone + 1;
						
						pixel = pixels[i];  

						alpha = (pixel >> 24) & 0xFF;
				        red   = (pixel >> 16) & 0xFF;
				        green = (pixel >>  8) & 0xFF;
				        blue  =  pixel        & 0xFF;
				        // With brightness 50, red 100 gives 150 and red 230 gives 280 before
				        // PixelMath.clamp; a negative brightness darkens the same way.
				        pixels[i] = (PixelMath.clamp(alpha) << 24) | (PixelMath.clamp(red + brightness) << 16) | (PixelMath.clamp(green + brightness) << 8) | PixelMath.clamp(blue + brightness);
				
				        if (pixelsDone > progressStep) { 
							this.progressPercent = progressPercent + 5;
							this.progressStep = (progressStep + (pixels.length / 20));
							
							try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
						}    				
					}
										  
					return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));																		
				}
								
				
		
		
		
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				
				//Contrast
				public double contrast = 1.6;	
				/**
				 * Multiplies each color channel by the contrast factor and truncates the product
				 * to int, keeping alpha.
				 */
				public Bitmap applyContrast(Bitmap image_process, ProgressDialogHelper pb) {
					double contrast = this.contrast;
					progress = pb;
					image = image_process;
											
					try { progress.appendMessage("Applying contrast..."); } catch (Exception e) {} 
					try { progress.showStarting(); } catch (Exception e) {}
										
					int pixels[] = new int[image.getWidth() * image.getHeight()];		
					image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
					int pixel, alpha, red, green, blue;

					pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
					
					this.progressStep = (pixels.length / 20);
					for (int i = (pixels.length - 1); i >= 0; i--) {
						pixelsDone = pixelsDone + 1;
						
						pixel = pixels[i];  

						alpha = (pixel >> 24) & 0xFF;
				        red   = (pixel >> 16) & 0xFF;
				        green = (pixel >>  8) & 0xFF;
				        blue  =  pixel        & 0xFF;
				        // With 1.6, red 100 gives 160 and red 200 gives 320 before
				        // PixelMath.clamp; a factor below 1 darkens the image.
				        pixels[i] = (PixelMath.clamp(alpha) << 24) | (PixelMath.clamp((int) (red * contrast)) << 16) | (PixelMath.clamp((int) (green * contrast)) << 8) | PixelMath.clamp((int) (blue * contrast));
				
						if (pixelsDone > progressStep) { 
							this.progressPercent = progressPercent + 5;
							this.progressStep = (progressStep + (pixels.length / 20));
							
							try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
						}
						
					}
										  
					return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));																		
				}
									
						
				
				
				
				
				
				
				
				
				
				
				
				
				//Exposure
				private float exposure = 8.0f;	
				/**
				 * Maps each channel through 255 * (1 - e^(-exposure * i / 255)); exposure is a
				 * private field with no setter in this class, so it keeps 8.0.
				 */
				public Bitmap applyExposure(Bitmap image_process, ProgressDialogHelper pb) {
					float exposure = this.exposure;
					progress = pb;
					image = image_process;
											
	try { progress.appendMessage("Applying exposure..."); } catch (Exception e) {} 
	try { progress.showStarting(); } catch (Exception e) {}
										
					int pixels[] = new int[image.getWidth() * image.getHeight()];		
					image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
					int pixel, alpha, red, green, blue;

					pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
					
					this.progressStep = (pixels.length / 20);
					
					// Lookup tables covering all 256 input values are computed once, so the pixel
					// loop only indexes arrays; the three tables hold identical values.
					int[] redb = new int[256];
					int[] greenb = new int[256];
					int[] blueb = new int[256];
					
					for (int i = 0; i < 256; i++)	{
						// With exposure 8, i 0 gives 0, i 32 gives about 161.6, stored as 161, and
						// i 255 gives about 254.9, stored as 254, so bright inputs flatten near
						// the top.
						redb[i] = (PixelMath.clamp((int) (255 * (1 - (float) Math.exp(-(i / 255F) * exposure)))));
						greenb[i] = redb[i];
						blueb[i] = redb[i];
					}					 
					
					
					
					for (int i = (pixels.length - 1); i >= 0; i--) {
						pixelsDone = pixelsDone + 1;
						
						pixel = pixels[i];  

						alpha = (pixel >> 24) & 0xFF;
				        red   = (pixel >> 16) & 0xFF;
				        green = (pixel >>  8) & 0xFF;
				        blue  =  pixel        & 0xFF;
				        // Channels are 0 to 255 after masking, so every lookup stays inside the
				        // 256-entry tables; alpha is kept.
				        pixels[i] = (alpha << 24) | (PixelMath.clamp(redb[red]) << 16) | (PixelMath.clamp(greenb[green]) << 8) | PixelMath.clamp(blueb[blue]);
				
						if (pixelsDone > progressStep) { 
							this.progressPercent = progressPercent + 5;
							this.progressStep = (progressStep + (pixels.length / 20));
							
							try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
						}
						
					}
										  
					return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));																		
				}
									
										
					
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		//Gamma
		public double gamma = 1.5;	
		/**
		 * Builds a 256-entry table with exponent 1 / gamma and maps all three color channels
		 * through it, keeping alpha.
		 */
		public Bitmap applyGamma(Bitmap image_process, ProgressDialogHelper pb) {
			
			double gamma = this.gamma;
			progress = pb;
			image = image_process;
									
			try { progress.appendMessage("Applying gamma..."); } catch (Exception e) {} 
			try { progress.appendMessage("Calculating gamma..."); } catch (Exception e) {}
								
			int[] gammab = new int[256];
			
			// Gamma 1.5 gives an exponent of about 0.667; any gamma above 1 lifts dark and middle
			// tones.
			double inverseGamma = 1 / gamma;
			for (int i = 0; i < 256; i++)
			{
				// Adding 0.5 before the int cast rounds to the nearest value: i 64 gives 101.46,
				// plus 0.5 is 101.96, stored as 101, and i 255 gives 255.5, stored as 255.
				gammab[i] = (int) ((255 * Math.pow(i / 255.0D, inverseGamma)) + 0.5D);
				// Caps each entry at 255 so no table value exceeds a channel's range.
				if (gammab[i] > 255) gammab[i] = 255;
			}			
						
			// showStarting is sent only after the table is built, just before the pixel pass.
			try { progress.appendMessage("Applying gamma..."); } catch (Exception e) {} 
			try { progress.showStarting(); } catch (Exception e) {}
			
			int pixels[] = new int[image.getWidth() * image.getHeight()];		
			image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
			int pixel, alpha, red, green, blue;
							
			pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
			
			this.progressStep = (pixels.length / 20);										 
			   									
				for (int i = (pixels.length - 1); i >= 0; i--) {
					pixelsDone = pixelsDone + 1;
										
					pixel = pixels[i];  

					alpha = (pixel >> 24) & 0xFF;
				    red   = (pixel >> 16) & 0xFF;
				    green = (pixel >>  8) & 0xFF;
				    blue  =  pixel        & 0xFF;
				    pixels[i] = (PixelMath.clamp(alpha) << 24) | (PixelMath.clamp(gammab[red]) << 16) | (PixelMath.clamp(gammab[green]) << 8) | PixelMath.clamp(gammab[blue]);
				
					if (pixelsDone > progressStep) { 
						this.progressPercent = progressPercent + 5;
						this.progressStep = (progressStep + (pixels.length / 20));
						
						try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }
					}
				}
			
											  
			return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));																		
		}
							
				
					
		
		
		
		
		
		
		
		

		
			
		
		
		
		
		
		
		
		
		
		
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
	
	
	
	
	//Grayscale effect
			public boolean useWeights = true;
			/**
			 * Reduces each pixel to one gray level, either weighted or a plain mean depending on
			 * useWeights, which is read once at the start.
			 */
			public Bitmap applyGrayscale(Bitmap image_process, ProgressDialogHelper pb) {
				boolean useWeights = this.useWeights;										  				
				progress = pb;
				image = image_process;
										
				try { progress.appendMessage("Applying grayscale..."); } catch (Exception e) {} 
				try { progress.showStarting(); } catch (Exception e) {}
										
				int pixels[] = new int[image.getWidth() * image.getHeight()];		
				image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
				int pixel, red, green, blue, alpha, gray;
				
				pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
				
				this.progressStep = (pixels.length / 20);
				for (int i = (pixels.length - 1); i >= 0; i--) {
					pixelsDone = pixelsDone + 1;
					
					pixel = pixels[i];  

				    alpha = (pixel >> 24) & 0xFF;
				    red   = (pixel >> 16) & 0xFF;
				    green = (pixel >> 8) & 0xFF;
				    blue   = (pixel ) & 0xFF;				
				       
				    if (useWeights) {
				    	// The weights 77, 151 and 28 sum to 256, so shifting right by 8 divides by
				    	// 256: (200,100,50) gives 31900 >> 8 = 124.
				    	gray = PixelMath.clamp((red * 77 + green * 151 + blue * 28) >> 8);
				    } else {
				    	// Plain mean with integer division; the same pixel (200,100,50) gives 350
				    	// / 3 = 116.
				    	gray = (red + green + blue) / 3;
				    	gray = PixelMath.clamp(gray);
				    }			    				
				    // The single gray value is written to all three color channels, and alpha is
				    // kept.
				    pixels[i] = (PixelMath.clamp(alpha) << 24) | (gray << 16) | (gray << 8) | gray;				
				
				    if (pixelsDone > progressStep) { 
						this.progressPercent = progressPercent + 5;
						this.progressStep = (progressStep + (pixels.length / 20));
						
						try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
					}
				}
				
				return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));								
			}
		
	
	
	
	
	
	
	
	
	
	
	
			
			
			
			
			
			
			
			
			
			
			
			//Invert effect
			public Bitmap applyInvert(Bitmap image_process, ProgressDialogHelper pb) {										  				
				// Replaces each color channel with 255 minus its value and keeps alpha, so
				// applying it twice restores the original colors.
				progress = pb;
				image = image_process;
										
				try { progress.appendMessage("Applying invert..."); } catch (Exception e) {} 
				try { progress.showStarting(); } catch (Exception e) {}
										
				int pixels[] = new int[image.getWidth() * image.getHeight()];		
				image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
				int pixel, alpha, red, green, blue;
				
				pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
				
				this.progressStep = (pixels.length / 20);
				for (int i = (pixels.length - 1); i >= 0; i--) {
					pixelsDone = pixelsDone + 1;
					
					pixel = pixels[i];  

				    alpha = (pixel >> 24) & 0xFF;
				    red   = (pixel >> 16) & 0xFF;
				    green = (pixel >>  8) & 0xFF;
				    blue   =  pixel        & 0xFF;	       			    
				
				    // For example, (10,200,255) becomes (245,55,0).
				    pixels[i] = (PixelMath.clamp(alpha) << 24) | (PixelMath.clamp((255 - red)) << 16) | (PixelMath.clamp(255 - green) << 8) | PixelMath.clamp(255 - blue);
					
					if (pixelsDone > progressStep) { 
				    	this.progressPercent = progressPercent + 5;
				    	this.progressStep = (progressStep + (pixels.length / 20));
				    					        	
				    	try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { } 
				    }
				}	
				
				return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
			}
			
						
		
		
		
	
	
	
	
	
	
	
	
	
	
	
			
				//Quantize
				public int levels = 6;		
				/**
				 * Snaps each channel down to a multiple of the step 255 / levels, computed with
				 * integer division; levels is read once at the start.
				 */
				public Bitmap applyQuantize(Bitmap image_process, ProgressDialogHelper pb) {
					int levels = this.levels;										  				
					progress = pb;
					image = image_process;
											
					try { progress.appendMessage("Applying quantize..."); } catch (Exception e) {} 
					try { progress.showStarting(); } catch (Exception e) {}
											
					int pixels[] = new int[image.getWidth() * image.getHeight()];		
					image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
					int pixel, alpha, red, green, blue;
					
					pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
					
					this.progressStep = (pixels.length / 20);
					for (int i = (pixels.length - 1); i >= 0; i--) {
						pixelsDone = pixelsDone + 1;
						
						pixel = pixels[i];  

					    alpha = (pixel >> 24) & 0xFF;
					    red   = (pixel >> 16) & 0xFF;
					    green = (pixel >>  8) & 0xFF;
					    blue   =  pixel        & 0xFF;		       			    
					    
					    // levels must lie between 1 and 255: at 0, 255 / levels throws
					    // ArithmeticException, and above 255 the step is 0, so the channel
					    // division throws. With 6 levels the step is 42: red 100 gives 100 / 42 =
					    // 2, Math.round leaves 2, and 2 * 42 = 84; red 255 gives 6 * 42 = 252.
					    pixels[i] = (alpha << 24) | (PixelMath.clamp(Math.round(red/(255/levels))*(255/levels)) << 16) | (PixelMath.clamp(Math.round(green/(255/levels))*(255/levels)) << 8) | PixelMath.clamp(Math.round(blue/(255/levels))*(255/levels));
					    		    
					    if (pixelsDone > progressStep) { 
							this.progressPercent = progressPercent + 5;
							this.progressStep = (progressStep + (pixels.length / 20));
							
							try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
						}					       
					}
					
					return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));																		
				}
									
						
					
		
		
		
		
		
		
		
		
		
		
	
	
		
		//Sepia effect
		public Bitmap applySepia(Bitmap image_process, ProgressDialogHelper pb) {										  				
			
			// Mixes the three input channels into each output channel with a fixed set of weights,
			// keeping alpha.
			progress = pb;
			image = image_process;
									
			try { progress.appendMessage("Applying sepia..."); } catch (Exception e) {} 
			try { progress.showStarting(); } catch (Exception e) {}
									
			int pixels[] = new int[image.getWidth() * image.getHeight()];		
			image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
			int pixel, alpha, red, green, blue;
			
			pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
			
			this.progressStep = (pixels.length / 20);
			for (int i = (pixels.length - 1); i >= 0; i--) {  
				pixelsDone = pixelsDone + 1;
					
				//Calculate every pixel
				pixel = pixels[i];  

			    alpha = (pixel >> 24) & 0xFF;
			    red   = (pixel >> 16) & 0xFF;
			    green = (pixel >>  8) & 0xFF;
			    blue   =  pixel        & 0xFF;		    	      		        
			    
			    // Each sum is truncated to int before PixelMath.clamp. Gray (100,100,100) becomes
			    // (135,120,93), while white gives a red sum of 344 before clamping, because the
			    // red weights add up to 1.351.
			    pixels[i] = (alpha << 24) | (PixelMath.clamp((int) (red * .393 + green *.769 + blue * .189)) << 16) | (PixelMath.clamp((int) (red * .349 + green * .686 + blue * .168)) << 8) | PixelMath.clamp((int) (green * .534 + red * .272 + blue * .131));			     	  	  	      	 			    	   			 			    						
			    
			    if (pixelsDone > progressStep) { 
					this.progressPercent = progressPercent + 5;
					this.progressStep = (progressStep + (pixels.length / 20));
					
					try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
				}				    
			}
			
			return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
		}
								
	
	
	
	
	
	
	
	
	
	
	
				
					/**
					 * swapRedGreen swaps red and green, swapGreenBlue swaps green and blue, and
					 * swapRedBlue swaps red and blue. swapRedGreen is the only one on by default.
					 */
					private boolean swapRedGreen = true;
					private boolean swapGreenBlue = false;
					private boolean swapRedBlue = false;
					/**
					 * Sets all three flags at once; they persist and apply to every later
					 * applySwap run on this instance.
					 */
					public void setSwapChannels(boolean swapRedGreen, boolean swapGreenBlue, boolean swapRedBlue) {
						this.swapRedGreen = swapRedGreen;
						this.swapGreenBlue = swapGreenBlue;
						this.swapRedBlue = swapRedBlue;
					}
						
	//Swap effect - swaps pairs of color channels
	public Bitmap applySwap(Bitmap image_process, ProgressDialogHelper pb) {
		// The flags are copied into locals so the loop works with one fixed set for the whole run.
		boolean swapRedGreen = this.swapRedGreen;
		boolean swapGreenBlue = this.swapGreenBlue;
		boolean swapRedBlue = this.swapRedBlue;
		
		progress = pb;
		image = image_process;
								
	try { progress.appendMessage("Applying swap..."); } catch (Exception e) {} 
	try { progress.showStarting(); } catch (Exception e) {}
								
		int pixels[] = new int[image.getWidth() * image.getHeight()];		
		image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
		int pixel, alpha, red, green, blue, finalred, finalgreen, finalblue;
		
		pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
		
		this.progressStep = (pixels.length / 20);
		for (int i = (pixels.length - 1); i >= 0; i--) {
			pixelsDone = pixelsDone + 1;
					
			pixel = pixels[i];  

			alpha = (pixel >> 24) & 0xFF;
			red   = (pixel >> 16) & 0xFF;
			green = (pixel >>  8) & 0xFF;
			blue   =  pixel        & 0xFF;	
			
			// Starting from the unswapped channels means a pixel is copied unchanged when no flag
			// is set.
			finalred = red; finalgreen = green; finalblue = blue;			
			if (swapRedGreen) {
				//swap red and green
				finalred = green; 
				finalgreen = red;
			}
			
			// Each swap reads the original channels rather than the output of earlier swaps. With
			// swapRedGreen and swapGreenBlue, (10,20,30) becomes (20,30,20): red from the first
			// swap survives, and green and blue are set here.
			if (swapGreenBlue) {
				//swap green and blue         
				finalgreen = blue; 
				finalblue = green;				
			}
			
			// Combined with swapRedGreen, input (10,20,30) gives (30,10,10): red comes from blue here,
			// green keeps the value from swapRedGreen, and blue takes the original red.
			if (swapRedBlue) {
				//swap red and blue	
				finalred = blue; 
				finalblue = red;		
			}
			
			// Every final channel is an original 0 to 255 value, so no clamping is needed; alpha
			// is kept.
			pixels[i] = (alpha << 24) | (finalred << 16) | (finalgreen << 8) | finalblue;		    
			
			if (pixelsDone > progressStep) { 
				this.progressPercent = progressPercent + 5;
				this.progressStep = (progressStep + (pixels.length / 20));	
				try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
			}
		}
			
		return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));				    			    	
	}		
	
	
	
	
	
	
	
	
	
	
	
	
				//Transparency related
				public int alphaOffset = -80;	
				/**
				 * Shifts the alpha of pixels that are not fully transparent by alphaOffset and
				 * leaves the color channels as they are.
				 */
				public Bitmap applyTransparency(Bitmap image_process, ProgressDialogHelper pb) {
					int alphaOffset = this.alphaOffset;									  				
						
					progress = pb;
					image = image_process;
											
					try { progress.appendMessage("Applying transparency..."); } catch (Exception e) {} 
					try { progress.showStarting(); } catch (Exception e) {}
											
					int pixels[] = new int[image.getWidth() * image.getHeight()];		
					image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
					int pixel, alpha, red, green, blue;

					pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
					
					this.progressStep = (pixels.length / 20);
					for (int i = (pixels.length - 1); i >= 0; i--) {
						pixelsDone = pixelsDone + 1;
						
						pixel = pixels[i];  

						alpha = (pixel >> 24) & 0xFF;
				        red   = (pixel >> 16) & 0xFF;
				        green = (pixel >>  8) & 0xFF;
				        blue   =  pixel        & 0xFF;			    
				      
				        // Pixels with alpha 0 keep it. With the default -80, alpha 255 becomes
				        // 175, and alpha 50 becomes -30 before PixelMath.clamp.
				        if ((alpha != 0) && (alpha != -1)) {
				        	alpha = PixelMath.clamp(alpha + alphaOffset);
				        }
				     
				        // The color channels are written back unchanged beside the new alpha.
				        pixels[i] = (alpha << 24) | (red << 16) | (green << 8) | blue;

						if (pixelsDone > progressStep) { 
							this.progressPercent = progressPercent + 5;
							this.progressStep = (progressStep + (pixels.length / 20));
							
							try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
						}
					}
										  
					return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));	
				}
									
						
				
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
		
				
					/**
					 * The three colors are given as RGB values; applyTritone forces their alpha
					 * byte to 0xFF before blending, so the result is opaque.
					 */
					public int shadowColor = 0;
					public int midColor = 0x2D3AE56;
					public int highlightColor = 0xFFFFFF;
		
		//Tritone effect - play with colors
		public Bitmap applyTritone(Bitmap image_process, ProgressDialogHelper pb) {
			// Maps each pixel's mean brightness onto a three-color ramp: from shadow to mid, from
			// mid to highlight, then from highlight back to shadow.
			int shadowColor = this.shadowColor;
			int midColor = this.midColor;
			int highlightColor = this.highlightColor;				
			
			progress = pb;
			image = image_process;
									
		try { progress.appendMessage("Applying tritone..."); } catch (Exception e) {} 
		try { progress.showStarting(); } catch (Exception e) {}
		
			int pixels[] = new int[image.getWidth() * image.getHeight()];		
			image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());			    		    	                
			int pixel, red, green, blue;
		
			pixelsDone = 0; pixelsCount = 0; progressStep = 0; progressPercent = 0;
			
			this.progressStep = (pixels.length / 20);
		
			// 0xFF << 24 is 0xFF000000, so OR-ing it in sets a fully opaque alpha, whatever the
			// field holds in its top byte.
			final int shadow = 0xFF << 24 | shadowColor;
			final int mid = 0xFF << 24 | midColor;
			final int highlight = 0xFF << 24 | highlightColor;
				
			for (int i = (pixels.length - 1); i >= 0; i--) {
				pixelsDone = pixelsDone + 1;
				
				pixel = pixels[i];

			    red   = (pixel >> 16) & 0xFF;
			    green = (pixel >>  8) & 0xFF;
			    blue   =  pixel        & 0xFF;			       
			       
			    // Integer mean of the color channels, from 0 to 255; the source alpha is never
			    // read, and the output takes the alpha of the blended color.
			    final int l = (red + green + blue) / 3;
			    int color=1;
			    // Each band spans 85 levels and yields a fraction from 0 to 1 for
			    // PixelMath.lerpColor between the band's two colors: l 128 falls in the middle
			    // band with (128 - 85) / 85 = 0.506, and l 255 gives 1.0 in the last band.
			    if( l <= 85 ) {
			    	color = PixelMath.lerpColor( (float)l / 85.0f, shadow, mid );
			        
			    } else if( l <= 170 ) {
			    	color = PixelMath.lerpColor( (float)(l-85) / 85.0f, mid, highlight );
			        
			    } else {
			    	color = PixelMath.lerpColor( (float)(l-170) / 85.0f, highlight, shadow );
			    
			    }
			        			         
			    // Every branch assigns color, so the initial value 1 is never written to the
			    // array.
			    pixels[i] = color;				  
				        
				if (pixelsDone > progressStep) { 
					this.progressPercent = progressPercent + 5;
					this.progressStep = (progressStep + (pixels.length / 20));
					
					try { progress.setStatus(progressPercent + "%..."); } catch (Exception ex) { }    				
				}					        				    
			}
				
			return(Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));				    			    	
		}
				
				  	
	
}
