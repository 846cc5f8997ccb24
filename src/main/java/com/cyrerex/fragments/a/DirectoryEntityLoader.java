package com.cyrerex.fragments.a;

import android.content.Context;
import android.os.FileObserver;

import com.media.player.util.FileTypeChecker;
import com.cyrerex.AppRepository;
import com.cyrerex.core.Logger;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Loader for the files of one directory. Reloads when the directory changes.
 */
public class DirectoryEntityLoader extends SortedEntityLoader {

    AppRepository fileRepository;
    private FileObserver watcher;
    private String path;
    FileFilter filter;
    /**
     * Last delivered result, kept separate from the base class's items; onStartLoading() and onReset() in this class
     * work only with this field.
     */
    private List<Item> files;

    /**
     * Creates a loader for the files in {@code path} accepted by {@code filter}.
     */
    public DirectoryEntityLoader(Context context, String path, FileFilter filter) {
        super(context);
        this.path = path;
        this.filter = filter;
        // The repository is fetched once here and reused by every load.
        fileRepository = AppRepository.getInstance(context);
    }

    /**
     * Lists the directory and copies the stored flags onto the matching files.
     */
    public List<Item> loadEntities() {
        // These timings only feed the debug log.
        long listStartTime = System.currentTimeMillis();
        final List<File> fileList = FileTypeChecker.listFiles(path, filter);
        long listEndTime = System.currentTimeMillis();
        Logger.debug("", path + " getFileList for " + (listEndTime - listStartTime) + "ms");
        long infoStartTime = System.currentTimeMillis();

        List<Item> items = fileRepository.getApps();
        // Only FileItem entries carry a stored path and flag, so other repository items are
        // skipped.
        List<FileItem> infoFiles = new ArrayList<>();
        for (Item file : items) {
            if (file instanceof FileItem) infoFiles.add((FileItem) file);
        }

        List<Item> fileInfoAnswer = new ArrayList<>();
        // The result keeps the order of fileList; this method does not sort it.
        for (File file : fileList) {
            FileItem fileItem = new FileItem();
            fileItem.setFile(file);
            // need get flag
            String absolutePath = file.getPath();
            if (absolutePath != null) {
                // The nested scan costs files × stored items comparisons; for example, 200 files
                // against 500 stored items is 100,000 equals calls.
                for (FileItem fileInfo : infoFiles) {
                    // There is no break, so when several stored items share a path, the last one's
                    // flag wins.
                    if (absolutePath.equals(fileInfo.getAbsolutePath())) {
                        fileItem.setFlag(fileInfo.getFlag());
                    }
                }
            }
            fileInfoAnswer.add(fileItem);
        }
        long infoEndTime = System.currentTimeMillis();
        Logger.debug("", " create fileInfoAnswer for " + (infoEndTime - infoStartTime) + "ms");
        return fileInfoAnswer;
    }

    /**
     * Called when there is new data to deliver to the client.  The
     * super class will take care of delivering it; the implementation
     * here just adds a little more logic.
     */
    @Override
    public void deliverEntities(List<Item> answer) {
        if (isReset()) {
            // A result came in while the loader is reset.  We
            // don't need the result.
            releaseEntities(answer);
        } else {
            // The previous list is kept until the new one is stored. When onStartLoading() redelivers the same
            // list, the identity check stops it from being released.
            List<Item> oldFiles = files;
            files = answer;

            if (isStarted()) {
                // If the Loader is in a started state, deliver the results to the
                // client.  The superclass method does this for us.
                super.deliverEntities(answer);
            }

            // Invalidate the old data as we don't need it any more.
            if (oldFiles != null && oldFiles != answer) {
                releaseEntities(oldFiles);
            }
        }
    }

    /**
     * Delivers a result that is already available, starts watching the directory
     * and starts a load if the data changed or is not available.
     */
    @Override
    protected void onStartLoading() {
        // Any exception while starting is printed and not rethrown.
        try {
            if (files != null) {
                // If we currently have a result available, deliver it
                // immediately.
                deliverEntities(files);
            }

            // Start watching for changes in the directory.
            if (watcher == null) {
                // The mask covers content edits, entries created, deleted or moved in and out, and
                // the directory itself being deleted or moved.
                watcher = new DirectoryObserver(this, path, FileObserver.MODIFY |
                        FileObserver.CREATE |
                        FileObserver.DELETE |
                        FileObserver.MOVED_FROM |
                        FileObserver.MOVED_TO |
                        FileObserver.DELETE_SELF |
                        FileObserver.MOVE_SELF);
            }
            // Runs on every onStartLoading(), including when an existing watcher is reused.
            watcher.startWatching();

            if (takeContentChanged() || files == null) {
                // If the data has changed since the last time it was loaded
                // or is not currently available, start a load.
                forceLoad();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        // Because releaseEntities stops the watcher, resetting also stops watching the directory.
        if (files != null) {
            releaseEntities(files);
            files = null;
        }
    }

    /**
     * @param answer the result
     */
    @Override
    public void onEntitiesCanceled(List<Item> answer) {
        super.onEntitiesCanceled(answer);
        releaseEntities(answer);
    }

    /*
    * Stops watching the directory.
    */
    @Override
    protected void releaseEntities(List<Item> answer) {

        // Stop monitoring for changes.
        if (watcher != null && (answer == files || isReset())) {
            // Only releasing the current result (at reset) or a result after a reset stops and
            // drops the watcher; a result that a newer one replaced keeps it. The next onStartLoading() creates
            // a new one.
            watcher.stopWatching();
            watcher = null;
        }

    }
}
