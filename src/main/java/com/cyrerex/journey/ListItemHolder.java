/*
 * Caches a level row's label, distance text, image and distance container, looked up once by id
 * from the given row view, along with the adapter that owns the row.
 */
package com.cyrerex.journey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder  {

		
	public	TextView label;
	public	TextView	distance	;
	public	ImageView image;
	public View distanceHolder;
	
	final LevelListAdapter adapter;
	
	ListItemHolder(final LevelListAdapter adapter, View v){
		this.adapter= adapter;
		label = (TextView) v.findViewById(ViewIds.label);
		distance = (TextView) v.findViewById(ViewIds.distance);
		image=(ImageView)v.findViewById(ViewIds.img);
		distanceHolder = v.findViewById(ViewIds.distanceHolder);
	
	}
	
	
	
}
