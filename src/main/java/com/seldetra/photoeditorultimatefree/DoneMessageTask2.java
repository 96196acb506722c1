/*
 * Runnable that sets the progress dialog, reached through the brightness task's owner chain, to
 * "Done...", ignoring any failure.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneMessageTask2 implements Runnable {
	DoneMessageTask2(AdjustBrightnessTask task)
	{
		owner = task;
	}
  
	private AdjustBrightnessTask owner;
  
	@Override
	public final void run()
	{
		try {
			owner.owner.owner.progressDialog.setStatus("Done...");
		} catch (Exception e) {}
	}
}
