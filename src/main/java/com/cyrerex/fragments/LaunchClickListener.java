/*
 * Click handler that launches the owning FragmentOneApp's app; it is set on both the icon and the
 * root view.
 */
package com.cyrerex.fragments;

import android.view.View;

class LaunchClickListener implements View.OnClickListener {

    final FragmentOneApp owner;

    LaunchClickListener(FragmentOneApp owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.launchApp();

    }

}
