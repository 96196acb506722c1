package com.seldetra.photoeditorultimatefree;

/**
 * Shows the crop screen's statusMessage as an error after a refresh.
 */
final class ErrorReportTask implements Runnable {

	private ApplyTask host;

	ErrorReportTask(ApplyTask host) {
		this.host = host;
	}

	public final void run() {
		try { this.host.host.editor.progressDialog.hide(); } catch(Exception e) { }

		DialogHelper.showMessageDialog(this.host.host.editor, "Error", this.host.host.editor.filePath);
	}
}
