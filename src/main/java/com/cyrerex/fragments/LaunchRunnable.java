/*
 * Runnable that launches the owner's app; FragmentOneApp posts it with a delay for auto-launch.
 */
package com.cyrerex.fragments;

class LaunchRunnable implements Runnable {

    final FragmentOneApp owner;

    LaunchRunnable(FragmentOneApp owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.launchApp();

    }

}
