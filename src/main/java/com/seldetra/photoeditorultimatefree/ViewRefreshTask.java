package com.seldetra.photoeditorultimatefree;

final class ViewRefreshTask implements Runnable {
    private ScaleImageTask owner;

    ViewRefreshTask(ScaleImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.host.activity.message.postInvalidate();
        this.owner.host.activity.worker.postInvalidate();
        try {
            this.owner.host.activity.editorState.release();
        } catch (Exception e) {
        }
    }
}
