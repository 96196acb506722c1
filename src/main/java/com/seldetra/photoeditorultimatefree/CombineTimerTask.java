/*
 * Timer task that only posts an ImagePickerTask to the combine activity's UI thread, because a
 * Timer calls run() on its own thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class CombineTimerTask extends TimerTask {

    final viewEditCombine combine;

    CombineTimerTask(viewEditCombine combine) {
        this.combine = combine;

    }

    @Override
    public final void run() {

        // RUN IN UI THREAD
        this.combine.runOnUiThread(new ImagePickerTask(this));

    }
}
