/*
 * Runnable that sets the progress helper reached through owner.owner to the applying-to-base-image
 * status, ignoring any exception from that call.
 */
package com.seldetra.photoeditorultimatefree;

final class BaseImageStatusTask implements Runnable {
    private PartlyColorEffectTask owner;

    BaseImageStatusTask(PartlyColorEffectTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.progressHelper.setStatus("Applying effect to base image...");
        } catch (Exception e) {
        }
    }
}
