/*
 * Click handler for the exit view inflated by ParentPreferencesFragment; it calls exit on that
 * fragment's ParentActivity.
 */
package com.cyrerex.activities;

import android.view.View;

class ExitButtonListener implements View.OnClickListener {

    final ParentPreferencesFragment fragment;

    ExitButtonListener(ParentPreferencesFragment parentpreferencesfragment) {
        super();
        fragment = parentpreferencesfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.exit();
    }
}
