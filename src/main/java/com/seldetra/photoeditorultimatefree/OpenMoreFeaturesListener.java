/*
 * Opens the more-features screen from the start screen with an explicit intent when the view is
 * clicked.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.Intent;
import android.view.View;

final class OpenMoreFeaturesListener implements View.OnClickListener {
	
	private viewStart start;
	
	OpenMoreFeaturesListener(viewStart start) {
		this.start = start;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(start,viewMoreFeatures.class);
		start.startActivity(intent);
	}
}
