/*
 * Holds what a launcher entry needs: a display title and subtitle, the Intent and package info
 * used to start it, and a tag and sort order that have no getters here. ItemClickHandler either
 * stores the title as the single chosen package or hands the whole item to AppListManager to
 * launch.
 */
package com.cyrerex.files;

import android.content.Intent;
import android.content.pm.PackageItemInfo;

public class AppItem extends Item {

    /**
     * Title and subtitle start as empty strings, so their getters return non-null until a setter
     * stores null.
     */
    private String title = "";
    private String subtitle = "";

    private String tag = "";
    private Integer sortOrder = 0;

    private Intent intent;

    private PackageItemInfo packageInfo;

    public void setIntent(Intent _intent) {
        intent = _intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public PackageItemInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageItemInfo _packageInfo) {
        packageInfo = _packageInfo;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String _title) {
        title = _title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String _subtitle) {
        subtitle = _subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
