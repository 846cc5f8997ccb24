package com.cyrerex.parent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.cyrerex.AppRepository;
import com.cyrerex.R;
import com.cyrerex.activities.FileChooserActivity;
import com.cyrerex.activities.ParentActivity;
import com.cyrerex.activities.VideoPlayerActivity;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;
import com.cyrerex.filter.Flag;
import com.cyrerex.video.VideoFileFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditContentTest {
    @Test
    public void listsTheAllowedContentRemovesASelectedItemAfterConfirmationAndAddsMore() throws Exception {
        List<FileItem> allowed = new ArrayList<>();
        for (String name : new String[] {"a.mp4", "b.mp4"}) {
            File file = new File(Parent.app().getFilesDir(), name);
            file.createNewFile();
            FileItem item = new FileItem();
            item.setFile(file);
            item.setFlag(Flag.FLAG_ALLOWED.value);
            allowed.add(item);
        }
        AppRepository.getInstance(Parent.app()).setApps(allowed);
        Parent.homeIsOurs();
        ParentActivity parent = Parent.open();
        Parent.tap(parent, "Edit content");
        GridView grid = Parent.grid(parent, 2);
        assertEquals(asList("a.mp4", "b.mp4"), names(grid));

        Parent.removeItem(parent, grid, 0);
        assertEquals(asList("b.mp4"), names(grid));
        List<String> stored = new ArrayList<>();
        for (Item item : AppRepository.getInstance(Parent.app()).getApps())
            stored.add(item.getName());
        assertEquals(asList("b.mp4"), stored);

        parent.findViewById(R.id.add_video).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(parent).getNextStartedActivity().getComponent().getClassName());
        parent.findViewById(R.id.add_files).performClick();
        Intent chooser = shadowOf(parent).getNextStartedActivity();
        assertEquals(FileChooserActivity.class.getName(), chooser.getComponent().getClassName());
        assertTrue(chooser.getSerializableExtra("filter") instanceof VideoFileFilter);
    }

    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++)
            names.add(((Item) grid.getItemAtPosition(i)).getName());
        return names;
    }
}
