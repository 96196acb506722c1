/*
 * Background worker that maps the on-screen selection onto the reloaded cache bitmap and builds
 * the cropped region from it. It records the preview size of bitmap1, reloads bmp1, and removes
 * the preview's centring offset from the start point. It then turns the signed selection into a
 * top-left corner and a positive size, and scales that by the ratio of the new size to the old.
 * The region goes through DialogHelper.applyScaleOverlay and DataAll.saveBitmap, then bitmap1 is
 * reloaded at the image container's size. Status updates, refresh and errors are posted to the
 * crop activity's UI thread.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

final class CropRegionTask implements Runnable {


    final viewEditCrop crop;


    CropRegionTask(viewEditCrop crop) {
        this.crop = crop;
    }


    @Override
    public final void run() {

        try {

            // TURN PROCESSING ON TO AVOID REDRAW
            DataAll.getInstance().processing = true;

            // The preview dimensions must be read here, before bitmap1 is replaced by the reload
            // below.
            int oldWidth = DataAll.getInstance().bitmap1.getWidth();
            int oldHeight = DataAll.getInstance().bitmap1.getHeight();

            // FIRST RECYCLE VERY OLD ONE
            DataAll.recycleBitmaps("all");

            // CACHE IMAGE IS RELOADED
            DataAll.getInstance().reloadBitmap("bmp1");

            int newWidth = DataAll.getInstance().bitmap1.getWidth();
            int newHeight = DataAll.getInstance().bitmap1.getHeight();


            System.gc();


            // REMOVE THE CENTERING OFFSET OF THE PREVIEW
            crop.startX = crop.startX - (crop.width / 2 - oldWidth / 2);
            // With the line above, the start point moves from view coordinates to preview-bitmap
            // coordinates. An area width of 400 and a preview width of 300 give an offset of 50,
            // so startX 120 becomes 70.
            crop.startY = crop.startY - (crop.height / 2 - oldHeight / 2);


            // NORMAL DRAWING
            int startXZ = crop.startX;
            int startYZ = crop.startY;

            int endXZ = crop.endX;
            int endYZ = crop.endY;


            // REVERSE SELECTION
            if (crop.endX < 0) {
                startXZ = crop.startX + crop.endX;
                endXZ = -crop.endX;
            }

            if (crop.endY < 0) {
                startYZ = crop.startY + crop.endY;
                endYZ = -crop.endY;
            }


            // NOW SCALE IT OVER
            float scaleX0 = (float) newWidth / oldWidth;
            // This is the ratio of the reloaded size to the preview size. A 300-pixel preview of a
            // 1200-pixel image gives 4, so a start of 70 and a width of 80 become 280 and 320.
            float scaleY0 = (float) newHeight / oldHeight;


            // The int casts truncate, so a scaled edge can fall up to one pixel short.
            int startXZ2 = (int) (startXZ * scaleX0);
            int endXZ2 = (int) (endXZ * scaleX0);
            int startYZ2 = (int) (startYZ * scaleY0);
            int endYZ2 = (int) (endYZ * scaleY0);


            // SHOW MESSAGE DIALOG
            crop.runOnUiThread(new CropStatusTask(this));


            // CREATE FIRST CANVAS
            Bitmap canvasBitmap = Bitmap.createBitmap(endXZ2, endYZ2, Bitmap.Config.ARGB_8888);
            // A blank ARGB_8888 bitmap of the scaled selection size is passed to saveBitmap before
            // applyScaleOverlay runs.
            DataAll.getInstance().saveBitmap(canvasBitmap);


            // APPLY CANVAS ON CACHE
            canvasBitmap = DialogHelper.applyScaleOverlay(crop.viewHelper, DataAll.getInstance().bitmap1, startXZ2, startYZ2, endXZ2, endYZ2, DataAll.getInstance().loadBitmapFromPath(), 0, 0, endXZ2, endYZ2);
            // The overlay result is saved in place of the blank bitmap, then bitmap1 is reloaded
            // at the image container's size.
            DataAll.getInstance().saveBitmap(canvasBitmap);


            // 3: RESIZE THE BITMAP1
            DataAll.getInstance().bitmap1 = DataAll.getInstance().loadScaledBitmap(crop.imageContainer.getWidth(), crop.imageContainer.getHeight());


            // NOW PROCESSING DONE
            DataAll.getInstance().processing = false;


            // UPDATE UI
            crop.runOnUiThread(new DoneStatusTask3(this));


            // REFRESH VIEWS
            crop.runOnUiThread(new RefreshViewsTask2(this));


        } catch (Exception ex) {
            // processing is lowered on failure too, so the overlay draws again. The error message
            // is stored on the crop activity before ShowErrorTask is posted.
            DataAll.getInstance().processing = false;
            crop.errorMessage = DialogHelper.buildErrorMessage(crop, ex);
            // DISPLAY ERROR MESSAGE
            crop.runOnUiThread(new ShowErrorTask(this));
        }


    }
}
