package com.seldetra.photoeditorultimatefree;

/**
 * Worker that shrinks bitmap2 by 14 pixels from the file and records the actual new size.
 */
final class ScaleImageTask implements Runnable {

    final ResizeStartListener host;

    ScaleImageTask(ResizeStartListener host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            DataAll.getInstance().processing = true;
            System.gc();
            // Shrinking runs only if the new width stays above 1. Example: opened width 100 with
            // sizeOffset 0 gives 86, so it proceeds.
            if (this.host.owner.initialWidth + (this.host.owner.sizeOffset - 14) > 1) {
                this.host.owner.sizeOffset -= 14;
                // scaledWidth and scaledHeight first hold the target width and height: the
                // size the screen opened with, each offset by the cumulative sizeOffset.
                this.host.owner.scaledWidth = this.host.owner.initialWidth + this.host.owner.sizeOffset;
                this.host.owner.scaledHeight = this.host.owner.initialHeight + this.host.owner.sizeOffset;
                // The current bitmap is freed before decoding the file again.
                DataAll.recycleBitmaps(this.host.owner.imageType);
                DataAll.getInstance().bitmap2 = DialogHelper.scaleToFit(DialogHelper.loadBitmap(DataAll.getInstance().getWorkingPath2(), false), this.host.owner.scaledWidth, this.host.owner.scaledHeight);
                // The final scaled size is read back, since scaleToFit may keep the aspect ratio
                // and differ from the target.
                this.host.owner.scaledWidth = DataAll.getInstance().bitmap2.getWidth();
                this.host.owner.scaledHeight = DataAll.getInstance().bitmap2.getHeight();
            }

            DataAll.getInstance().processing = false;
            this.host.owner.runOnUiThread(new CompletionStatusTask(this));
            this.host.owner.runOnUiThread(new ViewRefreshTask(this));
        }
        catch(Exception e) {
            // On error processing is reset and the message is stored in errorMessage for
            // ErrorMessageTask.
            DataAll.getInstance().processing = false;
            this.host.owner.errorMessage = DialogHelper.buildErrorMessage(this.host.owner, e);
            this.host.owner.runOnUiThread(new ErrorMessageTask(this));
        }
    }
}
