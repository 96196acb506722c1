/*
 * Background worker that runs basicEffects.applyTransparency on the bmp1 or bmp2 working file and
 * then rebuilds the cached bitmap. The activity reached through owner.owner supplies the image
 * type, alpha offset, progress dialog and target sizes. DataAll's processing flag stays raised
 * until the work succeeds or fails. Status messages, completion and errors are each posted to that
 * activity's UI thread as their own runnable.
 */
package com.seldetra.photoeditorultimatefree;

import android.graphics.Bitmap;

final class CropSaveTask implements Runnable {

    final StartTransparencyThreadListener owner;

    CropSaveTask(StartTransparencyThreadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        // The 10 by 10 fallback is kept if bitmap2 is null or cannot report its size. It is used
        // only when bmp2 is rebuilt.
        int sourceImageW = 10;
        int sourceImageH = 10;


        try {

            DataAll.getInstance().processing = true;

            System.gc();

            // SHOW MESSAGE DIALOG
            owner.owner.runOnUiThread(new EditApplyingStatusRunnable(this));


            try {
                // bitmap2's size is read before recycling. Width and height each have their own
                // try block, so a failure on one does not skip the other.
                sourceImageW = DataAll.getInstance().bitmap2.getWidth();
            } catch (Exception ex) {
            }

            try {
                sourceImageH = DataAll.getInstance().bitmap2.getHeight();
            } catch (Exception ex) {
            }


            // RECYCLE SOURCE
            DataAll.recycleBitmaps(owner.owner.imageType);


            // COPY NEEDED EFFECT
            int offset = owner.owner.alphaOffset;
            // The helper applies whatever alphaOffset it holds, so it has to be copied over before
            // applyTransparency is called.
            owner.owner.basicEffects.alphaOffset = offset;


            // APPLY EFFECT
            if (owner.owner.imageType.equals("bmp1")) {
                // The working file is decoded, processed and written back to the same path, so the
                // file on disk holds the result.
                Bitmap input = DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false);
                Bitmap output = owner.owner.basicEffects.applyTransparency(input, owner.owner.progressDialog);
                FileUtils.saveBitmap(output, DataAll.getInstance().getWorkingPath1());


            } else if (owner.owner.imageType.equals("bmp2")) {

                Bitmap input = DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false);
                Bitmap output = owner.owner.basicEffects.applyTransparency(input, owner.owner.progressDialog);
                FileUtils.saveBitmap(output, DataAll.getInstance().getWorkingPath2());

            }


            // UPDATE STATUS FOR NEW PREVIEW
            owner.owner.runOnUiThread(new EditPreviewStatusRunnable(this));

            // The cached bitmaps for this type are recycled again before resizeBitmap rebuilds
            // them.
            DataAll.recycleBitmaps(owner.owner.imageType);


            // NOW UPDATE ALL SOURCE
            if (owner.owner.imageType.equals("bmp1")) {
                // UPDATE CACHE IMAGE + SOURCEPATH ETC
                DataAll.getInstance().resizeBitmap(owner.owner.imageType, owner.owner.initialWidth, owner.owner.initialHeight);

            } else if (owner.owner.imageType.equals("bmp2")) {
                System.gc();
                // bmp1 is rebuilt at the activity's initialWidth and initialHeight. bmp2 is
                // rebuilt at the size it had before the effect, or at 10 by 10 if that size could
                // not be read.
                DataAll.getInstance().resizeBitmap(owner.owner.imageType, sourceImageW, sourceImageH);

            }


            // NOW PROCESSING DONE
            DataAll.getInstance().processing = false;


            // UPDATE STATUS FOR DONE
            owner.owner.runOnUiThread(new EditDoneStatusRunnable(this));


            // FINISH
            owner.owner.runOnUiThread(new TransparencyFinishRunnable(this));


        } catch (Exception ex) {
            // processing is cleared on failure as well, otherwise the overlay views would keep
            // skipping their drawing.
            DataAll.getInstance().processing = false;
            owner.owner.errorMessage = DialogHelper.buildErrorMessage(owner.owner, ex);
            // DISPLAY ERROR
            owner.owner.runOnUiThread(new TransparencyErrorRunnable(this));
        }

    }
}
