package com.seldetra.photoeditorultimatefree;

/**
 * UI-thread status update marking the effect as finished; errors are ignored.
 */
final class DoneStatusTask implements Runnable {
    private ApplyEffectTask owner;

    DoneStatusTask(ApplyEffectTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.editorState.setStatus("Done...");
        } catch (Exception e) {
        }
    }
}
