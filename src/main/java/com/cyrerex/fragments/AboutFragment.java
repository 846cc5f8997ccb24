/*
 * Shows the About screen. onCreateView inflates the layout, and onActivityCreated, which runs
 * after it, fills in the version text. It then wires one shared AboutClickListener to the five
 * link views and swaps the store icon to match AppConfig.store. If the package lookup fails, the
 * exception is printed, and the text and click wiring are left unset.
 */
package com.cyrerex.fragments;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerex.R;
import com.cyrerex.core.AppConfig;
import com.cyrerex.core.Logger;
import com.cyrerex.core.StoreType;

public class AboutFragment extends BaseFragment implements
        TitleProvider {

    /**
     * Set in onCreateView and read in onActivityCreated, so that call order must hold.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so no container supplies layout params for the root view.
        rootView = inflater.inflate(R.layout.activity_about, null);

        return rootView;


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Activity activity = getActivity();
        try {
            // versionCode and versionName are read with two separate getPackageInfo calls. Either
            // call can throw NameNotFoundException, which skips everything below, including the
            // click wiring.
            final int versionCode = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0).versionCode;
            final String name = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0).versionName;
            TextView t = (TextView) rootView.findViewById(R.id.text);
            // For example, name "1.2" and code 12 give "<app name> Version: 1.2 (12)".
            String text = getString(R.string.app_name) + " Version: " + name
                    + " (" + versionCode + ")";
            Logger.debug("", " text = " + text);
            t.setText(text);

            // One listener serves all five views and tells them apart by view id.
            final AboutClickListener listener = new AboutClickListener(this, activity);

            rootView.findViewById(R.id.site).setOnClickListener(
                    listener);
            rootView.findViewById(R.id.gplus).setOnClickListener(
                    listener);

            rootView.findViewById(R.id.twitter).setOnClickListener(
                    listener);
            rootView.findViewById(R.id.facebook).setOnClickListener(
                    listener);

            ImageView storeButton = (ImageView) rootView.findViewById(R.id.gplay);
            storeButton.setOnClickListener(listener);
            // Other store types keep the layout's default image. AMAZON and SAMSUNG each get their
            // own drawable.
            if (AppConfig.store.equals(StoreType.AMAZON)) {
                storeButton.setImageResource(R.drawable.ic_amazon);
            }
            if (AppConfig.store.equals(StoreType.SAMSUNG)) {
                storeButton.setImageResource(R.drawable.ic_samsung);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getTitleResId() {
        // String resource id that TitleProvider callers use as this screen's title.
        return R.string.about;
    }

}
