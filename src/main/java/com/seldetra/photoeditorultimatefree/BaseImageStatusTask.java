package com.seldetra.photoeditorultimatefree;

/**
 * Posted to the UI thread to show progress on the base image; UI errors are swallowed.
 */
final class BaseImageStatusTask implements Runnable {
    private ApplyEffectTask owner;

    BaseImageStatusTask(ApplyEffectTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.editorState.setStatus("Applying effect to base image...");
        } catch (Exception e) {
        }
    }
}
