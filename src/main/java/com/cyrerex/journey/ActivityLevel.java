package com.cyrerex.journey;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.cyrerex.journey.adv.Adv;
import com.cyrerex.journey.view.GameActivity;
import com.cyrerex.journey.view.Main;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Level picker that lists levels with a blank leading row and, in repackaged builds, a trailing
 * ADVERT row, over an engine-drawn background.
 */
public class ActivityLevel extends GameActivity implements AdapterView.OnItemClickListener {

	View levelLogo;
	AdapterView<ListAdapter> listView;
	private ITextureRegion levelTexture;

	private Scene scene;

	private final int minSpacing = 300, maxSpacing = 150;
	private int scale = 1;
	private int minValue = Integer.MAX_VALUE;
	private int maxValue = 0;

	/**
	 * Integer division spreads the sequence range over 150 pixels, e.g. sequences 1..6 give 150/5
	 * = 30; a range above 150 gives scale 0. Null entries are skipped, and an empty list leaves
	 * scale at 1.
	 */
	void computeScale(List<Level> levels) {
		if (levels.size() == 0)
			return;
		for (Level level : levels) {
			if (level != null) {
				if (level.getSequence() < minValue) {
					minValue = level.getSequence();
				}
				if (level.getSequence() > maxValue) {
					maxValue = level.getSequence();
				}

			}
		}

		if (maxValue != minValue) {
			scale = maxSpacing / (maxValue - minValue);
		}

	}

	/**
	 * With sequences 1..6 and scale 30, sequence 1 maps to 150 and sequence 6 to 300.
	 */
	int toPixel(int value) {
		return (value - minValue) * scale + maxSpacing;
	}
	boolean showAnimation = true;

	final String showAnimationKey = "SHOW_ANIMATION";

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		savedInstanceState.putBoolean(showAnimationKey, showAnimation);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		readState(savedInstanceState);
	}

	private void readState(Bundle savedState) {
		if (savedState != null) {
			// A bundle without the key turns the intro off.
			showAnimation = savedState.getBoolean(showAnimationKey, false);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readState(savedInstanceState);
		listView = (AdapterView<ListAdapter>) findViewById(ViewIds.list);

		List<Level> temp = new ArrayList(LevelManager.getInstance(this)
				.getLevels());
		// leading empty item
		temp.add(0, null);
		// Runs before ADVERT is appended, so the advert row never widens the range.
		this.computeScale(temp);
		if (StoreLinks.isRepackaged(this)) {
			Level advert = new Level();
			advert.setName("ADVERT");
			temp.add(advert);
		}
		LevelListAdapter adapter = new LevelListAdapter(this, this, temp);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The 1-based index is the row, since the blank leading row is row 0.
		int i = LevelManager.getInstance(this).getCurrentLevel().getIndex();
		if (i < listView.getAdapter().getCount())
			listView.setSelection(i);

		levelLogo = findViewById(ViewIds.logo);

		if (showAnimation) {

			// Cleared before the delayed start, so state saved after this point skips the intro on
			// recreation.
			showAnimation = false;
			listView.setAlpha(0.0f);
			listView.setVisibility(View.VISIBLE);
			levelLogo.setVisibility(View.VISIBLE);
			listView.postDelayed(new LevelRunnable(
					this), 777);
		} else {

			listView.setVisibility(View.VISIBLE);
			levelLogo.setVisibility(View.INVISIBLE);

		}

	}

	void startLogoAnimation() {

		// setLayerType exists only from API 11.
		if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
			levelLogo.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			listView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		ViewPropertyAnimator.animate(levelLogo).setDuration(2345L)

		.rotation(720.0f).alpha(0.0f)

		.setListener(new FadeAnimatorListener(this));

	}
	
	@Override
	protected void loadTextures() throws IOException {

		ITexture backgroundAtlas = new BitmapTexture(
				getTextureManager(),
				new BackgroundImageSource(this));
		backgroundAtlas.load();

		levelTexture = TextureRegionFactory
				.extractFromTexture(backgroundAtlas);

	}

	@Override
	protected Scene createScene() {

		scene = new Scene();

		final SpriteBackground background = new SpriteBackground(new Sprite(cameraWidth / 2,

		cameraHeight / 2,

		levelTexture,

		getVertexBufferObjectManager()));

		scene.setBackground(background);
		return scene;
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.levels;
	}

	@Override
	protected int getRenderSurfaceId() {
		return ViewIds.gameSurfaceView;

	}

	void onLevelSelected(Level selected) {
		// Null is the blank leading row and opens nothing.
		if (selected != null){
			LevelManager.getInstance(this).setCurrentLevel(selected.getIndex());
			openMain();
		}
		 
	}

	void openMain() {
		startMain(false);
	}

	void startMain(boolean settings) {
		Intent intent = new Intent(ActivityLevel.this, Main.class);

		// Only the non-settings start carries the sleeping-mode action.
		if (!settings) {
			intent.setAction("ACTION_SLEEPING_MODE");
		}
		startActivity(intent);

	}

	@Override
	public void onItemClick(AdapterView<?> v, View view, int p, long id) {
	    // Only the ADVERT row is handled here; any exception is printed and dropped.
	    try {
			Level selected = (Level) v.getAdapter().getItem(p);
			
			if (selected != null && selected.getName().equals("ADVERT")) {
				Adv.showAdvOrAbout(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
