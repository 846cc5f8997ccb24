/*
 * Maps a clicked view in Adv to a web address and fires an ACTION_VIEW intent for it, so the
 * system picks the app that handles it.
 */
package com.cyrerex.journey.adv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrerex.journey.StoreLinks;
import com.cyrerex.journey.ViewIds;

class LinkClickListener implements View.OnClickListener {
    final Adv advRef;
    final Activity activity;

    LinkClickListener(Adv adv, Activity activity) {
        this.advRef = adv;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // The site address also serves as the fallback, so an unknown view id still opens the
        // site.
        String url = "http://launcher.example";
        if (v.getId()==ViewIds.site) {
            url = "http://launcher.example";
        }
        else if (v.getId()==ViewIds.facebook) {
            url ="https://www.facebook.com/pages/example-page/000000000000000";
        }
        else if (v.getId()==ViewIds.twitter) {
            url = "https://twitter.com/example";
        }
        else if (v.getId()==ViewIds.gplay) {
            // Store address for the hosting activity's own package, so it follows whatever store
            // StoreLinks is set for.
            url = StoreLinks.getStoreUrl(activity, activity.getPackageName());
        }
        else if (v.getId()==ViewIds.gplus) {
            url = "https://plus.google.com/communities/000000000000000000000";
        }
        browserIntent.setData(Uri.parse(url));
        v.getContext().startActivity(browserIntent);
    }
}
