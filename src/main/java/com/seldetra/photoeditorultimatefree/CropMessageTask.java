/*
 * Sets the crop screen's status text to "Cropping..." through its view helper, ignoring any
 * exception the update throws.
 */
package com.seldetra.photoeditorultimatefree;

final class CropMessageTask
implements Runnable {
    private CropProcessTask taskHolder;

    CropMessageTask(CropProcessTask cropProcessTask) {
        this.taskHolder = cropProcessTask;
    }

    @Override
    public final void run() {
        try {
            this.taskHolder.owner.crop.viewHelper.setStatus("Cropping...");
        }
        catch (Exception exception) {}
    }
}
