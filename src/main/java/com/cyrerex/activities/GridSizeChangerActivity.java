/*
 * Lets the user tune the grid column size and the app icon size with two seek bars, and shows a
 * live preview in a GridSizeFragment. Each bar's progress maps linearly onto a pixel size between
 * minSize and DimensionSettings.defaultBaseSize. Every progress change writes the new size
 * straight into DimensionSettings, updates the dp label and refreshes the preview.
 */
package com.cyrerex.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.cyrerex.DimensionSettings;
import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.fragments.GridSizeFragment;

public class GridSizeChangerActivity extends FragmentActivity implements OnSeekBarChangeListener{

	SeekBar gridSeekBar;
	SeekBar iconSeekBar;
	GridSizeFragment previewFragment;
	final static int minSize = DimensionSettings.defaultPadding;
	TextView gridText;
	TextView iconText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid_size_changer);
		int columnSize = DimensionSettings.getInstance(this).getGridWeight();
		int iconSize = DimensionSettings.getInstance(this).getAppBoxWeight();
		Logger.verbose("", "SIZEZ onStart columnSize =  "+columnSize+"px ");
		Logger.verbose("", "SIZEZ onStart iconSize =  "+iconSize+"px ");
		gridSeekBar = (SeekBar)findViewById(R.id.seekBar_Grid);
		gridText = (TextView)findViewById(R.id.text_Grid);
		// The range is offset by minSize, so progress 0 means minSize and full progress means
		// defaultBaseSize.
		gridSeekBar.setMax(DimensionSettings.defaultBaseSize - minSize);
		// SeekBar clamps progress to 0..max, so a stored size outside the range is shown at an end
		// of the bar. It is not rewritten, because the listener is attached only afterwards.
		setProgressFromSize(gridSeekBar,columnSize);
		// The pixel size is shown in dp, and the cast to int truncates any fraction.
		gridText.setText((int)DimensionSettings.getInstance(this).pxToDp(columnSize)+"dp");
		gridSeekBar.setOnSeekBarChangeListener(this);
		iconSeekBar = (SeekBar)findViewById(R.id.seekBar_Icon);
		iconText = (TextView)findViewById(R.id.text_Icon);
		iconSeekBar.setMax(DimensionSettings.defaultBaseSize - minSize);
		setProgressFromSize(iconSeekBar,iconSize);
		iconText.setText((int)DimensionSettings.getInstance(this).pxToDp(iconSize)+"dp");
		iconSeekBar.setOnSeekBarChangeListener(this);
		
		// previewFragment is an instance field and is null here, so a new fragment is always
		// built; replace then swaps out any restored one.
		if(previewFragment == null){
			previewFragment = GridSizeFragment.newInstance();
			previewFragment.setRetainInstance(true);
			previewFragment.refresh();
		}

		getSupportFragmentManager().beginTransaction().replace(R.id.holder, previewFragment).commit();
		
	}
	
	void setProgressFromSize(SeekBar sb,int size){
		// If minSize were 10, a size of 35 would give progress 25, and progressToSize reverses
		// this exactly.
		sb.setProgress(size - minSize);
	}
	int progressToSize(SeekBar sb){
		return sb.getProgress() + minSize;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Both bars share this listener, so the source bar decides which setting changes. fromUser
		// is ignored, so programmatic changes are saved too.
		if(seekBar ==  iconSeekBar){
			int iconSize = progressToSize(iconSeekBar);
			DimensionSettings.getInstance(this).setAppBoxWeight(iconSize);
			int iconSizeDP = (int)DimensionSettings.getInstance(this).pxToDp(iconSize);
			Logger.verbose("", "SIZEZ  set Icon Size =  "+iconSize+"px  "+iconSizeDP+"dp ");
			iconText.setText(iconSizeDP+"dp");
		}
		if(seekBar ==  gridSeekBar){
			int columnSize = progressToSize(gridSeekBar);
			DimensionSettings.getInstance(this).setGridWeight(columnSize);
			int columnSizeDP = (int)DimensionSettings.getInstance(this).pxToDp(columnSize);
			gridText.setText(columnSizeDP+"dp");
			Logger.verbose("", "SIZEZ  set Column Size =  "+columnSize+"px  "+columnSizeDP+"dp ");
		}


		// The preview is refreshed after either setting changes.
		if(previewFragment != null){
			previewFragment.refresh();
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
	

}
