/*
 * Worker that rotates the stored image chosen by imageType on disk. It loads the working file and
 * rotates it by rotationDegrees. It then scales the result to maxWidth and maxHeight and writes it
 * back to the same path. Afterwards it reloads the in-memory bitmap at a display size and posts
 * status, refresh or error runnables to the UI thread.
 */
package com.seldetra.photoeditorultimatefree;

final class ProcessImageTask implements Runnable {

    final RotateConfirmListener owner;

    ProcessImageTask(RotateConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            System.gc();
            this.owner.rotateView.runOnUiThread(new CombineCreatingStatusRunnable(this));
            // If bitmap2 is null or its size cannot be read, the fallback size is 10.
            int bitmapWidth = 10;
            try {
                // bitmap2's size is measured before recycleBitmaps runs, so the later bmp2 reload
                // can reuse it.
                bitmapWidth = DataAll.getInstance().bitmap2.getWidth();
            } catch (Exception e) {}

            int bitmapHeight = 10;
            try {
                bitmapHeight = DataAll.getInstance().bitmap2.getHeight();
            } catch (Exception e) {
            }
            DataAll.recycleBitmaps(this.owner.rotateView.imageType);
            // filterEffects reads its angle from its own field, so the angle is copied in before
            // applyRotate.
            this.owner.rotateView.filterEffects.rotationDegrees = this.owner.rotateView.rotationDegrees;

            // Only "bmp1" and "bmp2" write a file; any other imageType skips straight to the
            // status update.
            if (this.owner.rotateView.imageType.equals("bmp1")) {
                // The rotation is applied to the file at getWorkingPath1 and saved back to that
                // same path, so the working image itself changes.
                FileUtils.saveBitmap(DialogHelper.scaleToFit(this.owner.rotateView.filterEffects.applyRotate(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), this.owner.rotateView.progressDialog), DataAll.getInstance().maxWidth, DataAll.getInstance().maxHeight), DataAll.getInstance().getWorkingPath1());
            }
            else if (this.owner.rotateView.imageType.equals("bmp2")) {
                FileUtils.saveBitmap(DialogHelper.scaleToFit(this.owner.rotateView.filterEffects.applyRotate(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false), this.owner.rotateView.progressDialog), DataAll.getInstance().maxWidth, DataAll.getInstance().maxHeight), DataAll.getInstance().getWorkingPath2());
            }
            this.owner.rotateView.runOnUiThread(new CombinePreviewStatusRunnable(this));
            DataAll.recycleBitmaps(this.owner.rotateView.imageType);
            if (this.owner.rotateView.imageType.equals("bmp1")) {
                // bmp1 is reloaded at the size the screen opened with, and bmp2 at its size
                // measured earlier.
                DataAll.getInstance().resizeBitmap(this.owner.rotateView.imageType, this.owner.rotateView.initialWidth, this.owner.rotateView.initialHeight);
            } else if (this.owner.rotateView.imageType.equals("bmp2")) {
                System.gc();
                DataAll.getInstance().resizeBitmap(this.owner.rotateView.imageType, bitmapWidth, bitmapHeight);
            }
            DataAll.getInstance().processing = false;
            this.owner.rotateView.runOnUiThread(new CombineDoneStatusRunnable(this));
            this.owner.rotateView.runOnUiThread(new CombineRefreshRunnable(this));
        }
        catch(Exception e) {
            // processing is cleared here as well, so a failed run does not leave drawing blocked.
            DataAll.getInstance().processing = false;
            this.owner.rotateView.errorMessage = DialogHelper.buildErrorMessage(this.owner.rotateView, e);
            this.owner.rotateView.runOnUiThread(new CombineErrorRunnable(this));
        }
    }
}
