/*
 * Click handler for the share view inflated by ParentPreferencesFragment; it calls the static
 * ParentActivity.share with that fragment's activity.
 */
package com.cyrerex.activities;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {

    final ParentPreferencesFragment fragment;

    ShareButtonListener(ParentPreferencesFragment parentpreferencesfragment) {
        super();
        fragment = parentpreferencesfragment;
    }

    @Override
    public void onClick(View v) {
        ParentActivity.share(fragment.activity);
    }
}
