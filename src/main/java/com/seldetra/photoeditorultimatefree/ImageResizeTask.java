/*
 * Runnable that resizes the image file at the working path and reloads it. It marks DataAll as
 * processing, frees the current bitmaps, reads the original size and takes width and height from
 * the resize inputs. It then scales the image, saves it over the same path, recycles again, calls
 * resizeBitmap with the view's initial width and height, and posts status runnables to the UI
 * thread. On any exception it clears processing, stores an error message and posts a failure
 * runnable.
 */
package com.seldetra.photoeditorultimatefree;

final class ImageResizeTask implements Runnable {
    final ResizeConfirmListener host;

    ImageResizeTask(ResizeConfirmListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            DataAll.recycleBitmaps(this.host.resizeView.imageType);
            System.gc();
            this.host.resizeView.runOnUiThread(new CreatingImageRunnable(this));
            int width = DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[0];
            int height = DialogHelper.getImageSize(DataAll.getInstance().getWorkingPath1())[1];
            // A blank or non-numeric width keeps the original; for example, "abc" on an
            // 800-pixel-wide image leaves width at 800.
            try {
                width = Integer.parseInt(this.host.resizeView.widthInput.getText().toString());
            } catch (Exception e) {
            }
            try {
                height = Integer.parseInt(this.host.resizeView.heightInput.getText().toString());
            } catch (Exception e2) {
            }
            FileUtils.saveBitmap(DialogHelper.scaleBitmap(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath1(), false), width, height), DataAll.getInstance().getWorkingPath1());
            this.host.resizeView.runOnUiThread(new PreviewStatusRunnable2(this));
            DataAll.recycleBitmaps(this.host.resizeView.imageType);
            DataAll.getInstance().resizeBitmap(this.host.resizeView.imageType, this.host.resizeView.initialWidth, this.host.resizeView.initialHeight);
            DataAll.getInstance().processing = false;
            this.host.resizeView.runOnUiThread(new CompletedStatusRunnable(this));
            this.host.resizeView.runOnUiThread(new ResizeDoneRunnable(this));
        } catch (Exception e3) {
            DataAll.getInstance().processing = false;
            this.host.resizeView.errorMessage = DialogHelper.buildErrorMessage(this.host.resizeView, e3);
            this.host.resizeView.runOnUiThread(new FailureStatusRunnable(this));
        }
    }
}
