package com.cyrerex.content;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyrerex.Device;
import com.cyrerex.activities.Main;
import com.cyrerex.files.Item;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** What the content tests share: waiting for loaders, Wi-Fi, the home's content page. */
class Screens {
    static void wifi(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    /** Starts the kids' home and returns its content page once loaded. */
    static GridView homeContent() throws Exception {
        return Device.grid(Robolectric.buildActivity(Main.class).setup().get(), 1);
    }

    static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            names.add(((Item) list.getItemAtPosition(i)).getName());
        return names;
    }

    static void tap(AdapterView<?> list, String name) {
        int position = names(list).indexOf(name);
        assertTrue(name + " in " + names(list), position >= 0);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }
}
