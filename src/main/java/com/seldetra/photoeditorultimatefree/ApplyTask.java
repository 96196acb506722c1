/*
 * Runs on a worker thread and drives one apply step of the editor. It sets the shared processing
 * flag and posts ResizingRunnable to the UI thread, then clears the flag. It then posts
 * ShowDoneTaskAlt and ResizeButtonsTask, which run in the order they were posted.
 */
package com.seldetra.photoeditorultimatefree;

final class ApplyTask implements Runnable {

    final ApplyResizeClickListener host;

    ApplyTask(ApplyResizeClickListener host)
    {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            // While processing is set, BitmapView.onDraw skips drawing, so the shared bitmap is
            // not painted mid-change.
            DataAll.getInstance().processing = true;
            this.host.editor.runOnUiThread(new ResizingRunnable(this));
            DataAll.getInstance().processing = false;
            this.host.editor.runOnUiThread(new ShowDoneTaskAlt(this));
            this.host.editor.runOnUiThread(new ResizeButtonsTask(this));
        }
        catch(Exception e) {
            // On error the message is stored in errorMessage, which ErrorReportTask then reports.
            DataAll.getInstance().processing = false;
            this.host.editor.errorMessage = DialogHelper.buildErrorMessage(this.host.editor, e);
            this.host.editor.runOnUiThread(new ErrorReportTask(this));
        }
    }
}
