package com.seldetra.photoeditorultimatefree;

/**
 * Redraws the image and its layout, then closes the progress dialog.
 */
final class RefreshRunnable implements Runnable {
	private RotateTask2 holder;
	
	RefreshRunnable(RotateTask2 p1) {
		holder = p1;
	}
	@Override
	public final void run() {
		holder.host.editor.imageView.postInvalidate();
		holder.host.editor.rootLayout.postInvalidate();
		
		try {
			holder.host.editor.progressDialog.close();
		} catch (Exception e) {
		}
	}
}
