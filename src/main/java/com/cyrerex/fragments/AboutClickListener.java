/*
 * Opens a web page for the About-screen link that was tapped. onClick maps the clicked view's id
 * to a URL and fires an ACTION_VIEW intent through that view's context.
 */
package com.cyrerex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrerex.R;
import com.cyrerex.core.AppConfig;

class AboutClickListener implements View.OnClickListener {

    final AboutFragment owner;
    final Activity activity;

    AboutClickListener(AboutFragment owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Default URL. It is kept when the view id matches none of the branches below, so an
        // unmatched view still opens the site page.
        String url = "http://launcher.example";
        if (v.getId() == R.id.site)
            url = "http://launcher.example";
        else if (v.getId() == R.id.facebook)
            url = "https://www.facebook.com/example";
        else if (v.getId() == R.id.twitter)
            url = "https://twitter.com/example";
        else if (v.getId() == R.id.gplay) {
            // The store link comes from AppConfig at click time instead of a fixed string, and it
            // uses the activity held since construction.
            url = AppConfig.getStoreUrl(activity);
        }

        else if (v.getId() == R.id.gplus)
            url = "https://plus.google.com/communities/example";
        intent.setData(Uri.parse(url));
        v.getContext().startActivity(intent);
    }

}
