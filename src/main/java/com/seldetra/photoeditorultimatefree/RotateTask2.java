/*
 * Worker that turns the imageType bitmap by another step. It advances rotationDegrees and rebuilds
 * the bitmap with recycleAndResize. It then rotates the bitmap in memory by the cumulative angle,
 * scales it to the imageView's size and posts preview, done and refresh runnables to the UI
 * thread.
 */
package com.seldetra.photoeditorultimatefree;

final class RotateTask2 implements Runnable {

    final RotateClickListener host;

    RotateTask2(RotateClickListener host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            // Adding 360 - extraOffset advances rotationDegrees by 360 minus the typed step. Example:
            // an extraOffset of 90 adds 270.
            this.host.activity.rotationDegrees += 360 - this.host.activity.extraOffset;
            // rotationDegrees is not wrapped: starting at 0 with extraOffset 90, it reads 270
            // after one step and 540 after two.
            if (this.host.activity.imageType.equals("bmp1")) {
                DataAll.getInstance().recycleAndResize(this.host.activity.imageType, this.host.activity.initialWidth, this.host.activity.initialHeight);
            }
            else if (this.host.activity.imageType.equals("bmp2")) {
                // bitmap2's size is read before recycleAndResize is called, so it is rebuilt at
                // its current dimensions.
                DataAll.getInstance().recycleAndResize(this.host.activity.imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            // filterEffects reads the angle from its own field, so the angle is copied in before
            // applyRotate.
            this.host.activity.filterEffects.rotationDegrees = this.host.activity.rotationDegrees;
            if (this.host.activity.imageType.equals("bmp1")) {
                // The rotated bitmap replaces the shared field that BitmapView draws.
                DataAll.getInstance().bitmap1 = this.host.activity.filterEffects.applyRotate(DataAll.getInstance().bitmap1, this.host.activity.progressDialog);
            }
            else if (this.host.activity.imageType.equals("bmp2")) {
                DataAll.getInstance().bitmap2 = this.host.activity.filterEffects.applyRotate(DataAll.getInstance().bitmap2, this.host.activity.progressDialog);
            }
            this.host.activity.runOnUiThread(new PreviewStatusRunnable(this));
            if (this.host.activity.imageType.equals("bmp1")) {
                System.gc();
                // scaleToFit uses the imageView's last laid-out size, read from this worker
                // thread.
                DataAll.getInstance().bitmap1 = DialogHelper.scaleToFit(DataAll.getInstance().bitmap1, this.host.activity.imageView.getWidth(), this.host.activity.imageView.getHeight());
            }
            else if (this.host.activity.imageType.equals("bmp2")) {
                System.gc();
                DataAll.getInstance().bitmap2 = DialogHelper.scaleToFit(DataAll.getInstance().bitmap2, this.host.activity.imageView.getWidth(), this.host.activity.imageView.getHeight());
            }
            DataAll.getInstance().processing = false;
            this.host.activity.runOnUiThread(new DoneStatusRunnable(this));
            this.host.activity.runOnUiThread(new RefreshRunnable(this));
        }
        catch(Exception e) {
            // processing is cleared on failure too, so drawing resumes.
            DataAll.getInstance().processing = false;
            this.host.activity.errorMessage = DialogHelper.buildErrorMessage(this.host.activity, e);
            this.host.activity.runOnUiThread(new ErrorReportRunnable(this));
        }
    }
}
