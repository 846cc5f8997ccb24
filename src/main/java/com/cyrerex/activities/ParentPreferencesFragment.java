/*
 * Preference screen for ParentActivity. onCreate loads the preference XML, wires click listeners,
 * attaches the mode and protection controllers, and removes entries that do not apply to the store
 * or the home owner. Its view adds exit and share buttons; onActivityCreated applies the theme
 * background and, when the launching intent carries OPEN_MODE, opens the mode setting. Detail
 * panes go through switchFragment, which hands a fragment to the activity only when its class
 * differs from currentFragment's. Remove-ads visibility changes are posted to handler as
 * RemoveAdsRunnable, so they run on the thread that built the fragment.
 */
package com.cyrerex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrerex.R;
import com.cyrerex.AppUtils;
import com.cyrerex.AdController;
import com.cyrerex.SettingsInitializer;
import com.cyrerex.ads.RemoveAdsFragment;
import com.cyrerex.fragments.BaseFragment;
import com.cyrerex.fragments.DetailFragment;
import com.cyrerex.fragments.ModeFragment;
import com.cyrerex.core.AppConfig;
import com.cyrerex.core.StoreType;
import com.github.machinarius.preferencefragment.PreferenceFragment;

public class ParentPreferencesFragment extends PreferenceFragment {

    final String positionKey;

    /**
     * Last fragment handed to the activity by switchFragment; RemoveAdsRunnable checks it so that
     * a RemoveAdsFragment on display can be told when ads are removed.
     */
    public Fragment currentFragment;

    final ParentActivity activity;

    com.cyrerex.fragments.preferences.ModePreferenceController modePreference;

    com.cyrerex.fragments.preferences.EntrySummaryController protectionPreference;

    /**
     * Created in the constructor, so it is bound to the looper of the constructing thread and
     * posts from setRemoveAdsVisible run there.
     */
    Handler handler;

    int position;

    /**
     * Kept as a field even after removal from the screen, so RemoveAdsRunnable can add the same
     * preference back later.
     */
    Preference removeAdsPreference;

    public ParentPreferencesFragment(ParentActivity parentactivity) {
        super();
        activity = parentactivity;
        positionKey = "POSSITION";
        handler = new Handler();
        position = 0;
    }

    /**
     * Switches to a new RemoveAdsFragment only when AppConfig.store equals StoreType.AMAZON; for
     * other stores the call does nothing.
     */
    public void showAdFragment(boolean openDetails) {
        if (AppConfig.store.equals(StoreType.AMAZON)) {
            switchFragment(new RemoveAdsFragment(), openDetails);
        }
    }

    /**
     * Does not touch the screen directly: it posts a RemoveAdsRunnable, so the change happens
     * later on the handler's thread, even when called from that thread.
     */
    public void setRemoveAdsVisible(boolean visible) {
        handler.post(new RemoveAdsRunnable(this, visible));
    }

    public void showModeFragment() {
        switchFragment(ModeFragment.newInstance(), false);
    }

    /**
     * Shows the same ModeFragment type as showModeFragment but also asks the activity to show
     * details.
     */
    public void showKidsFragment() {
        switchFragment(ModeFragment.newInstance(), true);
    }

    public void showContentFragment() {
        switchFragment(DetailFragment.newInstance(), true);
    }

    /**
     * Opens the mode list preference by passing its order value as the clicked position to the
     * screen's onItemClick, with null views and id 0; a missing preference or a failed click is
     * printed and ignored.
     */
    public void openModeSetting() {
        try {
            Preference preference = findPreference(getString(R.string.key_mode));
            int order = preference.getOrder();
            getPreferenceScreen().onItemClick(null, null, order, 0L);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A fragment is handed over when nothing is current, the new fragment is null, or its class
     * name differs; a second fragment of the same class is dropped and the old instance stays
     * current. Example: with a ModeFragment current, showKidsFragment builds another ModeFragment,
     * so nothing is replaced, but details still open because openDetails is true.
     */
    void switchFragment(Fragment fragment, boolean openDetails) {
        if (currentFragment == null
                || fragment == null
                || !currentFragment.getClass().getName()
                        .equals(fragment.getClass().getName())) {
            currentFragment = fragment;
            activity.showFragment(fragment);
        }
        if (openDetails) {
            activity.showDetails();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Records under positionKey whether the activity currently shows details.
        bundle.putBoolean(positionKey, activity.isDetailsVisible());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {

        // Inflated with a null parent, so layout params from a container are not applied to the
        // root view.
        View rootView = inflater.inflate(R.layout.activity_parent, null);
        rootView.findViewById(R.id.exit).setOnClickListener(new ExitButtonListener(this));
        rootView.findViewById(R.id.share).setOnClickListener(new ShareButtonListener(this));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The theme background is applied only once the activity has a database helper.
        if (activity.databaseHelper != null) {
            BaseFragment.applyThemeBackground(this);
        }
        Intent intent = activity.getIntent();
        // The OPEN_MODE extra only needs to be present, and its value is not read; the mode
        // setting then opens, the activity prepares, and ModeFragment is shown without opening
        // details.
        if (intent != null && intent.getStringExtra("OPEN_MODE") != null) {
            openModeSetting();
            activity.prepareOpenMode();
            showModeFragment();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be loaded before the findPreference calls below, or those lookups
        // return null.
        addPreferencesFromResource(R.xml.new_parent);
        PreferenceScreen preferenceScreen =  getPreferenceScreen();
        // The entry keyed "test" is always dropped from the screen.
        preferenceScreen.removePreference(findPreference("test"));
        Preference editAppsPreference =  findPreference(getString(R.string.edit_apps_key));
        editAppsPreference.setOnPreferenceClickListener(new ShowKidsFragmentClickListener(this));
        findPreference(getString(R.string.edit_content_key)).setOnPreferenceClickListener(
                new ShowContentFragmentClickListener(this));
        findPreference(getString(R.string.pref__preferencescreen_key))
                .setOnPreferenceClickListener(new OpenOptionsFragmentClickListener(this));
        findPreference(getString(R.string.key_privacy_policy)).setOnPreferenceClickListener(
                new PrivacyPolicyClickListener(this));
        findPreference(getString(R.string.about)).setOnPreferenceClickListener(
                new OpenAboutFragmentClickListener(this));
        SettingsInitializer.init(getActivity());
        ListPreference modeListPreference = (ListPreference) findPreference(getString(R.string.key_mode));
        modePreference = (new com.cyrerex.fragments.preferences.ModePreferenceController(modeListPreference));
        ListPreference protectionListPreference = (ListPreference) findPreference(getString(R.string.key_kids_protection));
        protectionPreference = (new com.cyrerex.fragments.preferences.EntrySummaryController(protectionListPreference));
        removeAdsPreference = findPreference(getString(R.string.key_remove_ads));
        // For stores other than StoreType.AMAZON the remove-ads entry is removed here; for that
        // store its visibility follows AdController's stored flag, applied later through the
        // handler.
        if (AppConfig.store.equals(StoreType.AMAZON)) {
            removeAdsPreference
                    .setOnPreferenceClickListener(new RemoveAdsClickListener(this));
            boolean adsShowing = AdController.getInstance().isAdvShowing(activity);
            setRemoveAdsVisible(adsShowing);
        } else {
            preferenceScreen.removePreference(removeAdsPreference);
        }
        String homeOwner = AppUtils.getHomeOwner(activity);
        Preference notNowPreference = findPreference("key_not_now");
        // When the home owner equals "we", the not-now entry is removed; otherwise it gets a
        // NotNowClickListener, and a null owner also takes this second branch.
        if ("we".equals(homeOwner)) {
            preferenceScreen.removePreference(notNowPreference);
        } else {
            notNowPreference.setOnPreferenceClickListener(new NotNowClickListener(this));
        }
    }

}
