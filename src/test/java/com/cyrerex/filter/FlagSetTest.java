package com.cyrerex.filter;

import static org.junit.Assert.assertEquals;

import com.cyrerex.AppListManager;
import com.cyrerex.files.AppItem;

import org.junit.Test;

public class FlagSetTest {

    @Test
    public void anItemIsAllowedWhileItHasACategory() {
        AppItem app = new AppItem();
        AppListManager.setAppFlag(app, Flag.FLAG_GAMES);
        assertEquals(Flag.FLAG_ALLOWED.value | Flag.FLAG_GAMES.value, app.getFlag());
        AppListManager.setAppFlag(app, Flag.FLAG_EDU);
        assertEquals(Flag.FLAG_ALLOWED.value | Flag.FLAG_GAMES.value | Flag.FLAG_EDU.value, app.getFlag());
        AppListManager.setAppFlag(app, Flag.FLAG_GAMES);
        AppListManager.setAppFlag(app, Flag.FLAG_EDU);
        assertEquals(0, app.getFlag());
    }
}
