/*
 * Binds AppStats entries to recycled list rows, showing the app's label and result count, the
 * average success, and an icon requested from the shared IconLoader.
 */
package com.cyrerex.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cyrerex.R;
import com.cyrerex.core.IconLoader;

public class AppStatsAdapter extends ArrayAdapter<AppStats> {
	private LayoutInflater inflater;

	public AppStatsAdapter(Context context) {
		super(context, 0);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A row is inflated only when there is none to recycle, and the ViewHolder kept as its tag
		// saves view lookups on reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_app_api, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AppStats item = getItem(position);
		
		// The result count follows the label with no separator, so "Puzzle" with 3 results shows
		// "Puzzle3".
		holder.titleView.setText(item.appInfo.getPackageInfo().loadLabel(getContext().getPackageManager()).toString() + item.results.size());
		holder.successView.setText(item.getAverageSuccess());
		
		IconLoader.getInstance().loadIcon(item.appInfo, holder.iconView);
		
		return convertView;
	}
}
