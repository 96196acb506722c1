/*
 * Runnable that sets owner.owner's progressHelper status to the done message; any exception thrown
 * by setStatus is caught and ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusTask implements Runnable {
    private PartlyColorEffectTask owner;

    DoneStatusTask(PartlyColorEffectTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.progressHelper.setStatus("Done...");
        } catch (Exception e) {
        }
    }
}
