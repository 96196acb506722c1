/*
 * Appends "Done..." to the view's loader message; any exception from the loader is swallowed.
 */
package com.seldetra.photoeditorultimatefree;

final class RotateDoneTask implements Runnable
{
private BitmapProcessTask holder;

RotateDoneTask(BitmapProcessTask holder)
{
this.holder = holder;
}

public final void run()
{
try
{
holder.owner.contrastView.contentLoader.appendMessage("Done...");
return;
}
catch (Exception e)
{
 //Nothing
}
}
}
