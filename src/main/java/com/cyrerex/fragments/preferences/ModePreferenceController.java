/*
 * Controls the launch-mode list preference. A user pick reaches onModeChanged through
 * ModeChangeListener: MODE_LAST opens a minutes picker whose OK button calls applyTimer, and other
 * modes go straight to applyMode. applyMode commits the mode key itself, shows the first sentence
 * of the mode summary as a toast, and may finish the activity. ModePrefsListener then sets the
 * summary to the "now mode" text plus the mode title. The preference's context is cast to
 * Activity.
 */
package com.cyrerex.fragments.preferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrerex.CustomNumPicker;
import com.cyrerex.LaunchMode;
import com.cyrerex.R;
import com.cyrerex.core.Logger;
import com.cyrerex.timer.TimerUtils;

public class ModePreferenceController {

    ListPreference preference;
    /**
     * Strong reference, since SharedPreferences keeps registered listeners only weakly.
     */
    SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    public ModePreferenceController(ListPreference preference) {
        this.preference = preference;
        registerListeners(preference.getContext());
    }

    void registerListeners(Context context) {
        preference.setOnPreferenceChangeListener(new ModeChangeListener(this));
        prefsListener = new ModePrefsListener(this);
        PreferenceManager.getDefaultSharedPreferences(context)
                .registerOnSharedPreferenceChangeListener(prefsListener);
        updateSummary();
    }

    public void updateSummary() {
        // Reads the stored key rather than the entry, so the summary matches what applyMode
        // committed; nothing changes until a value exists.
        String value = PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                .getString(preference.getKey(), null);

        if (value != null) {
            LaunchMode mode = LaunchMode.fromKey(preference.getContext(), value);

            String now_mode = preference.getContext().getString(R.string.com_cyrerex_parentactivity_now_mode);
            String mode_title = preference.getContext().getString(mode.titleResId);

            preference.setSummary(now_mode + " " + mode_title);
        }
    }

    boolean applyMode(LaunchMode mode) {
        Activity activity = (Activity) preference.getContext();
        // The mode before the change, taken from the entry still showing, because the preference
        // has not stored the new value yet.
        LaunchMode currentMode = LaunchMode.fromTitle(activity, preference.getEntry().toString());


        // commit writes synchronously and notifies registered listeners, which lets
        // ModePrefsListener refresh the summary.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(preference.getKey(), activity.getString(mode.keyResId))
                .commit();

        // show toast
        String summary = mode.getSummary(activity);
        if (summary != null && summary.length() > 0) {
            // Keeps the text before the first period: "Kids mode. Locks apps." gives "Kids mode".
            // A period at index 0, or none at all, keeps the whole string.
            int endOfSentence = summary.indexOf(".");
            if (endOfSentence > 0) {
                summary = summary.substring(0, endOfSentence);
            }

            int duration = Toast.LENGTH_LONG;

            Toast.makeText(activity, summary, duration).show();
            Toast.makeText(activity, summary, duration).show();
        }


        Logger.debug("", "currentMode = " + currentMode + " vs  tmp = " + mode);
        // Finishes the activity only when the old mode was found and the new one differs from it
        // and is not MODE_DEFAULT.
        if (currentMode != null && !mode.equals(currentMode) && !mode.equals(LaunchMode.MODE_DEFAULT)) {
            activity.finish();
        }


        // True only for MODE_DEFAULT, so only then does the ListPreference also store the value;
        // for other modes the key was already committed above.
        return mode.equals(LaunchMode.MODE_DEFAULT);
    }

    boolean onModeChanged(String newValue) {

        Activity activity = (Activity) preference.getContext();

        LaunchMode newMode = LaunchMode.fromKey(activity, newValue);
        // complex dialogs can be applied
        Logger.debug("", " onModeChanged " + newValue + "  = " + newMode);
        // A key that maps to no mode rejects the change.
        if (newMode == null) {
            return false;
        }

        // MODE_LAST is applied later by the dialog's OK button, so false keeps the old value for
        // now; if showing the dialog fails, the error is printed and the change is still rejected.
        if (newMode.equals(LaunchMode.MODE_LAST)) {
            try {
                createTimerDialog(activity).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        } else {
            return applyMode(newMode);
        }

    }

    public Dialog createTimerDialog(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View customView = inflater.inflate(R.layout.number_picker, null);
        TextView tx = (TextView) customView.findViewById(R.id.title);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            tx.setTextColor(Color.WHITE);
        }

        final CustomNumPicker np = (CustomNumPicker) customView.findViewById(R.id.numberPicker);
        // The picker starts at the current duration in whole minutes; 1,800,000 ms shows 30.
        np.setProgress(TimerUtils.timerDuration / (60 * 1000));

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.ok, null)
                .setPositiveButton(R.string.ok, new TimerDialogClickListener(this, np));
        if (customView != null) {
            dialog.setView(customView);
        }

        return dialog.create();
    }

    void applyTimer(int minutes){
        // Converts minutes to milliseconds: 30 gives 1,800,000. The int product overflows above
        // 35,791 minutes.
        TimerUtils.setTimerDuration(minutes * 60 * 1000);
        applyMode(LaunchMode.MODE_LAST);
    }
}
