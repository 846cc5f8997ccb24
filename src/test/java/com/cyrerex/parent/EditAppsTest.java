package com.cyrerex.parent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import com.cyrerex.Device;
import com.cyrerex.activities.Main;
import com.cyrerex.activities.ParentActivity;
import com.cyrerex.files.AppItem;
import com.cyrerex.filter.Flag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditAppsTest {
    @Test
    public void listsEveryAppAndATapAllowsOrDisallowsItOnTheHome() throws Exception {
        Parent.install(asList("org.a.game", "org.b.paint", "org.c.chat"), asList("org.a.game", "org.b.paint"));
        Parent.homeIsOurs();
        ParentActivity parent = Parent.open();
        Parent.tap(parent, "Edit apps");
        // Every app shows, the built-in game first; the allowed ones are highlighted.
        GridView grid = Parent.grid(parent, 4);
        assertEquals(asList("com.cyrerex.journey", "org.a.game", "org.b.paint", "org.c.chat"), titles(grid));
        assertEquals(asList(true, true, true, false), highlighted(grid));

        grid.performItemClick(grid.getChildAt(3), 3, 3);
        grid.performItemClick(grid.getChildAt(2), 2, 2); // while the first tap's reload may run
        Device.waitFor(() -> highlighted(grid).equals(asList(true, true, false, true)));
        assertEquals(0, Parent.app().getSharedPreferences("pref_application", 0).getInt("org.b.paint", -1));
        assertEquals(Flag.FLAG_ALLOWED.value | Flag.FLAG_GAMES.value,
                Parent.app().getSharedPreferences("pref_application", 0).getInt("org.c.chat", -1));

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(asList("com.cyrerex.journey", "org.a.game", "org.c.chat"), titles(Device.grid(main, 0)));
    }

    static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++)
            titles.add(((AppItem) grid.getItemAtPosition(i)).getTitle());
        return titles;
    }

    static List<Boolean> highlighted(GridView grid) {
        List<Boolean> highlighted = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            highlighted.add(((ColorDrawable) item.getBackground().getCurrent()).getColor() != 0);
        }
        return highlighted;
    }
}
