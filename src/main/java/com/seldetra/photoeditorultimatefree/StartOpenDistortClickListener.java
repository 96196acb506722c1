/*
 * Opens the distort activity from the start screen, passing "bmp1" as _startedby and the root
 * layout's width and height as _width and _height. The size is read when the click happens, so it
 * reflects the layout as currently laid out.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Intent;
import android.view.View;

final class StartOpenDistortClickListener implements View.OnClickListener {
        private viewStart owner;
        
        StartOpenDistortClickListener(viewStart owner) {
                this.owner = owner;
        }
        
        public final void onClick(View view) {
        	Intent intent = new Intent(owner, viewEditDistort.class);
            intent.putExtra("_startedby", "bmp1");
            intent.putExtra("_width", owner.rootLayout.getWidth());
            intent.putExtra("_height", owner.rootLayout.getHeight());
            owner.startActivity(intent);
        }
}
