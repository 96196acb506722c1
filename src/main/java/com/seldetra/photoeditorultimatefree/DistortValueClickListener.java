package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Stores the distort value and opens the preview.
 */
final class DistortValueClickListener implements
		DialogInterface.OnClickListener {
	private viewEditDistort owner;

	DistortValueClickListener(viewEditDistort distort) {
		this.owner = distort;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			// Empty or non-numeric input keeps the previous value; the preview choice still opens.
			DataAll.getInstance().settings.jitterRadius = Integer
					.parseInt(this.owner.dialogHelper.valueInput.getText()
							.toString());
		} catch (Exception e) {
		}
		this.owner.showPreviewDialog();
	}
}
