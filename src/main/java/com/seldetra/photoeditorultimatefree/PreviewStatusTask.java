/*
 * Runnable that sets owner.owner.owner's progress status to the creating-preview message,
 * swallowing any exception from setStatus.
 */
package com.seldetra.photoeditorultimatefree;

final class PreviewStatusTask implements Runnable {
    private ImageProcessTask owner;

    PreviewStatusTask(ImageProcessTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.owner.progressHelper.setStatus("Creating preview image...");
        } catch (Exception e) {
        }
    }
}
