package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

/**
 * Replaces any progress dialog with a wait message, then starts the save on a new thread.
 */
final class StartWorkerClickListener
implements DialogInterface.OnClickListener
{
final viewEditColor activity;

StartWorkerClickListener(viewEditColor activity)
{
	this.activity = activity;
}

public final void onClick(DialogInterface dialog, int which)
{
	try
	{
		// hide first, so a stale dialog is not left behind the new one.
		activity.editorHelper.hide();
	}
	catch (Exception e)
	{
	}
	try
	{
		activity.editorHelper.show("Please wait...");
	}
	catch (Exception e)
	{
	}
	activity.worker = new Thread(new DistortSaveTask(this));
	activity.worker.start();
}
}
