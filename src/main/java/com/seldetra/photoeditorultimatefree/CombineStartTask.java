/*
 * Timer task that posts a wait dialog to the combine activity's UI thread, then starts a
 * background worker thread running SaveCacheTask.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class CombineStartTask extends TimerTask {

    final viewEditCombine combine;

    CombineStartTask(viewEditCombine combine) {
        this.combine = combine;

    }

    @Override
    public final void run() {

        // RUN IN UI THREAD
        this.combine.runOnUiThread(new WaitDialogTask(this));

        // Kept in the activity's workerThread field so the activity holds a reference to the
        // running worker.
        this.combine.workerThread = new Thread(new SaveCacheTask(this));
        this.combine.workerThread.start();
    }
}
