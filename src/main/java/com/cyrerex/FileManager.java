/*
 * Stores and lists the launcher's allowed content: local file entries and URL video entries, kept
 * in two ORMLite tables reached through the activity's database helper. Reads go through getApps,
 * which first runs a one-time import from the Tube provider and then merges both tables. Writes go
 * through storeApps, setApps, saveUrlFileInfos and addVideo. These insert allowed entries, delete
 * the rest, and mark the repository changed for its observers. getApps, loadUrlFileInfos, addVideo
 * and storeApps lock the instance. Java locks are reentrant, so the import can call storeApps from
 * inside getApps without blocking.
 */
package com.cyrerex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.crashreport.log.CrashLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.cyrerex.activities.BaseActivity;
import com.cyrerex.core.Logger;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.Item;
import com.cyrerex.files.VideoItem;
import com.cyrerex.filter.Flag;
import com.cyrerex.filter.FlagSet;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FileManager extends AppRepository {
    Context context;

    FileManager(Context context){
        this.context = context;
    }

    @Override
    public synchronized List<Item> getApps() {
        long startTime = System.currentTimeMillis();

        List<Item> result = new ArrayList<>();

        List<FileItem> fileInfoList = loadFileInfos();
        Logger.debug("FileManager", " fileInfoList " + fileInfoList);
        // Rows with no path are skipped. Each kept file row gets a File object and the allowed and
        // content flags before it is added.
        for (FileItem fi : fileInfoList) {
            if (fi == null || fi.getAbsolutePath() == null)
                continue;
            File file = new File(fi.getAbsolutePath());
            fi.setFile(file);
            applyFlags(fi);
            result.add(fi);
        }
        // URL videos are appended after all file entries, so file items come first in the result.
        result.addAll(loadUrlFileInfos());
        if(result != null)
            Logger.debug("FileManager","FileManager getAllowedFilesList " + result.size());
        long stopTime = System.currentTimeMillis();
        Logger.debug("FileManager", " FileManager getAllowedFilesList for ="
                + (stopTime - startTime) + "ms");
        return result;
    }

    /**
     * Replaces any flags already on the item with exactly the allowed and content flags.
     */
    private void applyFlags(Item fileInfo) {
        FlagSet flagSet = new FlagSet();
        flagSet.addFlag(Flag.FLAG_ALLOWED);
        flagSet.addFlag(Flag.FLAG_CONTENT);
        fileInfo.setFlag(flagSet.getValue());
    }

    private List<FileItem> loadFileInfos() {
        List<FileItem> result = new ArrayList<>();
        try {
            // Import errors are printed and the table is still read, so stored rows are returned
            // even when the import fails.
            syncTubeFiles(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Dao<FileItem, String> fileInfoDao = BaseActivity.getDatabaseHelper(context).getFileInfoDao();
            if (fileInfoDao != null) {
                QueryBuilder<FileItem, String> builder = fileInfoDao.queryBuilder();
                PreparedQuery<FileItem> prep = builder.prepare();
                // When the DAO is null or the query throws, the empty list created above is
                // returned.
                result = fileInfoDao.query(prep);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void setApps(List<FileItem> fileInfoList) {
        try {
            Dao<FileItem, String> fileInfoDao = BaseActivity.getDatabaseHelper(context).getFileInfoDao();
            if (fileInfoDao != null) {
                for (FileItem fileInfo : fileInfoList) {
                    FlagSet flagSet = new FlagSet(fileInfo.getFlag());
                    // An entry without the allowed flag is deleted. Any other entry is inserted
                    // only if no row with its id exists, so repeated entries are not duplicated.
                    if (!flagSet.hasFlag(Flag.FLAG_ALLOWED)) {
                        Logger.info(" UrlFileManager", " remove " + fileInfo.getName() + "  " + fileInfo.getFlag());
                        try {
                            fileInfoDao.delete(fileInfo);
                            setChanged();
                        } catch (java.sql.SQLException e) {
                            // A failing row is logged and the loop goes on with the next entry.
                            Logger.debug("", "SQLException in  " + fileInfo.getName() + "  " + fileInfo.getMainString());
                        }
                    } else {
                        Logger.info(" UrlFileManager", " +++ add " + fileInfo.getName() + "  " + fileInfo.getFlag());
                        try {
                            fileInfoDao.createIfNotExists(fileInfo);
                            setChanged();
                        } catch (java.sql.SQLException e) {
                            Logger.debug("", "SQLException in  " + fileInfo.getName() + "  " + fileInfo.getMainString());
                        }
                    }
                }
                // Observers are notified once, after the whole list has been processed.
                notifyObservers();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same one-time import as loadFileInfos. After the first successful copy the import
     * returns early, so calling both in getApps copies only once.
     */
    public synchronized List<VideoItem> loadUrlFileInfos() {
        List<VideoItem> result = new ArrayList<>();
        try {
            syncTubeFiles(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Dao<VideoItem, String> fileInfoDao = BaseActivity.getDatabaseHelper(context).getUrlFileInfoDao();
            if (fileInfoDao != null) {
                QueryBuilder<VideoItem, String> builder = fileInfoDao.queryBuilder();
                PreparedQuery<VideoItem> prep = builder.prepare();
                result = fileInfoDao.query(prep);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public synchronized void addVideo(VideoItem fileInfo) {
        if(fileInfo != null) {
            try {
                // The new video is marked allowed and content before it is inserted.
                applyFlags(fileInfo);
                Dao<VideoItem, String> fileInfoDao = BaseActivity.getDatabaseHelper(context).getUrlFileInfoDao();
                if (fileInfoDao != null) {
                    fileInfoDao.create(fileInfo);
                }
                setChanged();
                notifyObservers();
            } catch (SQLException e) {
                CrashLog.log("SQLException while URL video writing");
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same delete-or-insert rule as setApps for the URL video table. Per-row errors
     * are printed and skipped.
     */
    public void saveUrlFileInfos(List<VideoItem> fileInfoList) {
        try {
            Dao<VideoItem, String> fileInfoDao = BaseActivity.getDatabaseHelper(context).getUrlFileInfoDao();
            if (fileInfoDao != null) {
                for (VideoItem fileInfo : fileInfoList) {
                    FlagSet flagSet = new FlagSet(fileInfo.getFlag());
                    if (!flagSet.hasFlag(Flag.FLAG_ALLOWED)) {
                        Logger.info(" UrlFileManager", " remove " + fileInfo.getName() + "  " + fileInfo.getFlag());
                        try {
                            fileInfoDao.delete(fileInfo);
                            setChanged();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.info(" UrlFileManager", " +++ add " + fileInfo.getName() + "  " + fileInfo.getFlag());
                        try {
                            fileInfoDao.createIfNotExists(fileInfo);
                            setChanged();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
                notifyObservers();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void storeApps(List<Item> fileInfoList) {
        if (fileInfoList == null)
            return;
        List<FileItem> typeList = new ArrayList<>();
        List<VideoItem> videoList = new ArrayList<>();
        // Items that are neither FileItem nor VideoItem are dropped.
        for(Item fileInfo: fileInfoList){
            if(fileInfo instanceof FileItem) {
                typeList.add((FileItem) fileInfo);
            }else if(fileInfo instanceof VideoItem){
                videoList.add((VideoItem) fileInfo);
            }
        }
        setApps(typeList);
        saveUrlFileInfos(videoList);
        Logger.info(" FileManager", " countObservers() =  " + countObservers());
        // An empty list still reaches notifyObservers, but without a new changed mark.
        if (fileInfoList != null && fileInfoList.size() > 0) {
            setChanged();
        }
        notifyObservers();
    }

    /**
     * A package counts as installed only if it has a launch intent.
     */
    protected boolean isPackageInstalled(Context context,String pkgName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        return (intent!=null);
    }

    // Copies the Tube app's files and URLs once, when running inside the launcher.
    void syncTubeFiles(Context context) {
        // The import runs only when this code runs under the launcher's package name.
        if(!context.getPackageName().equals("com.cyrerex"))
            return;
        Logger.verbose("","TEST_CONNECT We are inside LAUNCHER");
        SharedPreferences prefers = PreferenceManager.getDefaultSharedPreferences(context);
        if(!isPackageInstalled(context,"com.kidsspacetube")){
            // Clearing the copied flag when the Tube app is missing lets a later install be copied
            // again.
            prefers.edit().putBoolean("com.cyrerex.utils.IS_TUBE_COPIED", false).apply();
            return;
        }
        else {
            Logger.verbose("","TEST_CONNECT  Tube detected");
        }
        boolean isCopied = prefers.getBoolean("com.cyrerex.utils.IS_TUBE_COPIED", false);
        if(isCopied){
            Logger.verbose("","TEST_CONNECT  Tube already COPIED");
            return;
        }
        List<Item> itemsList = new ArrayList<>();
        itemsList.addAll( new TubeFileSource(this).queryItems(context));
        itemsList.addAll( new TubeUrlSource(this).queryItems(context));
        // The copied flag is set before storing and even when no items were read, so the import is
        // not retried.
        prefers.edit().putBoolean("com.cyrerex.utils.IS_TUBE_COPIED", true).apply();
        if(itemsList!= null && itemsList.size()>0) {
           storeApps(itemsList);
        }
    }
}
