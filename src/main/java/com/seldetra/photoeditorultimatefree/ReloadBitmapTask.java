/*
 * Worker that reloads bmp1 at viewWidth by viewHeight while processing is set, then posts
 * StartTaskRunnable. On an exception it clears processing, stores the built text in message and
 * posts StartTaskErrorRunnable.
 */
package com.seldetra.photoeditorultimatefree;

final class ReloadBitmapTask implements Runnable {

    final viewStart activity;

    ReloadBitmapTask(viewStart activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // BitmapView skips drawing while this flag is set.
            DataAll.getInstance().processing = true;
            DataAll.getInstance().resizeBitmap("bmp1", this.activity.viewWidth, this.activity.viewHeight);
            DataAll.getInstance().processing = false;
            this.activity.runOnUiThread(new StartTaskRunnable(this));
        }
        catch(Exception e) {
            DataAll.getInstance().processing = false;
            this.activity.message = DialogHelper.buildErrorMessage(this.activity, e);
            this.activity.runOnUiThread(new StartTaskErrorRunnable(this));
        }
    }
}
