package com.seldetra.photoeditorultimatefree;

import android.content.Intent;
import android.view.View;

final class OpenMoreFeaturesListener implements View.OnClickListener {
	
	private viewStart start;
	
	OpenMoreFeaturesListener(viewStart paramViewStart) {
		start = paramViewStart;
	}

	@Override
	public final void onClick(View paramView) {
		// Opens the extra-features screen on top of the start screen.
		Intent localIntent = new Intent(start,viewMoreFeatures.class);
		start.startActivity(localIntent);
	}
}
