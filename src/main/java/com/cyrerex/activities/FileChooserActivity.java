/*
 * Lets the user browse folders, starting at the "path" extra or at external storage, with an
 * optional FileFilter from the "filter" extra. Each opened directory becomes a FileChooserFragment
 * pushed onto the back stack, and the entry is named by its path. onBackStackChanged reads that
 * name back to track currentPath and the title. Picking a file toggles its FLAG_ALLOWED flag
 * instead of navigating. A media-removed receiver is registered only while the activity is
 * resumed.
 */
package com.cyrerex.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyrerex.R;
import com.cyrerex.filter.Flag;
import com.cyrerex.files.FileItem;
import com.cyrerex.fragments.FileChooserFragment;

import java.io.File;
import java.io.FileFilter;

public class FileChooserActivity extends FragmentActivity implements OnBackStackChangedListener {

	/**
	 * Computed once, when the class loads.
	 */
	public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	Fragment currentFragment;
	
	protected FragmentManager fragmentManager;
	protected String currentPath;

	FileFilter fileFilter;
	/**
	 * It is registered in onResume and unregistered in onPause, so the two calls always come in
	 * pairs.
	 */
	private BroadcastReceiver mediaRemovedReceiver = new StorageRemovedReceiver(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without extras, fileFilter stays null and is passed to fragments as null.
		if(this.getIntent()!=null && this.getIntent().getExtras() !=null)
			fileFilter = (FileFilter)this.getIntent().getExtras().get("filter");
		

		setContentView(R.layout.chooser);

		fragmentManager = getSupportFragmentManager();
		fragmentManager.addOnBackStackChangedListener(this);

		// On a fresh start the first fragment is added without a back-stack entry. On recreation
		// the fragment manager restores the fragments, and only the path is read back from saved
		// state.
		if (savedInstanceState == null) {
			if(this.getIntent() !=null && this.getIntent().getStringExtra("path")!=null)
				currentPath = this.getIntent().getStringExtra("path");
			else
				currentPath = externalStorageRoot;
			addFragment(currentPath);
		} else {
			//restore path
			currentPath = savedInstanceState.getString("path");
		}
		//ok button
		findViewById(R.id.btn_set).setOnClickListener(new FileChooserFinishClickListener(this));
		setTitle(currentPath);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		unregisterMediaReceiver();
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		registerMediaReceiver();
	};
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("path", currentPath);
	};
	
	
	@Override
	public void onBackStackChanged() {
		// The name of the top back-stack entry is the path given to addToBackStack. When the stack
		// is empty, the path falls back to externalStorageRoot.
		currentPath = externalStorageRoot;
		int stackCount = fragmentManager.getBackStackEntryCount();
		
		if(stackCount > 0){
			currentPath = fragmentManager.getBackStackEntryAt(stackCount-1).getName();
		}

		setTitle(currentPath);
	}
	
	
	/**
	 * This reads currentPath rather than path, and the only caller passes currentPath.
	 */
	protected void addFragment(String path) {
		currentFragment = FileChooserFragment.newInstance(currentPath, fileFilter);
		fragmentManager
			.beginTransaction()
			.add(R.id.explorer_fragment, currentFragment)
			.commit();
	}
	
	/**
	 * Naming the back-stack entry with path is what onBackStackChanged relies on to recover the
	 * directory. For example, opening /sdcard/Music pushes an entry named "/sdcard/Music".
	 */
	protected void replaceFragment(String path) {
		currentFragment = FileChooserFragment.newInstance(path, fileFilter);
		fragmentManager
			.beginTransaction()
			.replace(R.id.explorer_fragment, currentFragment)
			.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
			.addToBackStack(path)
			.commit();
	}
	
	/**
	 * A null item is ignored, and a null file only shows a toast. currentPath is updated before
	 * branching, even when the item is a file.
	 */
	public void onItemSelected(FileItem item) {
		if (item != null) {
			File file = item.getFile();
			if (file != null) {
				currentPath = file.getAbsolutePath();
				if (file.isDirectory()) {
					replaceFragment(currentPath);
				}
				else {
					item.toggleFlag(Flag.FLAG_ALLOWED);
				}
			}
			else {
                Toast.makeText(this, R.string.error_selecting_file, Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void registerMediaReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		// ACTION_MEDIA_REMOVED carries a file: URI, so the filter only matches if it declares that
		// data scheme.
		filter.addDataScheme("file");
		registerReceiver(mediaRemovedReceiver, filter);
	}
	
	private void unregisterMediaReceiver(){
		unregisterReceiver(mediaRemovedReceiver);
	}

}
