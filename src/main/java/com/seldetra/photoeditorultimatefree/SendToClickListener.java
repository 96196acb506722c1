/*
 * On a click, opens a "Send to" list built from the start screen's shareOptions. The tapped row is
 * handled by ShareChooserListener, which is given this listener.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.view.View;

final class SendToClickListener implements View.OnClickListener {
    
	final viewStart owner;
	
	SendToClickListener(viewStart owner){
	    this.owner = owner;
    }
	
    @Override
    public final void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setTitle("Send to");
        builder.setItems(owner.shareOptions, new ShareChooserListener( this ));
        builder.create().show();
    }
    
}
