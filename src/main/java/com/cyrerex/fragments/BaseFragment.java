/*
 * Base fragment with two helpers. A static helper paints a fragment's view with its activity
 * theme's colorBackground, and describe() joins the class's simple name and hash code into one
 * string.
 */
package com.cyrerex.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static void applyThemeBackground(Fragment f) {
        try {
            TypedArray arr = f
                    .getActivity()
                    .getTheme()
                    .obtainStyledAttributes(
                            new int[]{android.R.attr.colorBackground,
                                    android.R.attr.textColorPrimary});
            // Index 0 is colorBackground; 0xFF00FF is used when the theme does not resolve it.
            int backgroundColor = arr.getColor(0, 0xFF00FF);
            arr.recycle();
            // Needs the fragment attached and its view created. A null activity or view throws,
            // and the exception is caught and printed below.
            f.getView().setBackgroundColor(backgroundColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String describe() {
        String fname = "";
        int code = 0;
        try {
            fname = getClass().getSimpleName();
            code = hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, "AboutFragment 12345 ", with a trailing space.
        return fname + " " + code + " ";
    }
}
