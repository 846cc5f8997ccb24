// Stand-in for a support-library preference fragment under its obfuscated name: a support Fragment
// that inflates a preference xml with the framework's android.preference classes and shows the
// screen's entries in the ListView @android:id/list of its view (a plain ListView by default).
package android.support.v4.e;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

@SuppressWarnings("deprecation")
public class a extends Fragment {
    private PreferenceManager manager;
    private PreferenceScreen screen;

    /** addPreferencesFromResource */
    public void a(int xmlRes) {
        if (manager == null) {
            manager = new PreferenceManager(getActivity(), 100);
        }
        screen = manager.inflateFromResource(getActivity(), xmlRes, screen);
    }

    /** getPreferenceScreen */
    public PreferenceScreen a() {
        return screen;
    }

    /** findPreference */
    public Preference a(String key) {
        return screen == null ? null : screen.findPreference(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The screen becomes the list's adapter and item-click listener: a click runs the
        // preference's own click handling and its OnPreferenceClickListener.
        if (screen != null && getView() != null) {
            screen.bind((ListView) getView().findViewById(android.R.id.list));
        }
    }
}
