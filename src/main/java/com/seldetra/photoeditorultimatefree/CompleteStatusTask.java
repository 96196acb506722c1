/*
 * Runnable that sets the status text on owner.owner.owner's progressHelper to the done message,
 * swallowing any exception from setStatus.
 */
package com.seldetra.photoeditorultimatefree;

final class CompleteStatusTask implements Runnable {
    private ImageProcessTask owner;

    CompleteStatusTask(ImageProcessTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.owner.progressHelper.setStatus("Done...");
        } catch (Exception e) {
        }
    }
}
