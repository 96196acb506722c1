/*
 * Timer task that hands ShowWaitMessageTask to the UI thread and then runs ImageCombineTask on a
 * new thread kept in the view's workerThread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class BackgroundStartTask extends TimerTask {
    final viewEditCombineHVD view;

    BackgroundStartTask(viewEditCombineHVD owner) {
        this.view = owner;
    }

    @Override
    public final void run() {
        // From the timer thread runOnUiThread only posts the task, so the worker may start before
        // that task runs.
        this.view.runOnUiThread(new ShowWaitMessageTask(this));
        this.view.workerThread = new Thread(new ImageCombineTask(this));
        this.view.workerThread.start();
    }
}
