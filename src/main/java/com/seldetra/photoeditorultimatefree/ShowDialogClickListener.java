/*
 * Click handler that opens a ColorPickerDialog in the browser's context, seeded with its current
 * borderColor and given a ProgressListener built on this listener.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener  {
    ShowDialogClickListener(EffectDialogs browser) {
        this.browser = browser;
    }

    final EffectDialogs browser;

    @Override
    public final void onClick(View v)
    {
        (new ColorPickerDialog(browser.context, new ProgressListener(this), browser.borderColor)).show();
    }
}
