/*
 * Loader that gathers AppStats for the allowed, filtered apps and returns them sorted by name.
 */
package com.cyrerex.api;

import android.content.Context;

import com.cyrerex.fragments.a.BaseEntityLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppStatsLoader extends BaseEntityLoader<AppStats> {

	public AppStatsLoader(Context context) {
		super(context);
	}
	
	/**
	 * One comparator instance is shared by every loader.
	 */
	protected static final Comparator<AppStats> comparator = new AppStatsComparator();

	@Override
	public List<AppStats> loadEntities() {
		List<AppStats> stats = KidsSpaceControlCenter.getAppStats(getContext());
		
		// Sort 
		List<AppStats> statsCopy = new ArrayList<AppStats>(stats);
		// Sorting a copy leaves the list returned by getAppStats unchanged.
		Collections.sort(statsCopy, comparator);
		
		return statsCopy;
	}

	@Override
	public List<AppStats> loadInBackground() {
		return loadEntities();
	}
}
