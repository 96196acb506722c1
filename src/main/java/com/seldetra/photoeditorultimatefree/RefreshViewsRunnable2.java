/*
 * Reaches the editor through a DistortProcessRunnable: requests redraws of its image view and root
 * layout, then hides the progress helper, ignoring failures.
 */
package com.seldetra.photoeditorultimatefree;

final class RefreshViewsRunnable2 implements Runnable {
	private DistortProcessRunnable holder;

	RefreshViewsRunnable2(DistortProcessRunnable process) {
		this.holder = process;
	}

	@Override
	public final void run() {
		holder.owner.imageView.postInvalidate();
		holder.owner.rootLayout.postInvalidate();
		try { holder.owner.viewHelper.hide(); } catch (Exception e) { }
	}
}
