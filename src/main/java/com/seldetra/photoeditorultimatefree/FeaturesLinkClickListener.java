/*
 * On click, opens the owner's marketUrl through an ACTION_VIEW intent, so the system decides which
 * installed app handles the link.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FeaturesLinkClickListener implements View.OnClickListener{
    private viewMoreFeatures owner;
        
    FeaturesLinkClickListener(viewMoreFeatures owner) {
        this.owner = owner;
    }
    
    public final void onClick(View view) {
    	Intent browser = new Intent(Intent.ACTION_VIEW,Uri.parse(owner.marketUrl));
    	owner.startActivity(browser);
    }
}
