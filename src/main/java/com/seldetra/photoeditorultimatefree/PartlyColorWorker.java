/*
 * Worker that blends two effect passes of the full-size image through circular masks recorded on
 * the preview, saves the result, and shrinks the image back for display. It recycles all bitmaps
 * and resizes the source to the maximum size. It then renders a base pass and a fill pass into
 * pixel arrays and draws each stored region with PixelMath.drawMaskedCircle. The result is saved
 * to working path 1, the bitmap is resized to preview size and the history is cleared. Progress,
 * completion and errors go to the UI thread as queued runnables.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

final class PartlyColorWorker implements Runnable {
	final SaveYesListenerPartly listener;
	PartlyColorWorker(SaveYesListenerPartly listener) {
		this.listener = listener;
	}
	public final void run()
	{
	try
	{
		
	DataAll.getInstance().processing=true;
	
	System.gc();
	DataAll.recycleBitmaps("all");
	
	// resize the bitmap
	DataAll.getInstance().resizeBitmap(listener.owner.startedBy, DataAll.getInstance().maxWidth, DataAll.getInstance().maxHeight);
	int wImage = 0;
	int hImage = 0;
	wImage = DataAll.getInstance().bitmap1.getWidth();
	hImage = DataAll.getInstance().bitmap1.getHeight();
	
	listener.owner.runOnUiThread(new EffectsProgressTask(this));
	
	// put the FIRST effect on 1 bitmap
	listener.owner.runOnUiThread(new BigBaseProgressTask(this));
	
	Bitmap baseBitmap = null;
	listener.owner.firstBitmap = null;
	listener.owner.secondBitmap = null;
	listener.owner.firstPixels = null;
	listener.owner.secondPixels = null;
	System.gc();
	
	// regions as an array
	String[] arrRegions = (String[]) listener.owner.history.toArray(new String[0]);

	// Both keys run the effect on bitmap1. If the key matches neither, baseBitmap stays null and the
	// getWidth call throws into the catch below.
	if (listener.owner.startedBy.equals("bmp1")) {
		baseBitmap = viewEditPartlyColor.applySelectedEffect(DataAll.getInstance().bitmap1 , listener.owner.progressHelper, listener.owner.baseFilters, listener.owner.baseEffects, listener.owner.firstFilter);
	} else if (listener.owner.startedBy.equals("bmp2")) {
		baseBitmap = viewEditPartlyColor.applySelectedEffect(DataAll.getInstance().bitmap1 , listener.owner.progressHelper, listener.owner.baseFilters, listener.owner.baseEffects, listener.owner.firstFilter);
	}
	int[] writablePixels = new int[baseBitmap.getWidth() * baseBitmap.getHeight()];
	baseBitmap.getPixels(writablePixels, 0, baseBitmap.getWidth(), 0, 0, baseBitmap.getWidth(), baseBitmap.getHeight());
	
	// A separate copy, so every drawMaskedCircle call receives the base-effect pixels as they were
	// before any region was drawn.
	int[] unalteredPixels = new int[writablePixels.length];
	for (int i = 0; i < writablePixels.length; i++) {
		unalteredPixels[i] = writablePixels[i];
	}
	
	listener.owner.runOnUiThread(new BigFillProgressTask(this));
	
	// always throws; the temporary bitmap stays unrecycled
	try
	{
	((Bitmap) null).recycle();
	}
	catch (Exception e) {}
	System.gc();
	
	// put the SECOND effect on 1 bitmap
	Bitmap fillBitmap = null;
	// Second pass runs the fill effect with the fill objects.
	if (listener.owner.startedBy.equals("bmp1")) {
		fillBitmap = viewEditPartlyColor.applySelectedEffect(DataAll.getInstance().bitmap1 , listener.owner.progressHelper, listener.owner.fillFilters, listener.owner.fillEffects, listener.owner.secondFilter);
	} else if (listener.owner.startedBy.equals("bmp2")) {
		fillBitmap = viewEditPartlyColor.applySelectedEffect(DataAll.getInstance().bitmap1 , listener.owner.progressHelper, listener.owner.fillFilters, listener.owner.fillEffects, listener.owner.secondFilter);
	}
	int[] fillPixels = new int[fillBitmap.getWidth() * fillBitmap.getHeight()];
	fillBitmap.getPixels(fillPixels, 0, fillBitmap.getWidth(), 0, 0, fillBitmap.getWidth(), fillBitmap.getHeight());
	
	int[] unalteredFillPixels = new int[fillPixels.length];
	for (int i = 0; i < fillPixels.length; i++) {
		unalteredFillPixels[i] = fillPixels[i];
	}
	
	// always throws; the temporary bitmap stays unrecycled
	try
	{
	((Bitmap) null).recycle();
	}
	catch (Exception e) {}
	System.gc();
	
	// From here on, the work uses only the pixel arrays, since all bitmaps are recycled.
	DataAll.recycleBitmaps("all");
	
	listener.owner.runOnUiThread(new ApplyDrawingsProgressTask(this));
	
	// create the new pixels
	listener.owner.processedCount = 0;
	listener.owner.stepCount = 0;
	listener.owner.reportInterval = 0;
	listener.owner.progress = 0;
	// update if progress can be made in 20 steps
	listener.owner.reportInterval = arrRegions.length / 20;
	if (arrRegions.length < 20) {
	listener.owner.reportInterval = 1;
	}

	// loop through the array
	for (int i = 0; i < arrRegions.length; i++) {
	listener.owner.processedCount++;
	// break the values
	String[] values = DialogHelper.splitString(arrRegions[i], "X");
	// Entries hold x, y, radius and mask value separated by "X". An entry without exactly four
	// parts is skipped but still counts toward progress, and a non-numeric part throws into the
	// catch.
	if (values.length == 4) {
	int tmpPosX = Integer.parseInt(values[0]);
	int tmpPosY = Integer.parseInt(values[1]);
	int tmpMaskRadius = Integer.parseInt(values[2]);
	int tmpMaskValue = Integer.parseInt(values[3]);
	// get the positioning of tmp* on the big image
	int posX = (int)((float)wImage / listener.owner.previewWidth * tmpPosX);
	int posY = (int)((float)hImage / listener.owner.previewHeight * tmpPosY);
	int radius = (int)((float)wImage / listener.owner.previewWidth * tmpMaskRadius);
	writablePixels = PixelMath.drawMaskedCircle(writablePixels, unalteredPixels, fillPixels, wImage, radius, posX, posY, tmpMaskValue);
	}
	if (listener.owner.processedCount > listener.owner.reportInterval) {
	if (arrRegions.length < 20) {
	listener.owner.progress = listener.owner.progress + (100 / arrRegions.length);
	listener.owner.reportInterval = listener.owner.reportInterval + 1;
	} else {
	listener.owner.progress = listener.owner.progress + 5;
	listener.owner.reportInterval = listener.owner.reportInterval + (arrRegions.length / 20);
	}
	if (listener.owner.progress > 100) {
	listener.owner.progress = 100;
	}
	listener.owner.runOnUiThread(new PercentProgressTask(this));
	}
	}
	System.gc();
	
	DataAll.recycleBitmaps(listener.owner.startedBy);
	
	// The blended pixels become a new ARGB_8888 bitmap of wImage by hImage, which is then written
	// to the first working path.
	Bitmap cacheBitmap = Bitmap.createBitmap(writablePixels , 0, wImage, wImage, hImage, Bitmap.Config.ARGB_8888);
	FileUtils.saveBitmap(cacheBitmap, DataAll.getInstance().getWorkingPath1());
	
	// cleanup
	DataAll.recycleBitmaps(listener.owner.startedBy);
	listener.owner.firstBitmap = null;
	listener.owner.secondBitmap = null;
	listener.owner.firstPixels = null;
	listener.owner.secondPixels = null;
	System.gc();
	
	listener.owner.runOnUiThread(new PreviewProgressTask(this));
	
	// resize the bitmap again
	DataAll.getInstance().resizeBitmap(listener.owner.startedBy, listener.owner.imageWidth, listener.owner.imageHeight);
	// reset all regions
	listener.owner.history.clear();
	// all done, show the image
	DataAll.getInstance().processing=false;
	
	listener.owner.runOnUiThread(new DoneProgressTask(this));

	listener.owner.runOnUiThread(new FinishProgressTask(this));

	}
	catch (Exception ex)
	{
	DataAll.getInstance().processing=false;
	listener.owner.errorMessage = DialogHelper.buildErrorMessage(listener.owner, ex);
	listener.owner.runOnUiThread(new ShowPartlyColorErrorTask(this));
	}

	}
}
