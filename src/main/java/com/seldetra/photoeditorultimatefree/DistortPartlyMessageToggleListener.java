/*
 * Dialog click handler that saves the checked state of the dialog's first check box under the
 * preference key mssg_distortpartly, whichever button was pressed.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class DistortPartlyMessageToggleListener implements DialogInterface.OnClickListener {


    private viewEditDistortPartly partly;


    DistortPartlyMessageToggleListener(viewEditDistortPartly partly) {
        this.partly = partly;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // SAVE TO PREFERENCE
        boolean isChecked = partly.dialogHelper.firstCheck.isChecked();
        partly.prefs.saveBoolean("mssg_distortpartly", isChecked);


    }


}
