/*
 * Background job that runs the session's named filter over one of the two shared bitmaps, then
 * reports back on the UI thread. The activity's bitmapKey picks bitmap1 or bitmap2, and the
 * filtered result replaces that slot in DataAll. The processing flag is set around the work and
 * cleared on both success and failure. After that, done and refresh runnables, or an error dialog,
 * are queued to the UI.
 */
package com.seldetra.photoeditorultimatefree;

final class ApplyColorTask implements Runnable
{
  final viewEditColor activity;

  ApplyColorTask(viewEditColor activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
      DataAll.getInstance().processing=true;

      // A key other than "bmp1" or "bmp2" applies no filter but still reports done.
      if (this.activity.bitmapKey.equals("bmp1")) {
    	  DataAll.getInstance().bitmap1 = DataAll.getInstance().session.applyFilter(this.activity.filterName, DataAll.getInstance().bitmap1 , this.activity.editorHelper);
      } else if (this.activity.bitmapKey.equals("bmp2")) {
    	  DataAll.getInstance().bitmap2 = DataAll.getInstance().session.applyFilter(this.activity.filterName, DataAll.getInstance().bitmap2 , this.activity.editorHelper);
      }

      DataAll.getInstance().processing=false;

      this.activity.runOnUiThread( new DoneMessageTask(this));
      this.activity.runOnUiThread( new RefreshViewsTask3(this));
    } catch (Exception e) {
    	DataAll.getInstance().processing=false;

       // The error text is stored in errorMessage, which ErrorDialogTask3 is expected to read.
       this.activity.errorMessage = DialogHelper.buildErrorMessage(this.activity, e);
       this.activity.runOnUiThread( new ErrorDialogTask3(this));
    }
  }
}
