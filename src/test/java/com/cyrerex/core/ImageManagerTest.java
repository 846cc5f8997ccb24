package com.cyrerex.core;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {

    @Test
    public void aFullCacheLosesItsOldestHalf() throws Exception {
        ImageManager manager = ImageManager.getInstance(RuntimeEnvironment.getApplication());
        Field field = ImageManager.class.getDeclaredField("cacheDir");
        field.setAccessible(true);
        File cacheDir = (File) field.get(manager);
        // Written in another order than their ages.
        for (String name : new String[] {"c", "a", "d", "b"}) {
            File file = new File(cacheDir, name);
            file.createNewFile();
            file.setLastModified(1000000L * (name.charAt(0) - 'a' + 1));
        }

        manager.deleteOldestHalf();

        String[] left = cacheDir.list();
        Arrays.sort(left);
        assertArrayEquals(new String[] {"c", "d"}, left);
    }
}
