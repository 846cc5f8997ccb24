/*
 * Asks whether to open the pending component through this app, offering the choices once, always
 * and never. A static pendingActivity is set before this screen starts and cleared in onStop. The
 * once and always choices start StartActivity with that component and finish with dismissed set to
 * false. The never choice finishes with dismissed set to true, so onStop still reports to
 * OpenHelperSettings. Both always and never store the choice in the default shared preferences.
 */
package com.cyrerex.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrerex.R;
import com.cyrerex.service.OpenHelperSettings;

public class ActivityOpenHelper extends  AppCompatActivity implements View.OnClickListener{
	View onceButton;
	View alwaysButton;
	View neverButton;
	TextView questionText;
	/**
	 * This is true by default, so leaving the screen without pressing a button counts as a
	 * dismissal.
	 */
	boolean dismissed = true;
	/**
	 * This is static so callers can set it before the activity exists, and it is shared by every
	 * instance.
	 */
	static ComponentName pendingActivity;
	public static void setPendingActivity(ComponentName ac){
		pendingActivity = ac;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_helper);
		onceButton = findViewById(R.id.once);
		onceButton.setOnClickListener(this);
		alwaysButton = findViewById(R.id.always);
		alwaysButton.setOnClickListener(this);
		neverButton = findViewById(R.id.never);
		neverButton.setOnClickListener(this);

		questionText = (TextView) findViewById(R.id.text);
		questionText.setText(getString(R.string.com_cyrerex_parentactivity_open_helper_dialog)+ " " + getString(R.string.app_name) + "?");
	}
	
	public static void launchHelper(Context cont,ComponentName pendingActivity){
		Intent creatingIntent = new Intent(cont, StartActivity.class);
		Bundle bndl = new Bundle();

		// The component travels to StartActivity as the "last_allowed_activity" parcelable extra.
		bndl.putParcelable("last_allowed_activity", pendingActivity);

		creatingIntent.putExtras(bndl);

		// FLAG_ACTIVITY_NEW_TASK is needed because cont may be a non-Activity context such as a
		// service.
		creatingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		cont.startActivity(creatingIntent);
		
	}

	void launchPendingAndFinish(){

		if(pendingActivity!=null){
			launchHelper(this, pendingActivity);
		}
		// Passing false keeps onStop from calling setOpenHelperNextAllowed after a real launch.
		finishWithState(false);
	}


	void savePreference(Context context,String key,String value){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(key, value);
		// commit writes to disk synchronously, and its success result is ignored.
		edit.commit();
	}
	
	@Override
	public void onStop(){
		super.onStop();
		// Only a dismissal tells OpenHelperSettings the helper may be offered again.
		if(dismissed)
			OpenHelperSettings.setOpenHelperNextAllowed();
		// Clearing the static here means a later start without a new setPendingActivity call
		// launches nothing.
		setPendingActivity(null);
	}
	
	
	void finishWithState(boolean dismissed){
		this.dismissed = dismissed;
		finish();
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.once){
			launchPendingAndFinish();
		}else
		if(v.getId()==R.id.always){
			savePreference(this, getString(R.string.key_open_helper), getString(R.string.key_open_helper_always));
			launchPendingAndFinish();
		}else
		if(v.getId()==R.id.never){
			// finish only schedules teardown, so the preference below is still saved.
			finishWithState(true);
			savePreference(this, getString(R.string.key_open_helper), getString(R.string.key_open_helper_never));

		}
		
	}
	
	

}
