/*
 * Appends "Creating image..." to the save flow's progress view; any exception from that call is
 * ignored.
 */
package com.seldetra.photoeditorultimatefree;

final class ImageStatusTask2 implements Runnable
{
	  
	private SaveTask owner;
	  
	ImageStatusTask2(SaveTask saveTask)
	{
		owner = saveTask;
	}

	@Override
	public final void run()
	{
		try {
			owner.owner.owner.contentLoader.appendMessage("Creating image...");
		} catch (Exception e) {}
	}
}
