package com.media.player.util;

import android.content.Context;
import android.content.Intent;

import com.cyrerex.video.VideoViewActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells video files by their extension, lists folders and plays a file in the app's own player.
 */
public class FileTypeChecker {

    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList(
            "3gp", "3gpp", "avi", "flv", "m4v", "mkv", "mov", "mp4", "mpeg", "mpg", "ts", "webm", "wmv");

    public static boolean isVideoFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 && VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.US));
    }

    public static boolean isPlayable(File file) {
        return file.isFile() && isVideoFile(file);
    }

    public static void play(Context context, File file) {
        context.startActivity(new Intent(context, VideoViewActivity.class).putExtra("path", file.getAbsolutePath()));
    }

    /**
     * The folders in path and its files that the filter accepts (every file without a filter); an
     * unreadable path gives an empty list.
     */
    public static List<File> listFiles(String path, FileFilter filter) {
        List<File> result = new ArrayList<File>();
        File[] files = path == null ? null : new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() || filter == null || filter.accept(file)) {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
