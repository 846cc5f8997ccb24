package com.cyrerex.adapter;

import static org.junit.Assert.assertEquals;

import com.cyrerex.Device;
import com.cyrerex.files.AppItem;
import com.cyrerex.files.Item;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {

    @Test
    public void twoExemptAppsCompareOppositeWaysRound() {
        TitleComparator comparator = new TitleComparator(null);
        AppItem game = app("com.cyrerex.journey", "Journey");
        AppItem again = app("com.cyrerex.journey", "Journey");

        assertEquals(-Integer.signum(comparator.compare(game, again)), Integer.signum(comparator.compare(again, game)));
    }

    @Test
    public void aTypedPrefixWithCapitalsKeepsTheAppsItStarts() throws Exception {
        AppListAdapter adapter = new AppListAdapter(RuntimeEnvironment.getApplication());
        adapter.setItems(Arrays.<Item>asList(app("org.kids.paint", "Paint"), app("org.grown.bank", "Bank")));

        adapter.getFilter().filter("Pa");

        Device.waitFor(() -> adapter.getCount() == 1);
        assertEquals("Paint", ((Item) adapter.getItem(0)).getName());
    }

    static AppItem app(String title, String name) {
        AppItem item = new AppItem();
        item.setTitle(title);
        item.setName(name);
        return item;
    }
}
