/*
 * Runnable that sets owner.owner's progress status to the applying-to-fill-image message, ignoring
 * any exception thrown by setStatus.
 */
package com.seldetra.photoeditorultimatefree;

final class FillImageStatusTask implements Runnable {
    private PartlyColorEffectTask owner;

    FillImageStatusTask(PartlyColorEffectTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.progressHelper.setStatus("Applying effect to fill image...");
        } catch (Exception e) {
        }
    }
}
