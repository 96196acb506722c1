/*
 * Runnable that shows owner.owner.owner.progressPercent followed by "%..." as the status, so 40
 * becomes "40%..."; exceptions from setStatus are ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class ProgressUpdateTask implements Runnable {
    private ImageProcessTask owner;

    ProgressUpdateTask(ImageProcessTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.owner.owner.progressHelper.setStatus(new StringBuilder(String.valueOf(this.owner.owner.owner.progressPercent)).append("%...").toString());
        } catch (Exception e) {
        }
    }
}
