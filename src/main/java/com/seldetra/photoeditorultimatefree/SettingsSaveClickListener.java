/*
 * Confirm handler for the settings screen: it parses the maximum width, maximum height and
 * jpegQuality fields into the shared DataAll instance, stores them under preference keys, then
 * releases and finishes the owner.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class SettingsSaveClickListener implements DialogInterface.OnClickListener {
    private SettingsSaveClickListener2 host;

    SettingsSaveClickListener(SettingsSaveClickListener2 host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Save opens this dialog only once every field parses, and the fields can't change while
        // it shows.
        DataAll.getInstance().maxWidth = Integer.parseInt(this.host.owner.maxWidthInput.getText().toString());
        DataAll.getInstance().maxHeight = Integer.parseInt(this.host.owner.maxHeightInput.getText().toString());
        DataAll.getInstance().jpegQuality = Integer.parseInt(this.host.owner.qualityInput.getText().toString());
        // The values are saved from DataAll after assignment, so the stored preferences match what
        // the shared instance now holds; the keys must match the ones used when loading.
        this.host.owner.prefs.saveInt("sett_max_width", DataAll.getInstance().maxWidth);
        this.host.owner.prefs.saveInt("sett_max_height", DataAll.getInstance().maxHeight);
        this.host.owner.prefs.saveInt("sett_quality", DataAll.getInstance().jpegQuality);
        // release runs before finish, the same order used when leaving the screen without saving.
        this.host.owner.release();
        this.host.owner.finish();
    }
}
