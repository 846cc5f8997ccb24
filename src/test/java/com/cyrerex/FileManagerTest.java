package com.cyrerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;
import com.cyrerex.files.VideoItem;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    @Test
    public void storesAllowedFilesAndVideosAndDropsThoseThatLoseTheirFlag() {
        Context context = RuntimeEnvironment.getApplication();
        AppRepository repository = AppRepository.getInstance(context);
        final List<Object> notified = new ArrayList<>();
        repository.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                notified.add(o);
            }
        });

        FileItem cartoon = new FileItem();
        cartoon.setFile(new File(context.getFilesDir(), "cartoon.mp4"));
        cartoon.setFlag(allowed());
        FileItem folder = new FileItem();
        folder.setFile(new File(context.getFilesDir(), "songs"));
        folder.setFlag(allowed());
        VideoItem video = new VideoItem();
        video.setUrl("dQw4w9WgXcQ");
        video.setName("Song");
        video.setFlag(allowed());
        repository.storeApps(Arrays.<Item>asList(cartoon, folder, video));

        assertEquals(Arrays.asList("cartoon.mp4", "songs", "Song"), names(repository.getApps()));
        assertTrue(!notified.isEmpty());
        for (Item item : repository.getApps()) {
            assertTrue(new FlagSet(item.getFlag()).hasFlag(Flag.FLAG_ALLOWED));
        }

        // A parent takes the folder and the video off the list: both leave the store.
        folder.setFlag(0);
        video.setFlag(0);
        repository.storeApps(Arrays.<Item>asList(folder, video));
        assertEquals(Arrays.asList("cartoon.mp4"), names(repository.getApps()));
    }

    private static int allowed() {
        FlagSet flags = new FlagSet();
        flags.addFlag(Flag.FLAG_ALLOWED);
        return flags.getValue();
    }

    private static List<String> names(List<Item> items) {
        List<String> names = new ArrayList<>();
        for (Item item : items) {
            names.add(item.getName());
        }
        return names;
    }
}
