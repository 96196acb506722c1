/*
 * On a worker thread, reads the working image file into imageBytes and hands the bytes to the
 * uploader, storing its return value in savePath before posting a done dialog. Any exception
 * instead stores a built message in message and posts an error dialog. Both are posted to the UI
 * thread.
 */
package com.seldetra.photoeditorultimatefree;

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
			// readFileBytes returns null on failure, so uploadImage can receive null.
			owner.owner.owner.imageBytes = FileUtils.readFileBytes(DataAll.getInstance().getWorkingPath1());
			owner.owner.owner.savePath = owner.owner.owner.uploader.uploadImage(owner.owner.owner.imageBytes, owner.owner.owner.progressHelper, owner.owner.owner);
			owner.owner.owner.runOnUiThread(new ShowDoneDialogRunnable(this));
		}
		catch (Exception e)
		{
			owner.owner.owner.message = DialogHelper.buildErrorMessage(owner.owner.owner, e);
			owner.owner.owner.runOnUiThread(new ShowErrorDialogRunnable(this));
		}
	}
	
}
