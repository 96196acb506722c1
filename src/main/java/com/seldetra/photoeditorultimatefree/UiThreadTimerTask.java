/*
 * Timer task whose only job is handing ImageChooserRunnable to the view's UI thread, since a Timer
 * runs its tasks on its own thread.
 */
package com.seldetra.photoeditorultimatefree;

import java.util.TimerTask;

final class UiThreadTimerTask extends TimerTask {
    final viewEditCombineHVD view;

    UiThreadTimerTask(viewEditCombineHVD owner) {
        this.view = owner;
    }

    @Override
    public final void run() {
        this.view.runOnUiThread(new ImageChooserRunnable(this));
    }
}
