/*
 * Application subclass that serves as the process-wide store, reached through getInstance, for the
 * current edit session, the filter settings, two bitmap slots with their paths, and user
 * preferences. The static instance is set in onCreate, so getInstance returns null until the
 * Application has been created. Bitmap slots are chosen by the strings "bmp1" and "bmp2": load,
 * reload and resize first drop the slot through recycleBitmaps and then decode it again from its
 * working path. tempPath drives the scaled-load, save and delete helpers, and buildOutputName
 * expands fileNamePattern into an output file name.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.Application;
import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataAll extends Application {
	
	private static DataAll instance;
	
	public BasicEffects session = new BasicEffects();
	public FilterEffects settings = new FilterEffects();

	/**
	 * Decoded images for the two slots; each load replaces the slot, and recycleBitmaps sets it to
	 * null.
	 */
	public Bitmap bitmap1 = null;
	public Bitmap bitmap2 = null;
	
	/**
	 * Original source paths; getWorkingPath1 and getWorkingPath2 return the matching working path
	 * instead once it no longer holds its initial "" value.
	 */
	public String path1 = "";
	public String workingPath1 = "";
	public String path2 = "";
	public String workingPath2 = "";
	
	public String tempPath = "";
	
	public int sortType = 1;
	public int backgroundAlpha = 210;
	/**
	 * Expanded by buildOutputName: %date% becomes the current day as yyyyMMdd and %number% becomes
	 * the caller's number.
	 */
	public String fileNamePattern = "peuf_%date%_%number%";
	public boolean popupOnClose = true;
	public int jpegQuality = 70;
	public int maxWidth = 700;
	public int maxHeight = 700;
	public int browsePageSize = 12;
	
	public boolean browsePreview = false;
	/**
	 * Worker tasks such as ProgressRunnable set this while processing a bitmap and clear it on
	 * both success and failure.
	 */
	public boolean processing = false;

	 @Override
	 public void onCreate() {
		 super.onCreate();
		 instance = this;
	 }

	 public static DataAll getInstance() {
		 return instance;
	 }
	
	// Replaces every occurrence, searching again from the start after each replacement
	private static String replaceText(String str, String pattern, String replace) {
		int e = 0;
		StringBuffer result = new StringBuffer();
		
	    if (str != null)
	    {
	    	// Each pass rebuilds str as prefix + replacement + suffix. For example, "a_%n%_b" with
	    	// "%n%" replaced by "7" becomes "a_7_b", and the next search finds nothing.
	    	while ((e = str.indexOf(pattern)) >= 0) {
	    		result.append(str.substring(0, e));
	    		result.append(replace);
	    		result.append(str.substring(e + pattern.length()));
	    		str = result.toString();
	    		result.delete(0, result.length());
	   	}
	      return str;
	    } else {
	      // A null input yields an empty string rather than null.
	      return "";
	    }
	}
	
	
	/**
	 * "bmp1" or "bmp2" selects one slot, and any other string handles both. Each step sits in its
	 * own try, so one failing step does not stop the rest; a null argument throws from equals.
	 */
	public static void recycleBitmaps(String which) {
		if (which.equals("bmp1")) {
			try { DataAll.getInstance().bitmap1 = null; } catch (Exception e) { }
			try { DataAll.getInstance().bitmap1.recycle(); } catch (Exception e) { }
			try { System.gc(); } catch (Exception e) { }
		} else if (which.equals("bmp2")) {
			try { DataAll.getInstance().bitmap2 = null; } catch (Exception e) { }
			try { DataAll.getInstance().bitmap2.recycle(); } catch (Exception e) { }
			try { System.gc(); } catch (Exception e) { }
		} else {
			try { DataAll.getInstance().bitmap1 = null; } catch (Exception e) { }
			try { DataAll.getInstance().bitmap1.recycle(); } catch (Exception e) { }
			try { System.gc(); } catch (Exception e) { }
			try { DataAll.getInstance().bitmap2 = null; } catch (Exception e) { }
			try { DataAll.getInstance().bitmap2.recycle(); } catch (Exception e) { }
			try { System.gc(); } catch (Exception e) { }
		}
	}
	
	/**
	 * Swaps in fresh default BasicEffects and FilterEffects objects, discarding every per-edit
	 * value held in the old ones.
	 */
	public final void resetSession() {
		session = null;
		settings = null;
		System.gc();
		
		session = new BasicEffects();
		settings = new FilterEffects();
	}
	
	/**
	 * Re-decodes the named slot from its working path through DialogHelper.loadBitmap; any other
	 * name leaves both slots untouched.
	 */
	public final void reloadBitmap(String which) {
		if (which.equals("bmp1")) {
			recycleBitmaps(which);
			try { System.gc(); } catch (Exception e) { }
			this.bitmap1 = DialogHelper.loadBitmap(getWorkingPath1(), false);
		} else if (which.equals("bmp2")) {
			recycleBitmaps(which);
			try { System.gc(); } catch (Exception e) { }
			this.bitmap2 = DialogHelper.loadBitmap(getWorkingPath2(), false);
		}
	}
	
	/**
	 * Both branches call resizeBitmap with the same arguments. A name other than "bmp1" or "bmp2"
	 * only clears both slots and loads nothing.
	 */
	public final void recycleAndResize(String which, int width, int height) {
		recycleBitmaps(which);
		
		if (which.equals("bmp1")) {        
			resizeBitmap(which, width, height);
		} else if (which.equals("bmp2")) {
			resizeBitmap(which, width, height);
		}
	}
	
	public final String getWorkingPath1() {
		// Uses path1 while workingPath1 still holds its initial "" value.
		return (this.workingPath1 != "") ? this.workingPath1 : this.path1;
	}
	public final String getWorkingPath2() {
		return (this.workingPath2 != "") ? this.workingPath2 : this.path2;
	}
	
	/**
	 * Decodes the slot sampled toward the requested width and height; unknown names do nothing.
	 */
	public final void loadBitmap(String which, int width, int height, boolean maintainAspect) {
		if (which.equals("bmp1")) {
			recycleBitmaps(which);
			try { System.gc(); } catch (Exception e) { }
			this.bitmap1 = DialogHelper.loadSampledBitmap(getWorkingPath1(), width, height, maintainAspect);
		} else if (which.equals("bmp2")) {
			recycleBitmaps(which);
			try { System.gc(); } catch (Exception e) { }
			this.bitmap2 = DialogHelper.loadSampledBitmap(getWorkingPath2(), width, height, maintainAspect);
		}
	}
	/**
	 * Returns null while tempPath still holds its initial "" value; the decoded image goes to the
	 * caller, not into either slot.
	 */
	public final Bitmap loadScaledBitmap(int width, int height) {
		if (this.tempPath != "")
			return DialogHelper.loadSampledBitmap(this.tempPath, width, height, false);
		return null;	
	}
	public final Bitmap loadBitmapFromPath() {
		if (this.tempPath != "")
			return DialogHelper.loadBitmap(this.tempPath, false);
		return null;	
	}
	
	/**
	 * Always passes false for maintainAspect.
	 */
	public final void resizeBitmap(String which, int width, int height) {
		loadBitmap(which, width, height, false); 	
	}
	
	/**
	 * Returns false without writing while tempPath is unset; otherwise it returns the result of
	 * FileUtils.saveBitmap.
	 */
	public final boolean saveBitmap(Bitmap bmp) {
		if (tempPath != "")
			return FileUtils.saveBitmap(bmp, tempPath);
		else
			return false;	
	}	
	
	/**
	 * Deletes the temp file when a temp path is set and returns the delete result.
	 */
	public final boolean deleteTempFile() {
		if (tempPath != "")
			return FileUtils.deleteFile(tempPath);
		else
			return false;	
	}
	
	/**
	 * With the default pattern and number "3", the result is peuf_ followed by the yyyyMMdd day,
	 * then _3.jpg.
	 */
	public final String buildOutputName(String number) {
		String str = fileNamePattern;
		str = replaceText(str, "%date%", new SimpleDateFormat("yyyyMMdd").format(Long.valueOf(new Date().getTime()))); 
		str = replaceText(str, "%number%", number);
		
		// The extension check is case-sensitive: "out.png" stays as it is, while "out.PNG" becomes
		// "out.PNG.jpg".
		if (!str.endsWith(".jpg") && !str.endsWith(".jpeg") && !str.endsWith(".gif") && !str.endsWith(".png") && !str.endsWith(".bmp") && !str.endsWith(".tiff"))
			str = str + ".jpg";
			
		return str;
	}

}
