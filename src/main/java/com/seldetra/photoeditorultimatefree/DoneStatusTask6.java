/*
 * Appends "Done..." to the save flow's progress view; any exception from that call is ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class DoneStatusTask6 implements Runnable
{
	  
	private SaveTask owner;
	  
	DoneStatusTask6(SaveTask saveTask)
	{
		owner = saveTask;
	}

	@Override
	public final void run()
	{
		try {
			owner.owner.owner.contentLoader.appendMessage("Done...");
		} catch (Exception e) {}
	}
}
