/*
 * Dialog button handler that hides and then reshows the resize editor's progress dialog with a
 * wait message, and starts ApplyTask on a new worker thread kept in editor.worker.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ApplyResizeClickListener implements DialogInterface.OnClickListener {
    final viewEditResizeButtons editor;

    ApplyResizeClickListener(viewEditResizeButtons resize) {
        this.editor = resize;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try { editor.progressDialog.hide(); } catch (Exception e) { }
        try { editor.progressDialog.show("Please wait..."); } catch (Exception e) {}
        editor.worker = new Thread(new ApplyTask(this));
        editor.worker.start();
    }
}
