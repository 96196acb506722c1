/*
 * UI runnable that hides the loader and shows it again with "Please wait..."; each step's
 * exception is caught separately, so the show still runs.
 */
package com.seldetra.photoeditorultimatefree;

final class WaitDialogTask
implements Runnable
{
private CombineStartTask owner;

WaitDialogTask(CombineStartTask owner)
{
this.owner = owner;
}

public final void run()
{
try
{
owner.combine.contentLoader.hide();
}
catch (Exception e)
{
 //Nothing
}
try
{
owner.combine.contentLoader.show("Please wait...");
}
catch (Exception e)
{
//Nothing
}
}
}
