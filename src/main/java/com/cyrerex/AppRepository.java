package com.cyrerex;

import android.content.Context;

import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;
import com.cyrerex.files.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Base interface for reading and writing apps to persistent storage.
 */

public abstract class AppRepository extends Observable {

	private volatile static AppRepository instance; //Singleton

	//==================
	// INSTANCE getter
	//==================

	public static AppRepository getInstance(Context context) {
		if (instance == null) {
			synchronized (AppRepository.class) {
				if (instance == null) {
					instance = new FileManager(context);
				}
			}
		}

		return instance;
	}


	//==================
	// CONTROLLER
	//==================

	/**
	 * Adds the given URL video to the underlying storage.
	 */
	public abstract void addVideo(VideoItem video);

	/**
	 * Writes a given list of apps to the underlying storage.
	 *
	 * @param apps item objects containing all necessary app infos.
	 */
	public abstract void storeApps(List<Item> apps);

	/**
	 * Reads list of apps from the underlying storage and returns it as a list
	 * of app objects.
	 *
	 * @return a list of loaded app objects.
	 */
	public abstract List<Item> getApps();


	/**
	 * Stores a copy of the given list of apps; does nothing if the list is null.
	 */
	public void setApps(List<FileItem> apps) {
		// storeApps receives a new list, so later adds or removes on the caller's list do not
		// reach it. A null list is ignored.
		if (apps != null) {
			storeApps(new ArrayList<Item>(apps));
		}
	}
}
