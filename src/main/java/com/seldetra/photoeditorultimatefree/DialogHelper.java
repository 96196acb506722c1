/*
 * Static helpers for bitmaps, strings, dialogs and the media store. The bitmap loaders decode
 * files with BitmapFactory, sometimes reading only the header first to choose a sample size, and
 * then fit the result into a box with scaleToFit. The bitmap and size helpers catch every
 * exception and return null, so callers must check for it. applyScaleOverlay copies overlay pixels
 * into a copy of a base image and reports progress in 5% steps through a ProgressDialogHelper. The
 * dialog helpers show non-cancelable OK dialogs, and buildErrorMessage turns an exception into
 * display text while also putting it on the clipboard.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Debug;
import android.provider.MediaStore;
import android.text.ClipboardManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.Vector;

public final class DialogHelper {
	/**
	 * Scales to exactly width x height with filtering off, so aspect ratio is not kept; returns
	 * null if creation throws, e.g. for a null bitmap or a zero size.
	 */
	public static Bitmap scaleBitmap(Bitmap bmp, int width, int height) {
		Bitmap newbmp = null;
		try {
			newbmp = Bitmap.createScaledBitmap(bmp, width, height, false);
		}catch (Exception e){}
		
		return newbmp;
	}
	
	/**
	 * Returns a new ARGB_8888 bitmap the size of bmp_base; bmp_base itself is only read. The
	 * overlay is rescaled to the base's width and height unless the given sizes already match.
	 */
	public static Bitmap applyScaleOverlay(ProgressDialogHelper pmd, Bitmap bmp_overlay, int left_overlay, int top_overlay, int width_overlay, int height_overlay, Bitmap bmp_base, int left_base, int top_base, int width_base, int height_base) {
		Bitmap returnbmp;
		try {pmd.appendMessage("Applying scale into...");}catch (Exception e){}
		
		try {pmd.showStarting();}catch (Exception e){}
		
		if(width_overlay == width_base && height_overlay == height_base) {
			bmp_overlay = bmp_overlay;
		} else {
			bmp_overlay = scaleBitmap(bmp_overlay, width_base, height_base);
		}
		
		
		// Each array holds one int per pixel, e.g. a 1000x1000 image needs 4 MB here and another 4
		// MB for the base.
		int[] pixels_overlay = new int[bmp_overlay.getWidth()*bmp_overlay.getHeight()];
		bmp_overlay.getPixels(pixels_overlay, 0, bmp_overlay.getWidth(), 0, 0, bmp_overlay.getWidth(), bmp_overlay.getHeight());
		
		
		int[] pixels_base = new int[bmp_base.getWidth()*bmp_base.getHeight()];
		bmp_base.getPixels(pixels_base, 0, bmp_base.getWidth(), 0, 0, bmp_base.getWidth(), bmp_base.getHeight());
		
		int percentage = 0;
		// The loops below visit every pixel of the overlay rectangle, whatever its offsets. For
		// example, height 200 and width 100 give 20000 pixels. Each 5% step is then 1000 pixels.
		int requiredPixels = height_overlay*width_overlay;
		int sectionPixels = requiredPixels / 20; // 5%
		int percentPixels = sectionPixels;
		int workingPixels = 0;
		
		
		int x;
		int y;
		workingPixels = 0;
		// x and y index the overlay array directly, while the write target is shifted to
		// (left_base + x2, top_base + y2), with x2 and y2 being the offsets inside the rectangle.
		for (y=top_overlay; y < top_overlay+height_overlay; y++) {
			for (x=left_overlay; x < left_overlay + width_overlay; x++) {
				int x2 = x - left_overlay;
				int y2 = y - top_overlay;
				
				workingPixels++;
				// An exception while reading or writing one pixel skips only that pixel; the loop
				// goes on.
				try {
					int pixel_color = PixelMath.getPixel(pixels_overlay, x, y, bmp_overlay.getWidth());
					pixels_base = PixelMath.setPixel(pixels_base, pixel_color, x2+left_base, y2+top_base, bmp_base.getWidth());
				} catch (Exception e) {}
				
				// With 20000 pixels and 1000 per section, "5%..." is first reported at pixel 1001.
				// With fewer than 20 pixels sectionPixels is 0, so every pixel adds another 5.
				if(workingPixels > percentPixels) {
					percentage += 5;
					percentPixels += sectionPixels;
					try {pmd.setStatus(percentage+"%...");}catch (Exception e){}
					
				}
			}
		}
		
		
		returnbmp = Bitmap.createBitmap(pixels_base, 0, bmp_base.getWidth(), bmp_base.getWidth(), bmp_base.getHeight(), Bitmap.Config.ARGB_8888);
		
		
		return returnbmp;
	}
	
	/**
	 * Decodes the file at full size in ARGB_8888, then stretches it to exactly width x height;
	 * null on any failure.
	 */
	public static Bitmap loadScaledBitmap(String fileName, int width, int height) {
		Bitmap bmp = null;
		try {
			bmp = loadBitmap(fileName, true);
			bmp = scaleBitmap(bmp, width, height);
		} catch(Exception e) {}
		
		return bmp;
	}
	
	/**
	 * Two-pass decode: first only the header, to pick a sample size, then a reduced decode that
	 * scaleToFit shrinks into the box while keeping the aspect ratio.
	 */
	public static Bitmap loadSampledBitmap(String saveFileName, int width, int height, boolean hasAlpha) {
		Bitmap bmp = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, this call only fills outWidth and outHeight; that
			// options object is kept as boundsOpts for the ratio below.
			bmp = BitmapFactory.decodeStream(new FileInputStream(saveFileName), null, opts);
			BitmapFactory.Options boundsOpts = opts;
			
			opts = new BitmapFactory.Options();
			// Sample size is the larger integer ratio, e.g. 4000x3000 into 800x600 gives max(5, 5)
			// = 5; an image smaller than the box gives 0, which BitmapFactory treats as 1. A width
			// or height of 0 throws here, and the method returns null.
			opts.inSampleSize = Math.max(boundsOpts.outWidth / width, boundsOpts.outHeight / height);
			opts.inTempStorage = new byte[16 * 1024];
			// ARGB_8888 keeps alpha at 4 bytes per pixel; RGB_565 drops alpha and uses 2.
			if(hasAlpha == true) {
				opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			} else {
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
			}
			bmp = BitmapFactory.decodeStream(new FileInputStream(saveFileName), null, opts);
			
			bmp = scaleToFit(bmp, width, height);
		}catch (Exception e) {}
		
		return bmp;
	}
	
	/**
	 * Decodes the whole file at full resolution in the chosen pixel format; returns null if the
	 * file cannot be opened or decoded.
	 */
	public static Bitmap loadBitmap(String saveFileName, boolean hasAlpha) {
		Bitmap bmp = null;
		try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
			if(hasAlpha == true) {
				opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			} else {
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
			}
            bmp = BitmapFactory.decodeStream(new FileInputStream(saveFileName), null, opts);
		} catch (Exception e) {}
		
		return bmp;
	}
	
	
	
   /**
    * Reads only the image header and returns {width, height} without allocating pixels; null if
    * the file cannot be opened.
    */
   public static int[] getImageSize(String saveFileName) {
      int[] iMaxSize = null;
      try {
    	  BitmapFactory.Options opts = new BitmapFactory.Options();
    	  opts.inJustDecodeBounds = true;
    	  BitmapFactory.decodeStream(new FileInputStream(saveFileName), null, opts);
    	  iMaxSize = new int[]{opts.outWidth, opts.outHeight};
      } catch (Exception e) {}
      
      return iMaxSize;
   }
   
   public static String getFilesDirPath(Context context) {
	   return context.getFilesDir()+"";
	   
   }
   
   /**
    * Fits the bitmap inside width x height with its aspect ratio kept. E.g. 2000x1000 into
    * 800x600: factor 0.4 gives a height of 400, under 600, so the result is 800x400.
    */
   public static Bitmap scaleToFit(Bitmap bmp, int width, int height) {
	   Bitmap newbmp = null;
	   try {
		   int bwidth = bmp.getWidth();
		   int bheight = bmp.getHeight();
		   		   	   
		   // Equals width / bwidth, the factor that makes the image exactly as wide as the box.
		   double percentage_height_from_width = (100 / (((double) bwidth / width)))*.01;
		   int calculated_height_from_width = (int) Math.floor(bheight * percentage_height_from_width);
		   

		   int new_height = -1;
		   int new_width = -1;
		   
		   // Only an image strictly smaller in both dimensions keeps its size; one that matches
		   // the box in one dimension goes through the scaling branch.
		   if(bwidth < width && bheight < height) {
			   new_height = bheight;
			   new_width = bwidth;
		   } else {
			   if(calculated_height_from_width < height) {
				   new_width = width;
				   new_height = (int) Math.floor(bheight * percentage_height_from_width);
			   } else {
				   // Height-limited case, e.g. 1000x2000 into 800x600: the width factor 0.8 would
				   // give a height of 1600, so the factor becomes 600/2000 = 0.3 and the result is
				   // 300x600.
				   double percentage_width_from_height = (100 / (((double) bheight / height)))*.01;
				   new_height = height;
				   new_width = (int) Math.floor(bwidth * percentage_width_from_height);
			   }
		   }
		   newbmp = scaleBitmap(bmp, new_width, new_height);
	   } catch (Exception e) {}
	   
	   return newbmp;
}
   
   /**
    * Same fitting arithmetic as scaleToFit, but from the file header only, returning the target
    * {width, height} without decoding pixels; null on failure.
    */
   public static int[] computeScaledSize(String fname, int maxWidth, int maxHeight) {
	      BitmapFactory.Options o;
	      int[] iMaxSize = null;
	      try {
	            o = new BitmapFactory.Options();
	            o.inJustDecodeBounds = true;
	            BitmapFactory.decodeStream(new FileInputStream(fname), null, o);
	            
	            int new_height = -1;
	            int new_width = -1;
	            
	            int width = o.outWidth;
	            int height = o.outHeight;
	            
	            double percentage_height_from_width = (100 / (((double) width / maxWidth)))*.01;
	            int calculated_height_from_width = (int) Math.floor(height * percentage_height_from_width);
	            
	            if(width < maxWidth && height < maxHeight) {
	                    new_height = height;
	                    new_width = width;
	            } else {
	                    if(calculated_height_from_width < maxHeight) {
	                            new_width = maxWidth;
	                            new_height = (int) Math.floor(height * percentage_height_from_width);
	                    } else {
	                            double percentage_width_from_height = (100 / (((double) height / maxHeight)))*.01;
	                            new_height = maxHeight;
	                            new_width = (int) Math.floor(width * percentage_width_from_height);
	                    }
	            }
	            iMaxSize = new int[]{new_width, new_height};
	      } catch (Exception e) {}
	      
	      return iMaxSize;
	}
   
   
   /**
    * Splits on the literal splitter, not a regex, and drops empty pieces between splitters, though
    * the tail after the last splitter is always added. E.g. "a,,b," on "," gives ["a", "b", ""]; a
    * null line yields the empty array.
    */
   public static String[] splitString(String line, String splitter) {
	   String[] splitarray = new String[]{};
	   try {
		    Vector<String> splitVector = new Vector<String>();
	        int offset = 0;
	        int end = line.indexOf(splitter);
	        while (end != -1) {
	                if (end > offset) {
	                        splitVector.addElement(new String(line.substring(offset, end)));
	                }
	                offset = end + splitter.length();
	                end = line.indexOf(splitter, offset);
	        }
	        splitVector.addElement(new String(line.substring(offset, line.length())));
	        splitarray = new String[splitVector.size()];
	        for(int i=0; i < splitVector.size(); i++) {
	        	splitarray[i] = splitVector.elementAt(i).toString() + "";
	        }
	        
	   } catch (Exception e) {
	   }
	   return splitarray;
	}
   
   /**
    * Repeats while start is found past index 0 at or after offset, moving offset beyond each
    * match; the substring taken on the last pass is returned, or "" if start only occurs at index
    * 0 or not at all.
    */
   public static String extractBetween(String fullSource, String start, String end) {
	   int begin = 0;
	   int offset = 0;
	   
	   String reply = "";
	   
	   while(fullSource.indexOf(start, offset) > 0) {
			begin = fullSource.indexOf(end, begin) + start.length() - 1;
			int end_here = fullSource.indexOf(start, offset);
			
			offset = end_here + start.length();
			
			reply = fullSource.substring(begin, offset - start.length());
	   }
	   
	   return reply;
   }
   
   
      /**
       * Converts native heap sizes to megabytes (bytes / 1048576) and builds a two-decimal
       * formatter, then requests garbage collection twice.
       */
      public static void logMemoryUsage() {
    	  Double used = new Double (Debug.getNativeHeapAllocatedSize()) / new Double (1048576.0);
          Double total = new Double (Debug.getNativeHeapSize()) / new Double (1048576.0);
          Double free = new Double (Debug.getNativeHeapFreeSize()) / new Double (1048576.0);
          DecimalFormat df = new DecimalFormat();
          df.setMaximumFractionDigits(2);
          df.setMinimumFractionDigits(2);
          
          System.gc();
          System.gc();
      }
      
      /**
       * Builds the text shown to the user from the exception message and its full stack trace, and
       * puts the same "message->stacktrace" text on the clipboard through the text
       * ClipboardManager.
       */
      public static String buildErrorMessage(Context context, Exception e) {
    	  final StringWriter result = new StringWriter();
  		  final PrintWriter printWriter = new PrintWriter(result);
  		  e.printStackTrace(printWriter);
  		  String stacktrace = result.toString();
   	      
  		  ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		  clipboard.setText(e.getMessage() + "->" + stacktrace);
		  
    	  String message = "An error occured. It could be caused by a shortage of memory. If this error continues to occur please send it to support@mail.example. The full error has been copied to your clipboard.";
   	      message = message + "\n\n\nData:\n" + e.getMessage() + "->" + stacktrace;
   	      
   	      return message;
      }
      
      /**
       * Shows a non-cancelable dialog with one OK button wired to ExitDialogClickListener; like
       * all Android dialogs it has to be shown on the UI thread.
       */
      public static void showInfoDialog(Context context, String title, String message) {
    	  AlertDialog dialogMsg = 
    		new AlertDialog.Builder(context)
    			.setTitle(title)
    			.setMessage(message)
    			.setPositiveButton(android.R.string.ok, new ExitDialogClickListener())
    			.setCancelable(false)
    			.create();
    		dialogMsg.show();
      }
      
      /**
       * Same dialog as showInfoDialog except that OK is wired to NoOpClickListener2; the runnables
       * call it from the UI thread.
       */
      public static void showMessageDialog(Context context, String title, String message) {
    	  AlertDialog dialogMsg = 
    		new AlertDialog.Builder(context)
    			.setTitle(title)
    			.setMessage(message)
    			.setPositiveButton(android.R.string.ok, new NoOpClickListener2())
    			.setCancelable(false)
    			.create();
    		dialogMsg.show();
      }
      
      /**
       * Registers a saved file in the external image media store under its parent folder, then
       * asks the media scanner to scan the file so galleries show it (the media-mounted broadcast
       * is the system's own and refused to apps).
       */
      public static void addImageToMediaStore(Context context, String filename, String description) {
    	  ContentValues image = new ContentValues();
          // The title is only set for a non-empty description; the save listener passes "", which
          // leaves it unset.
          if (!description.equals(""))
              image.put(MediaStore.Images.Media.TITLE, description);
          File tempFile = new File(filename);
          File parentMine = tempFile.getParentFile();
          String bucketPath = parentMine.toString().toLowerCase();
          String bucketName = parentMine.getName().toLowerCase();
          // The bucket id is the hash of the lowercased parent path, so files in the same folder
          // share one id.
          image.put("bucket_id", bucketPath.hashCode());
          image.put("bucket_display_name", bucketName);
          // File.length gives 0 if the file does not exist.
          image.put("_size", tempFile.length());
          context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
          
          context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempFile)));

      }
      
      /**
       * Picks a drawable from the text after the last dot. Matching is case-sensitive, so
       * "photo.JPG" gets default2; the exact name "folder" gets the open-folder icon.
       */
      public static int getIconForFile(String fileName) {
    	  
		   if(fileName.equals("folder")) { return R.drawable.open; }
    	  
    	  String extension = "";
		   int i = fileName.lastIndexOf('.');
		   
		   // i > 0 means a name that begins with its only dot, such as ".txt", has no extension
		   // and gets the default icon.
		   if (i > 0) {
		       extension = fileName.substring(i);
		   }
		   
		   int image = R.drawable.default2;
		   
		   if(extension.equals(".aac")) { image = R.drawable.aac; }
		   if(extension.equals(".accdb")) { image = R.drawable.access; }
		   if(extension.equals(".accde")) { image = R.drawable.access; }
		   if(extension.equals(".accdt")) { image = R.drawable.access; }
		   if(extension.equals(".accdr")) { image = R.drawable.access; }
		   if(extension.equals(".avi")) { image = R.drawable.avi; }
		   if(extension.equals(".bat")) { image = R.drawable.bat; }
		   if(extension.equals(".bmp")) { image = R.drawable.bmp; }
		   if(extension.equals(".chm")) { image = R.drawable.chm; }
		   if(extension.equals(".css")) { image = R.drawable.css; }
		   if(extension.equals(".dat")) { image = R.drawable.dat; }
		   if(extension.equals(".dll")) { image = R.drawable.dll; }
		   if(extension.equals(".xls")) { image = R.drawable.excel; }
		   if(extension.equals(".xlsx")) { image = R.drawable.excel; }
		   if(extension.equals(".xlsm")) { image = R.drawable.excel; }
		   if(extension.equals(".xltx")) { image = R.drawable.excel; }
		   if(extension.equals(".xltm")) { image = R.drawable.excel; }
		   if(extension.equals(".xlsb")) { image = R.drawable.excel; }
		   if(extension.equals(".xlam")) { image = R.drawable.excel; }
		   if(extension.equals(".xll")) { image = R.drawable.excel; }
		   if(extension.equals(".exe")) { image = R.drawable.exe; }
		   if(extension.equals(".apk")) { image = R.drawable.exe; }
		   if(extension.equals(".fon")) { image = R.drawable.fon; }
		   if(extension.equals(".gif")) { image = R.drawable.gif; }
		   if(extension.equals(".html")) { image = R.drawable.html; }
		   if(extension.equals(".htm")) { image = R.drawable.html; }
		   if(extension.equals(".ini")) { image = R.drawable.ini; }
		   if(extension.equals(".jar")) { image = R.drawable.jar; }
		   if(extension.equals(".jpg")) { image = R.drawable.jpg; }
		   if(extension.equals(".jpeg")) { image = R.drawable.jpg; }
		   if(extension.equals(".js")) { image = R.drawable.js; }
		   if(extension.equals(".log")) { image = R.drawable.log; }
		   if(extension.equals(".mov")) { image = R.drawable.mov; }
		   if(extension.equals(".mp3")) { image = R.drawable.mp3; }
		   if(extension.equals(".mpg")) { image = R.drawable.mpg; }
		   if(extension.equals(".mpeg")) { image = R.drawable.mpg; }
		   if(extension.equals(".otf")) { image = R.drawable.otf; }
		   if(extension.equals(".pdf")) { image = R.drawable.pdf; }
		   if(extension.equals(".png")) { image = R.drawable.png; }
		   if(extension.equals(".ppt")) { image = R.drawable.powerpoint; }
		   if(extension.equals(".pptx")) { image = R.drawable.powerpoint; }
		   if(extension.equals(".pptm")) { image = R.drawable.powerpoint; }
		   if(extension.equals(".potx")) { image = R.drawable.powerpoint; }
		   if(extension.equals(".potm")) { image = R.drawable.powerpoint; }
		   if(extension.equals(".ppam")) { image = R.drawable.powerpoint; }
		   if(extension.equals(".ppsx")) { image = R.drawable.powerpoint; }
		   if(extension.equals(".ppsm")) { image = R.drawable.powerpoint; }
		   if(extension.equals(".rm")) { image = R.drawable.real; }
		   if(extension.equals(".reg")) { image = R.drawable.reg; }
		   if(extension.equals(".rtf")) { image = R.drawable.rtf; }
		   if(extension.equals(".swf")) { image = R.drawable.swf; }
		   if(extension.equals(".sys")) { image = R.drawable.sys; }
		   if(extension.equals(".txt")) { image = R.drawable.text; }
		   if(extension.equals(".text")) { image = R.drawable.text; }
		   if(extension.equals(".ttc")) { image = R.drawable.ttc; }
		   if(extension.equals(".ttf")) { image = R.drawable.ttf; }
		   if(extension.equals(".vbs")) { image = R.drawable.vbs; }
		   if(extension.equals(".wav")) { image = R.drawable.wav; }
		   if(extension.equals(".wave")) { image = R.drawable.wav; }
		   if(extension.equals(".wma")) { image = R.drawable.wma; }
		   if(extension.equals(".wmv")) { image = R.drawable.wmv; }
		   if(extension.equals(".doc")) { image = R.drawable.word; }
		   if(extension.equals(".docx")) { image = R.drawable.word; }
		   if(extension.equals(".docm")) { image = R.drawable.word; }
		   if(extension.equals(".dotx")) { image = R.drawable.word; }
		   if(extension.equals(".dotm")) { image = R.drawable.word; }
		   if(extension.equals(".xml")) { image = R.drawable.xml; }
		   if(extension.equals(".xsl")) { image = R.drawable.xsl; }
		   if(extension.equals(".tiff")) { image = R.drawable.other_image; }
		   
    	  return image;
      }
  
}
