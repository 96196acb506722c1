/*
 * Runnable that adds a status line to the progress helper reached through holder.owner.owner and
 * then calls showStarting; each call has its own try, so one failing does not block the other.
 */
package com.seldetra.photoeditorultimatefree;

final class PaintApplyTask implements Runnable {
    private ImageProcessTask holder;

    PaintApplyTask(ImageProcessTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            this.holder.owner.owner.progressHelper.appendMessage("Applying paint to big image...");
        } catch (Exception e) {
        }
        try {
            this.holder.owner.owner.progressHelper.showStarting();
        } catch (Exception e2) {
        }
    }
}
