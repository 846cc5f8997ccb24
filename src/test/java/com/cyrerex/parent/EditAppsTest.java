package com.cyrerex.parent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.cyrerex.AppListManager;
import com.cyrerex.activities.ParentActivity;
import com.cyrerex.files.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditAppsTest {
    @Test
    public void listsTheAllowedAppsAndRemovesASelectedOneAfterConfirmation() throws Exception {
        Parent.install(asList("org.a.game", "org.b.paint", "org.c.chat"), asList("org.a.game", "org.b.paint"));
        Parent.homeIsOurs();
        ParentActivity parent = Parent.open();
        Parent.tap(parent, "Edit apps");
        // The built-in game is allowed from the start and comes first.
        GridView grid = Parent.grid(parent, 3);
        assertEquals(asList("com.cyrerex.journey", "org.a.game", "org.b.paint"), titles(grid));

        Parent.removeItem(parent, grid, 2);
        assertEquals(asList("com.cyrerex.journey", "org.a.game"), titles(grid));
        assertEquals(0, Parent.app().getSharedPreferences("pref_application", 0).getInt("org.b.paint", -1));
        assertEquals(new HashSet<>(asList("com.cyrerex.journey", "org.a.game")),
                new HashSet<>(AppListManager.getInstance().getAllowedPackages()));
    }

    static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++)
            titles.add(((AppItem) grid.getItemAtPosition(i)).getTitle());
        return titles;
    }
}
