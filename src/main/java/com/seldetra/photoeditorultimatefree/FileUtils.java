/*
 * Static helpers for files and bitmaps: sizes formatted for display, bitmaps written as PNG, and
 * files copied, read, checked and deleted. Most helpers catch every exception and report failure
 * through their return value, false or null, so callers must check it. formatSize,
 * deleteRecursively and deleteFile do not catch.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class FileUtils
{
	
	/**
	 * Chooses the unit by the decimal digit count of size, not by powers of 1024: under 5 digits
	 * gives bytes, 5–6 gives KB, 7–9 gives MB, more gives GB. The value is then rounded up to two
	 * decimals. For example, 10000 has 5 digits: 10000/1024 = 9.765625, ceil(976.5625) = 977, so
	 * the result is "9.77 KB".
	 */
	public static String formatSize(long size)
	{
		  String suffix = "";
		  double sizeMod = 0;
		  double sizeRnd = 0;
		  String fileSize = String.valueOf(size);
		  int digits = fileSize.length();
		  if (size > 0)
		  {
		   if (digits < 5) {
		    sizeMod = Math.abs(size);
		    suffix = "Byte(s)";
		   } else if((digits >= 5) && (digits <= 6)) {
		    sizeMod = Math.abs(size / 1024.0);
		    suffix = "KB";
		   } else if((digits >= 7) && (digits <= 9)) {
		    sizeMod = Math.abs(size / 1048576.0);
		    suffix = "MB";
		   } else if(digits > 9) {
		    sizeMod = Math.abs(size / 1073741824.0);
		    suffix = "GB";
		   }
		  }
		  // A zero or negative size skips the unit choice, so the result is "0.0 " with an empty
		  // suffix.
		  sizeRnd = Math.ceil(sizeMod * 100) / 100;
		  return sizeRnd + " " + suffix;
	}
	
	public static boolean saveBitmap(Bitmap bitmap, String path)
	{
		boolean returnVal = false;
		try
		{
			// Opening with append false replaces any existing file, and any exception on the way
			// leaves the result false.
			FileOutputStream out = new FileOutputStream(path, false);
			// Always writes PNG, even when the path has a different extension. The stream is
			// closed even when compress or flush throws.
			try
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			}
			finally
			{
				out.close();
			}
			returnVal = true;
		}
		catch (Exception e) {}
		return returnVal;
	}
	
	public static boolean saveBitmapWithQuality(Bitmap bitmap, String path, int quality)
	{
		boolean returnVal = false;
		try
		{
			// As in saveBitmap, an existing file is replaced and any exception makes the method
			// return false.
			FileOutputStream out = new FileOutputStream(path, false);
			// The quality argument is passed on, although PNG is the format used. The stream is
			// closed even when compress or flush throws.
			try
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
				out.flush();
			}
			finally
			{
				out.close();
			}
			returnVal = true;
		}
		catch (Exception e) {}
		return returnVal;
	}
	
	/**
	 * For a directory, it recurses into each listed child and returns false. For any other
	 * non-null path, it deletes that path and returns true. A null argument returns false.
	 */
	public static boolean deleteRecursively(File directory)
	{
		boolean returnVal = false;
		if ((directory != null) && (directory.isDirectory())) {
			String[] children = directory.list();
			for (int i = 0; i < children.length; i++)
			{
				if ((children[i] != "..") && (children[i] != "."))
				{
					deleteRecursively(new File(directory, children[i]));
				}
			}
		}
		else if ((directory != null) && (!directory.isDirectory()))
		{
			directory.delete();
			returnVal = true;
		}
		return returnVal;
	}
	
	/**
	 * A null path makes the File constructor throw, which is caught here, so the result is false.
	 */
	public static boolean fileExists(String filePath)
	{
		boolean exists = false;
		try {
			exists = new File(filePath).exists();
		} catch (Exception e) {}
		return exists;
	}
	
	/**
	 * Copies with FileChannel.transferFrom from position 0 for the source's full size, and opening
	 * the destination with FileOutputStream creates or truncates it. Any exception gives false.
	 */
	public static boolean copyFile(String sourceFilePath, String destinationFilePath)
	{
		boolean returnVal = false;
		try
		{
			File src = new File(sourceFilePath);
			File dst = new File(destinationFilePath);
			if (src.exists())
			{
				FileChannel inChannel = new FileInputStream(src).getChannel();
				FileChannel outChannel = null;
				// Both channels are closed even when opening the destination or the transfer throws.
				try
				{
					outChannel = new FileOutputStream(dst).getChannel();
					outChannel.transferFrom(inChannel, 0L, inChannel.size());
				}
				finally
				{
					inChannel.close();
					if (outChannel != null)
						outChannel.close();
				}
			}
			returnVal = true;
		}
		catch (Exception e) {}
		return returnVal;
	}
	
	/**
	 * The buffer is sized from file.length() cast to int. A missing file makes FileInputStream
	 * throw, so null is returned.
	 */
	public static byte[] readFileBytes(String filePath)
	{
		byte[] returnVal = null;
		try
		{
			File file = new File(filePath);
			byte[] fileBytes = new byte[(int)file.length()];
			FileInputStream in = new FileInputStream(file);
			in.read(fileBytes);
			in.close();
			returnVal = fileBytes;
		}
		catch (Exception e) {}
		return returnVal;
	}
	
	/**
	 * Returns File.delete's result, which is false when nothing was removed; a null path throws
	 * because nothing here catches.
	 */
	public static boolean deleteFile(String filePath)
	{
		File file = new File(filePath);
		return file.delete();
  }
}
