/*
 * Item click handler for the file list: the clicked position indexes browser.filePaths, a readable
 * folder is opened through loadDirectory, and an unreadable one gets an error dialog that names
 * it.
 */
package com.seldetra.photoeditorultimatefree;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileBrowserItemClickListener2 implements AdapterView.OnItemClickListener {
    FileBrowserItemClickListener2(EffectDialogs browser)
    {
        this.browser = browser;
    }

    private EffectDialogs browser;

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        File file = new File((String)browser.filePaths.get(i));
        // Clicking a plain file does nothing here; only folders are acted on.
        if(file.isDirectory()) {
            if(file.canRead()) {
                browser.loadDirectory((String)browser.filePaths.get(i));
            } else {
                DialogHelper.showMessageDialog(browser.context, "Error", (new StringBuilder("\"")).append(file.getName()).append("\" folder can't be read.").toString());
            }
        }
    }
}
