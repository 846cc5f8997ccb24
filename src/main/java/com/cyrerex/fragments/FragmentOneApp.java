/*
 * Shows a single app's icon and label and launches the app on tap. It also launches after 12
 * seconds when kids mode and MODE_ONE launcher mode are both active. loadPackageInfo builds an
 * AppItem from the package manager, or from FirstBootHelper for the journey package when its Main
 * activity is missing, and setAppInfo binds the item. setAppInfo binds and wires clicks only once
 * onCreateView has made the views. The delayed launch is posted in onResume and removed in
 * onPause.
 */
package com.cyrerex.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrerex.AppUtils;
import com.cyrerex.FirstBootHelper;
import com.cyrerex.LaunchMode;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.R;
import com.cyrerex.adapter.AppListAdapter;
import com.cyrerex.core.Logger;
import com.cyrerex.files.AppItem;

public class FragmentOneApp extends Fragment {

    AppItem appInfo;
    ImageView icon;
    TextView nameView;
    View rootView;

    /**
     * @param packageName cannot be null
     */
    public void loadPackageInfo(String packageName) {
        // Checked for every package, although the result only matters for the journey package
        // below.
        boolean isActivityAvailable  = FirstBootHelper.isActivityInstalled(
                getActivity(), "com.cyrerex.journey", "com.cyrerex.journey.view.Main");
        Logger.debug("", "setInfo isLock isActivityAvailable = " + isActivityAvailable);
        AppItem info;
        // When the journey package's Main activity is not installed, a built-in item is created
        // instead of looking the package up.
        if (packageName.equals("com.cyrerex.journey") && !isActivityAvailable) {

            info = FirstBootHelper.createJourneyApp(getActivity(), "com.cyrerex.journey");

        } else {
            PackageInfo packageInfo = null;
            try {
                packageInfo = getActivity().getPackageManager()
                        .getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // An unknown package leaves the current appInfo unchanged.
            if (packageInfo == null)
                return;

            info = new AppItem();
            info.setName(packageInfo.applicationInfo.loadLabel(
                    getActivity().getPackageManager()).toString());
            // The title holds the package name, which launchApp uses to get a launch intent when
            // the item has none.
            info.setTitle(packageInfo.packageName);
            info.setTag(packageInfo.versionName);
            // The version code is stored as the sort order.
            info.setSortOrder(packageInfo.versionCode);
            info.setPackageInfo(packageInfo.applicationInfo);
        }
        setAppInfo(info);

    }

    void setAppInfo(AppItem appInfo) {
        this.appInfo = appInfo;
        // Before onCreateView runs, the item is only stored. Nothing is bound and no click
        // listener is set, and onCreateView does not bind it later.
        if (icon != null) {
            Logger.debug("", "ONEAPP setInfo " + appInfo.getName() + " / "
                    + appInfo.getTitle() + " / " + appInfo.getPackageInfo());
            AppListAdapter.bindIconAndLabel(appInfo, nameView, icon);
            icon.setBackgroundColor(Color.TRANSPARENT);
            LaunchClickListener l = new LaunchClickListener(this);
            icon.setOnClickListener(l);
            // The same listener is set on the icon and the root view, so a tap on either launches
            // the app.
            rootView.setOnClickListener(l);
        }
    }

    /**
     * A single runnable instance, so onPause removes exactly what onResume posted.
     */
    final Runnable autoLaunchTask = new LaunchRunnable(this);

    public void launchApp() {
        try {
            Intent intent = appInfo.getIntent();

            // Falls back to the package's launch intent when the item carries no intent of its
            // own.
            if (intent == null)

                intent = getActivity().getPackageManager()
                        .getLaunchIntentForPackage(appInfo.getTitle());

            startActivity(intent);
        } catch (Exception e) {
            // Any exception from building or starting the intent is printed, not rethrown.
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_one, container, false);
        nameView = ((TextView) rootView.findViewById(R.id.name));
        nameView.setBackgroundColor(Color.TRANSPARENT);
        icon = ((ImageView) rootView.findViewById(R.id.not_folder)
                .findViewById(R.id.image));
        View holder = rootView.findViewById(R.id.image_holder);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Makes the image holder fill its parent in both directions.
        holder.setLayoutParams(lparams);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (icon == null)
            return;
        final Context c = getActivity();

        // Auto-launch happens only in kids mode, and below only in MODE_ONE.
        if (!ModeSwitcher.isKidsMode(c))
            return;

        if (LaunchMode.MODE_ONE == AppUtils.getLauncherMode(c)) {
            // 12 × 1000 ms, so the launch fires 12 seconds after resume.
            int delay = 12 * 1000;
            icon.postDelayed(autoLaunchTask, delay);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending auto-launch so it cannot fire after the fragment is paused.
        if (icon != null)
            icon.removeCallbacks(autoLaunchTask);
    }

}
