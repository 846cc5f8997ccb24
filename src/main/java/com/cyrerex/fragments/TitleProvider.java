/*
 * Lets a fragment supply the string resource id for its title; AboutFragment and SettingsFragment
 * implement it.
 */
package com.cyrerex.fragments;

public interface TitleProvider {
    public int getTitleResId();
}
