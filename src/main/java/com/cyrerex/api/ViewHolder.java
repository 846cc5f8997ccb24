/*
 * Caches a row's title, icon and success views so AppStatsAdapter looks them up once per inflated
 * row rather than on every bind.
 */
package com.cyrerex.api;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerex.R;

class ViewHolder {
	TextView titleView;
	ImageView iconView;
	TextView successView;
	
	ViewHolder(View view) {
		titleView = (TextView) view.findViewById(R.id.text);
		iconView = (ImageView) view.findViewById(R.id.icon);
		successView = (TextView) view.findViewById(R.id.success);
	}
}
