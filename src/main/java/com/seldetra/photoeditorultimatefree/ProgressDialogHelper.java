/*
 * Wraps one indeterminate ProgressDialog whose text has two parts. One is a message log that show
 * resets and appendMessage extends line by line; the other is a status line that setStatus or
 * showStarting shows below the log.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.ProgressDialog;
import android.content.Context;

public final class ProgressDialogHelper {
	
	private Context context;
	private ProgressDialog dialog;
	private String message = "";
	private String status = "";

	public ProgressDialogHelper(Context context) {
		this.context = context;
        this.dialog = new ProgressDialog(context);
        this.dialog.setTitle("");
        this.dialog.setIndeterminate(true);
        
    }
	
	/**
	 * hide clears the log and makes the dialog cancelable again; show makes it non-cancelable.
	 */
	public final void hide() {
		message = "";
        this.dialog.setCancelable(true);
		try {
			this.dialog.dismiss();
		} catch (Exception e) {
		}
	}
	
	public final void show(String init) {
		try {
			this.dialog.dismiss();
		} catch (Exception e) {
		}
		

		message = "";
		message += init;

        this.dialog.setCancelable(false);
        this.dialog.setMessage(message);
        
		try {
			this.dialog.show();
		} catch (Exception e) {
		}
		
	}
	
	public final void showStarting() {
		status = "Starting...";
		this.dialog.setMessage(message+"\n"+status);
	}
	
	/**
	 * Only the log is shown here, so a status line set earlier disappears until setStatus runs
	 * again. Example: show("Please wait...") then appendMessage("Done...") shows those two lines.
	 */
	public final void appendMessage(String txt) {
		message += "\n"+txt;
        this.dialog.setMessage(message);
	}
	
	public final void setStatus(String status) {
		this.status = status;
		this.dialog.setMessage(message+"\n"+this.status);
	}
	
}
