/*
 * Shows the app statistics list: it hides the list, starts loader 0 to build sorted AppStats, then
 * refills the adapter and reveals the list when the load finishes. A loader reset clears the
 * adapter so no stale rows remain, and item clicks are only logged.
 */
package com.cyrerex.api;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.cyrerex.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class AppStatsFragment extends ListFragment implements LoaderManager.LoaderCallbacks {

	private AppStatsAdapter adapter;
	
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The untyped callback receives the list produced by AppStatsLoader.
		showResults(loader, (List<AppStats>) data);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new AppStatsAdapter(getActivity());
		
		Logger.verbose("", "API getHistory " + UsageHistory.getHistory(getActivity()));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		setListAdapter(adapter);
		// The list stays hidden until the first load completes, so a progress indicator shows
		// instead of an empty list.
		setListShown(false);

		getLoaderManager().initLoader(0, null, this);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Logger.debug("", "onListItemClick " + position + "  " + v);
	}

	@Override
	public Loader<List<AppStats>> onCreateLoader(int id, Bundle args) {
		return new AppStatsLoader(getActivity());
	}

	public void showResults(Loader<List<AppStats>> loader, List<AppStats> data) {
		List<AppStats> arrayCopy = new ArrayList<AppStats>(data);
		
		adapter.clear();
		for (AppStats info : arrayCopy) {
			adapter.add(info);
		}

		// The reveal is animated only while the fragment is resumed.
		if (isResumed())
			setListShown(true);
		else {
			setListShownNoAnimation(true);
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {
		adapter.clear();
	}

}
