package com.seldetra.photoeditorultimatefree;

/**
 * Hides the progress dialog, then shows the step resize screen's errorMessage as an error.
 */
final class ErrorReportTask implements Runnable {

	private ApplyTask host;

	ErrorReportTask(ApplyTask host) {
		this.host = host;
	}

	public final void run() {
		try { this.host.host.editor.progressDialog.hide(); } catch(Exception e) { }

		DialogHelper.showMessageDialog(this.host.host.editor, "Error", this.host.host.editor.errorMessage);
	}
}
