/*
 * Rotates the bitmap named by the owner's imageType ("bmp1" or "bmp2") in the shared DataAll. It
 * raises the processing flag, re-creates the bitmap through recycleAndResize and rotates it with
 * filterEffects.applyRotate. It then scales the bitmap to fit imageView, clears the flag and posts
 * the status and refresh tasks. A failure clears the flag and posts an error task.
 */
package com.seldetra.photoeditorultimatefree;

final class BitmapResizeTask
implements Runnable {
    final RotateApplyListener host;

    BitmapResizeTask(RotateApplyListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            System.gc();
            // The angle accumulates across runs: two runs with extraOffset 90 give 180. The total
            // angle, not the increment, is passed to applyRotate.
            this.host.owner.rotationDegrees += this.host.owner.extraOffset;
            if (this.host.owner.imageType.equals("bmp1")) {
                // bmp1 is restored at initialWidth and initialHeight, while bmp2 keeps its current
                // size, read before the call. Any other imageType touches no bitmap but still
                // posts the UI tasks.
                DataAll.getInstance().recycleAndResize(this.host.owner.imageType, this.host.owner.initialWidth, this.host.owner.initialHeight);
            } else if (this.host.owner.imageType.equals("bmp2")) {
                DataAll.getInstance().recycleAndResize(this.host.owner.imageType, DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
            }
            this.host.owner.filterEffects.rotationDegrees = this.host.owner.rotationDegrees;
            if (this.host.owner.imageType.equals("bmp1")) {
                DataAll.getInstance().bitmap1 = this.host.owner.filterEffects.applyRotate(DataAll.getInstance().bitmap1, this.host.owner.progressDialog);
            } else if (this.host.owner.imageType.equals("bmp2")) {
                DataAll.getInstance().bitmap2 = this.host.owner.filterEffects.applyRotate(DataAll.getInstance().bitmap2, this.host.owner.progressDialog);
            }
            this.host.owner.runOnUiThread(new PreviewCreatingRunnable(this));
            if (this.host.owner.imageType.equals("bmp1")) {
                System.gc();
                // The rotated result is scaled to fit imageView's current width and height before
                // the flag is cleared.
                DataAll.getInstance().bitmap1 = DialogHelper.scaleToFit(DataAll.getInstance().bitmap1, this.host.owner.imageView.getWidth(), this.host.owner.imageView.getHeight());
            } else if (this.host.owner.imageType.equals("bmp2")) {
                System.gc();
                DataAll.getInstance().bitmap2 = DialogHelper.scaleToFit(DataAll.getInstance().bitmap2, this.host.owner.imageView.getWidth(), this.host.owner.imageView.getHeight());
            }
            DataAll.getInstance().processing = false;
            this.host.owner.runOnUiThread(new DoneStatusRunnable2(this));
            this.host.owner.runOnUiThread(new RefreshViewRunnable(this));
            return;
        }
        catch (Exception exception) {
            DataAll.getInstance().processing = false;
            this.host.owner.errorMessage = DialogHelper.buildErrorMessage(this.host.owner, exception);
            this.host.owner.runOnUiThread(new ErrorReportRunnable2(this));
            return;
        }
    }
}
