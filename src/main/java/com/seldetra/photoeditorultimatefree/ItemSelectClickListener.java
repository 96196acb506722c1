/*
 * List-item handler that maps the clicked index into FilterEffects.getEffectNames() and passes
 * that name to the owner's selectEffect, so the list must follow that array's order.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ItemSelectClickListener implements DialogInterface.OnClickListener {
    private DistortSaveClickListener host;

    ItemSelectClickListener(DistortSaveClickListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.owner.selectEffect(FilterEffects.getEffectNames()[which]);
    }
}
