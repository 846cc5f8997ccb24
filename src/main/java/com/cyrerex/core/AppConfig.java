/*
 * Holds fixed app-wide settings as statics: an on/off toggle, the store whose listing URL is
 * built, HTML change notes keyed by an integer, and package names treated as exempt. Callers read
 * these without an instance. The store and toggle are final constants, so the value assigned here
 * decides which branch of the URL builder runs and what isEnabled returns.
 */
package com.cyrerex.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {

    public static final Toggle enabled = Toggle.YES;

    public static final StoreType store = StoreType.PLAY_MARKET;

    /**
     * Filled once by the static block below; only key 7 is present, so a HashMap lookup of any
     * other key returns null.
     */
    public static Map<Integer, String> changeNotes = new HashMap<Integer, String>();
    static {
        changeNotes.put(7, "<h4></h4>"

                +"<h4>- play button if video in file manager (press on all layout - like checkbox)<br />" +
                "- thumb in file manager<br />" +
                "- conect our youtube api</h4>"

                +"<h4>Because of using new way of saving files, all added files will be unavailable. Else:&nbsp;</h4>"
                + "<h4><span style=font-weight: normal;\">- what's new functional<br />" +
                "- file manager with ormlit<br />" +
                "- limit cash in ImageManager<br />" +
                "- fix filemanager bug with showing !existing file <br />" +
                "- in file adapter check if file exist and show (all this in notifyDataSetChanged)<br />" +
                "- test russian localization<br />" +
                "- auto update functional<br />" +
                "- listener for install/unistall apps on device</span></h4>");
    }

    /**
     * Starts from the Play listing URL and replaces it only when store is AMAZON or SAMSUNG;
     * PLAY_MARKET and NO both return the Play URL. With packageName "a.b" and PLAY_MARKET the
     * result ends in "details?id=a.b".
     */
    public static String buildStoreUrl(Context context, String packageName) {
        String storeLink = "https://play.google.com/store/apps/details?id=" + packageName;

        if(store.equals(StoreType.AMAZON)) {
            storeLink = "http://www.amazon.com/gp/mas/dl/android?p=" + packageName;
        }

        if(store.equals(StoreType.SAMSUNG)) {
            storeLink = "http://apps.samsung.com/mars/topApps/topAppsDetail.as?productId=YOUR_PRODUCT_ID";
        }

        return storeLink;
    }

    /**
     * Builds the store URL for the running app by passing its own package name.
     */
    public static String getStoreUrl(Context context) {
        return buildStoreUrl(context, context.getPackageName());
    }

    public static boolean isEnabled() {
        return enabled.equals(Toggle.YES);
    }


    private static final String[] exemptPackages = new String[]{"com.cyrerex.journey"};

    public static String[] getExemptPackages() {
        return exemptPackages;
    }

    /**
     * Linear scan with exact, case-sensitive equals: "com.cyrerex.journey" gives true,
     * "com.cyrerex.Journey" gives false. A null pkgName throws NullPointerException because equals
     * is called on it.
     */
    public static boolean isExemptPackage(String pkgName) {
        String[] exemptPackages = getExemptPackages();
        boolean found = false;
        for(int i = 0; i < exemptPackages.length; i++) {
            if(pkgName.equals(exemptPackages[i])) {
                found = true;
                break;
            }
        }

        return found;
    }

}
