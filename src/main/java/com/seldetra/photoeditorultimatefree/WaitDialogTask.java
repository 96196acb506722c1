package com.seldetra.photoeditorultimatefree;

/**
 * Replaces any existing progress dialog with a "Please wait" one. Both steps are best-effort.
 */
final class WaitDialogTask
implements Runnable
{
private PreviewCreatingStatusRunnable owner;

WaitDialogTask(PreviewCreatingStatusRunnable owner)
{
this.owner = owner;
}

public final void run()
{
try
{
owner.combine.progressHelper.hideProgress();
}
catch (Exception e)
{
 //Nothing
}
try
{
owner.combine.progressHelper.showProgress("Please wait...");
}
catch (Exception e)
{
//Nothing
}
}
}
