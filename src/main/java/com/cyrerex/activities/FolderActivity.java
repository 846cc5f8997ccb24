/*
 * Turns the file chooser into a plain folder browser. It has no title and no ok button, and it
 * uses a wrap-content layout and FileBrowserFragment in place of the chooser fragment. Tapping a
 * directory goes through the parent's onItemSelected, so navigation and the back stack work as in
 * FileChooserActivity. Tapping a file opens it through ItemClickHandler. Overlays are dismissed on
 * resume and when window focus changes.
 */
package com.cyrerex.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.core.OverlayUtils;
import com.cyrerex.filter.Flag;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.ItemClickHandler;
import com.cyrerex.fragments.FileBrowserFragment;

import java.io.File;
import java.util.EnumSet;

public class FolderActivity extends FileChooserActivity implements OnItemClickListener {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content view is set, and super.onCreate sets
		// the content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//no ok button
		findViewById(R.id.btn_set).setVisibility(View.GONE);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Whatever id the parent passes is swapped for chooser_wrap_content, which must still
		// contain btn_set and explorer_fragment because onCreate looks them up.
		super.setContentView(R.layout.chooser_wrap_content);
	}
	
	
	@Override
	protected void addFragment(String path) {
		currentFragment = new FileBrowserFragment(EnumSet.noneOf(Flag.class),fileFilter, currentPath);
		fragmentManager
			.beginTransaction()
			.add(R.id.explorer_fragment, currentFragment)
			.commit();
	}
	
	@Override
	protected void replaceFragment(String path) {
		Logger.debug("", "replaceFragment + " + path);
		// This uses currentPath, which onItemSelected sets to the directory before calling here,
		// so it matches path.
		currentFragment = new FileBrowserFragment(EnumSet.noneOf(Flag.class),fileFilter, currentPath);
		fragmentManager
			.beginTransaction()
			.replace(R.id.explorer_fragment, currentFragment)
			.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
			.addToBackStack(path)
			.commit();
	}
	
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
	}
	
	
	/**
	 * Directories go through onItemSelected so they get a back-stack entry, while files are opened
	 * directly. Any exception, including a failed cast of the adapter item, is printed and
	 * swallowed.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try{
			FileItem item = (FileItem) parent.getAdapter().getItem(position);
			if(item != null){
				File file = item.getFile();
				if(file!=null)
					if(file.isDirectory()){
						onItemSelected(item);
					}else{
						ItemClickHandler.openEntity(this, item);
					}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }	    
	}
	
	@Override
	public void onResume() {
		// super.onResume registers the media receiver before overlays are dismissed.
		super.onResume();
		OverlayUtils.dismissOverlays(this);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		OverlayUtils.dismissWithFlag(this, hasFocus);
	};
	
	

	

}
