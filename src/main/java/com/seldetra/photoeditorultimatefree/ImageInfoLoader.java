/*
 * Runnable that reads the first working file's bytes into the info screen's buffer off the UI
 * thread, then posts a success or failure task back to the UI thread.
 */
package com.seldetra.photoeditorultimatefree;

final class ImageInfoLoader implements Runnable {

	final viewEditInfo info;

	ImageInfoLoader(viewEditInfo info) {
		this.info = info;
	}
	
    public final void run() {
        try {
        	info.buffer = FileUtils.readFileBytes(DataAll.getInstance().getWorkingPath1());

        	// The buffer is assigned before the success task is posted, so the UI side can read
        	// it.
        	info.runOnUiThread(new InfoLoadedTask(this));
        } catch (Exception exc) {
        	// Any failure builds the error text on the screen first, so the failure task has a
        	// message to show.
        	info.errorMessage = DialogHelper.buildErrorMessage(info, exc);
        	info.runOnUiThread(new InfoFailedTask(this));
        }       
    }
}
