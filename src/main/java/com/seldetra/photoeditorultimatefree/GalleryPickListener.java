/*
 * Turns a choice from galleryOptions into a pick request. Internal or external gallery opens the
 * matching media store with a pick intent whose result returns under requestBrowseCode, and any
 * other choice finishes the activity.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class GalleryPickListener implements DialogInterface.OnClickListener {
	GalleryPickListener(CombineSourceClickListener listener) {
		host = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// which indexes galleryOptions, so the list shown must follow that array's order.
		final String item = host.owner.galleryOptions[which];
		if (item == "Internal gallery") {
			Intent intent = new Intent("android.intent.action.PICK",
					MediaStore.Images.Media.INTERNAL_CONTENT_URI);
			this.host.owner.startActivityForResult(intent, this.host.owner.requestBrowseCode);
		} else if (item == "External gallery") {
			Intent intent = new Intent("android.intent.action.PICK",
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			this.host.owner.startActivityForResult(intent,
					this.host.owner.requestBrowseCode);
		} else {
			this.host.owner.finish();
		}
	}

    private CombineSourceClickListener host;
}
