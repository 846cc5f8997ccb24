package com.cyrerex.journey.view.toggle;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyrerex.journey.DebugLog;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A toggle backed by a boolean stored under prefName in the default SharedPreferences. Outside
 * changes to that key reach it through PreferenceChangeListener.
 */
public class PreferenceToggle extends Toggle {

	SharedPreferences prefs;
	String prefName;
	SharedPreferences.OnSharedPreferenceChangeListener listener;

	public PreferenceToggle(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Context context, String name) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		prefName = name; 
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key reads as false, so a new toggle starts ON.
		boolean start = prefs.getBoolean(name, false);
		// Kept in a field because SharedPreferences holds registered listeners only weakly. A
		// local listener could be collected and stop getting changes.
		listener = new PreferenceChangeListener(this, context);
		prefs.registerOnSharedPreferenceChangeListener(listener);		
		// This must come after prefName and prefs are set, since applyPreference reads both.
		applyPreference(start);
	}

	public void applyPreference(boolean disable) {
		DebugLog.d2("", "pPrefName = " + prefName + " set " + disable
				+ "  /  " + prefs.getBoolean(prefName, false));
		// a stored true shows the toggle as off
		state = disable? ToggleState.OFF : ToggleState.ON;
		applyScale(state.getValue());
	}

	@Override
	protected void flip() {
		super.flip();
		// stored as read: true for OFF
		prefs.edit().putBoolean(prefName, !state.getValue()).apply();
	}
}
