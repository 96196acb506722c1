/*
 * Dialog click handler that stores the state of the dialog's first check box under the preference
 * key mssg_crop, whichever button was pressed.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class CropMessageToggleListener implements DialogInterface.OnClickListener {


    private viewEditCrop crop;


    CropMessageToggleListener(viewEditCrop crop) {
        this.crop = crop;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // SAVE TO PREFERENCE
        boolean isChecked = crop.dialogHelper.firstCheck.isChecked();
        crop.prefs.saveBoolean("mssg_crop", isChecked);


    }


}
