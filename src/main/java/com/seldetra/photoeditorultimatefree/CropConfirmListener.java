/*
 * Dialog click handler that resets the progress helper to a Please wait message and starts
 * CropProcessTask on a new worker thread.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CropConfirmListener implements DialogInterface.OnClickListener {


    final viewEditCrop crop;

    CropConfirmListener(viewEditCrop crop) {
        this.crop = crop;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {


        // Hide and show each have their own try block, so a failed hide does not stop the message
        // from showing.
        try {
            this.crop.viewHelper.hide();
        } catch (Exception ex) {
        }
        try {
            this.crop.viewHelper.show("Please wait...");
        } catch (Exception ex) {
        }


        // The thread is stored in crop.worker, and the task reaches the crop screen through this
        // listener's crop field.
        this.crop.worker = new Thread(new CropProcessTask(this));
        this.crop.worker.start();


    }


}
