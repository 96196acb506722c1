/*
 * Commits the transparency edit while processing is raised: bmp1 is recycled and resized back to
 * the owner's initial size, and bmp2 to its own current size. The owner then releases its
 * resources and the default back action closes the screen.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class TransparencyApplyListener implements DialogInterface.OnClickListener {
	
	private viewEditTransparency owner;
	
	TransparencyApplyListener(viewEditTransparency transparency) {
		owner = transparency;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// processing is cleared again before the back action runs.
		DataAll.getInstance().processing = true;
		// Any other imageType skips the resize but still releases and closes.
		if (owner.imageType.equals("bmp1"))
			DataAll.getInstance().recycleAndResize(owner.imageType, owner.initialWidth, owner.initialHeight);
		else if (owner.imageType.equals("bmp2"))
			DataAll.getInstance().recycleAndResize(owner.imageType,DataAll.getInstance().bitmap2.getWidth(), DataAll.getInstance().bitmap2.getHeight());
		owner.release();
		DataAll.getInstance().processing = false;
		viewEditTransparency.callSuperOnBackPressed(owner);
	}
}
