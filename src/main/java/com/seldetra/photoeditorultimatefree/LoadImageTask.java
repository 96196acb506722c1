package com.seldetra.photoeditorultimatefree;

/**
 * Background job: reads the working file, processes it, then reports the result on the UI thread.
 */
final class LoadImageTask implements Runnable
{
	final ShareChooserListener owner;
	
	LoadImageTask(ShareChooserListener shareChooserListener)
	{
		owner = shareChooserListener;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// readFileBytes returns null on failure, so processImage can receive null.
			owner.owner.activity.imageBytes = FileUtils.readFileBytes(DataAll.getInstance().getWorkingPath1());
			owner.owner.activity.savePath = owner.owner.activity.editorState.processImage(owner.owner.activity.imageBytes, owner.owner.activity.progressHelper, owner.owner.activity);
			owner.owner.activity.runOnUiThread(new ShowDoneDialogRunnable(this));
		}
		catch (Exception e)
		{
			// Any failure is turned into a message that the error runnable displays.
			owner.owner.activity.message = DialogHelper.buildErrorMessage(owner.owner.activity, e);
			owner.owner.activity.runOnUiThread(new ShowErrorDialogRunnable(this));
		}
	}
	
}
