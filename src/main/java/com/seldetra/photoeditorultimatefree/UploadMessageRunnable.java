package com.seldetra.photoeditorultimatefree;

/**
 * Shows one line of upload progress or its result in the uploader's progress dialog, on the UI
 * thread.
 */
final class UploadMessageRunnable implements Runnable {
	private TwitpicDialog owner;
	private String text;

	UploadMessageRunnable(TwitpicDialog owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	public final void run() {
		// Any exception from appending is swallowed, so the message is dropped rather than thrown
		// on the UI thread.
		try { owner.progressHelper.appendMessage(text); } catch (Exception e) {}
	}
}
