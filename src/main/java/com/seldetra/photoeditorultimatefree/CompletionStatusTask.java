/*
 * Runnable that sets the status of host.owner's progressDialog, reached through the ScaleImageTask
 * owner, to the done message, ignoring any exception.
 */
package com.seldetra.photoeditorultimatefree;

final class CompletionStatusTask implements Runnable {
    private ScaleImageTask owner;

    CompletionStatusTask(ScaleImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.host.owner.progressDialog.setStatus("Done...");
        } catch (Exception e) {
        }
    }
}
