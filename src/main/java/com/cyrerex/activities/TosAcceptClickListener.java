/*
 * Terms-acceptance button handler that records the acceptance as a true "PREFS_TOS" flag in shared
 * preferences. It then passes the same click on to the wrapped listener.
 */
package com.cyrerex.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class TosAcceptClickListener implements DialogInterface.OnClickListener {
	
	final SharedPreferences preferences;
	final DialogInterface.OnClickListener listener;
	
	TosAcceptClickListener(SharedPreferences preferences, DialogInterface.OnClickListener listener){
		this.preferences = preferences;
		this.listener = listener;
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		final SharedPreferences.Editor editor = preferences.edit();
	    editor.putBoolean("PREFS_TOS", true);
	    // commit writes synchronously, so the flag is already stored when the wrapped listener
	    // runs.
	    editor.commit();
	    
	    listener.onClick(dialog, which);
		
	}

}
