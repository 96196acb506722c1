/*
 * ListActivity that browses the device file system from "/", with its layout built in code around
 * a single ListView. listDirectory fills two parallel lists, display names and full paths, in the
 * same order, so one list position indexes both. onListItemClick reads the path at that position.
 * Readable folders are opened in place, while unreadable folders and plain files only show an
 * alert naming them.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FieldListBrowse extends ListActivity {	

	private LinearLayout container;
	private LinearLayout emptyLayout;
    private TextView headerView;
    private ListView listView;

	/**
	 * Parallel to displayNames: index i holds the full path of the entry shown at row i.
	 */
	private List filePaths = null;
	private List displayNames = null;
	private String rootPath = "/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        
        container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        
        listView = new ListView(this);
        // Using the android.R.id.list id lets ListActivity bind this ListView to setListAdapter
        // and onListItemClick.
        listView.setId(android.R.id.list);
        emptyLayout = new LinearLayout(this);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        headerView = new TextView(this);
        headerView.setId(1001);
        
        container.addView(listView);
        
        setContentView(container);
        
        listDirectory(rootPath);
    }
    
    private void listDirectory(String path) {
        displayNames  = new ArrayList();
        filePaths  = new ArrayList();

            File f = new File(path);
            // listFiles returns null for an unreadable or missing path, which lists no files.
            File[] files = f.listFiles();
            if (files == null)
                files = new File[0];
            
            // Below the root, the first two rows jump to the root and to the parent folder, so
            // folder contents start at index 2; at the root they start at 0.
            if(!path.equals(rootPath))
            {
                displayNames.add(rootPath);
                filePaths.add(rootPath);

                displayNames.add("../");
                filePaths.add(f.getParent());
            }
                
            for(int i=0; i < files.length; i++)
            {
                File file = files[i];
                filePaths.add(file.getPath());
                
                // Only the label gets the trailing slash for folders; the stored path has none.
                if(file.isDirectory())
                displayNames.add(file.getName() + "/");
                else
                displayNames.add(file.getName());
            }
            
            ArrayAdapter fileList =
                new ArrayAdapter(this,
                                android.R.layout.simple_list_item_1, displayNames);

            setListAdapter(fileList);

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File file = new File((String) filePaths.get(position));
        if (file.isDirectory())
        {
            // Opening a folder rebuilds both lists and sets a new adapter, replacing the current
            // listing.
            if (file.canRead())
                listDirectory((String) filePaths.get(position));
            else
            {
                    new AlertDialog.Builder(this)
                    .setIcon(R.drawable.icon)
                    .setTitle("["+file.getName()+"] folder can't be read!")
                    .setPositiveButton("OK", new FieldListBrowseDismissListener(this)).show();
            }
        }
        else
        {
            // Files are not opened here; the alert only shows the file name, and OK closes it.
            new AlertDialog.Builder(this)
            .setIcon(R.drawable.icon)
            .setTitle("["+file.getName() + "]")
            .setPositiveButton("OK", new FieldListBrowseNoOpListener(this)).show();
        }
    }
}
