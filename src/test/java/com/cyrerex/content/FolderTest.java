package com.cyrerex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.MatrixCursor;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;
import android.widget.VideoView;

import com.cyrerex.AccessMode;
import com.cyrerex.Device;
import com.cyrerex.ModeSwitcher;
import com.cyrerex.AppRepository;
import com.cyrerex.R;
import com.cyrerex.activities.FolderActivity;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.ItemClickHandler;
import com.cyrerex.filter.Flag;
import com.cyrerex.video.VideoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    @Test
    public void folderOfVideosOpensListsThemAndATappedVideoPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "cartoons");
        dir.mkdirs();
        for (String name : new String[] {"a.mp4", "b.mkv", "notes.txt"})
            new File(dir, name).createNewFile();
        FileItem folder = new FileItem();
        folder.setFile(dir);
        folder.setFlag(Flag.FLAG_ALLOWED.value);
        AppRepository.getInstance(app).setApps(Collections.singletonList(folder));

        GridView home = Screens.homeContent();
        Screens.tap(home, "cartoons");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), open.getComponent().getClassName());

        FolderActivity folderScreen = Robolectric.buildActivity(FolderActivity.class, open).setup().get();
        GridView videos = (GridView) folderScreen.findViewById(R.id.grid);
        Device.waitFor(() -> videos.getCount() == 2);
        assertEquals(new HashSet<>(Arrays.asList("a.mp4", "b.mkv")), new HashSet<>(Screens.names(videos)));
        // Videos put into the folder while it is open show up, each of them.
        new File(dir, "c.mp4").createNewFile();
        Device.waitFor(() -> videos.getCount() == 3);
        new File(dir, "d.mp4").createNewFile();
        Device.waitFor(() -> videos.getCount() == 4);
        Screens.tap(videos, "b.mkv");
        Intent play = shadowOf(app).getNextStartedActivity();

        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals(new File(dir, "b.mkv").getAbsolutePath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // When the VideoView cannot play it, the file goes to a player app, as a file: address.
        installPlayerApp(app);
        video.getOnErrorListener().onError(null, 1, 0);
        Intent external = shadowOf(app).getNextStartedActivity();
        assertEquals("file://" + new File(dir, "b.mkv").getAbsolutePath(), external.getDataString());
    }

    @Test
    public void aFolderReadFromACursorRowOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "songs");
        dir.mkdirs();
        // A row as the companion app's provider gives it.
        MatrixCursor row = new MatrixCursor(new String[] {"name", "main_string", "flag", "absolutePath", "url"});
        row.addRow(new Object[] {"songs", dir.getAbsolutePath(), Flag.FLAG_ALLOWED.value, dir.getAbsolutePath(), null});
        row.moveToFirst();
        FileItem folder = new FileItem();
        folder.readCursor(row);

        ItemClickHandler.openEntity(Robolectric.buildActivity(Activity.class).setup().get(), folder);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(dir.getAbsolutePath(), open.getStringExtra("path"));
    }

    @Test
    public void inParentModeAVideoThatNoAppCanPlayIsExplained() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<VideoViewActivity> controller = playerThatFails(app);
        VideoViewActivity player = controller.get();

        assertEquals(app.getString(R.string.com_cyrerex_video_view_noone_can_play),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(player.isFinishing());

        // The screen is recreated (rotated, or restored after the process was gone): the
        // explanation shows again, and its OK closes the player.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.com_cyrerex_video_view_noone_can_play),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void inParentModeAVideoGoesToAPlayerAppOnConfirmationAlsoAfterTheScreenIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installPlayerApp(app);
        ActivityController<VideoViewActivity> controller = playerThatFails(app);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.com_cyrerex_video_view_another_can_play),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file://" + new File(app.getFilesDir(), "a.mp4").getAbsolutePath(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(controller.get().isFinishing());
    }

    /** Installs a player app for file: videos. */
    private static void installPlayerApp(Application app) throws Exception {
        ComponentName other = new ComponentName("org.player", "org.player.Play");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("file");
        filter.addDataType("video/*");
        pm.addIntentFilterForActivity(other, filter);
    }

    /** In parent mode, the player of a.mp4 once its VideoView has failed to play it. */
    private static ActivityController<VideoViewActivity> playerThatFails(Application app) throws Exception {
        ModeSwitcher.switchTo(app, AccessMode.PARENT_MODE, false);
        File video = new File(app.getFilesDir(), "a.mp4");
        video.createNewFile();
        ActivityController<VideoViewActivity> controller = Robolectric.buildActivity(VideoViewActivity.class,
                new Intent(app, VideoViewActivity.class).putExtra("path", video.getPath())).setup();
        shadowOf((VideoView) controller.get().findViewById(R.id.video)).getOnErrorListener().onError(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
