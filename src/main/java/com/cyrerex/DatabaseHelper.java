package com.cyrerex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.cyrerex.core.Logger;
import com.cyrerex.files.FileItem;
import com.cyrerex.files.VideoItem;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
	/**
	 * Raising this runs onUpgrade, which drops both tables and loses all stored rows.
	 */
	private static final int		DATABASE_VERSION	= 1;
	private static final String		DATABASE_NAME		= "cyrerex.db";

	private Dao<VideoItem, String>	urlFileInfoDao;
	private Dao<FileItem, String>	fileInfoDao;

	public DatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource)
	{
		// A failure is only logged, so the helper can come up without tables.
		try
		{
			TableUtils.createTable(connectionSource, VideoItem.class);
			TableUtils.createTable(connectionSource, FileItem.class);
		} catch (SQLException e)
		{
			Logger.debug(DatabaseHelper.class.getName(), "Unable to create datbases");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVer, int newVer)
	{
		try
		{
			TableUtils.dropTable(connectionSource, VideoItem.class, true);
			TableUtils.dropTable(connectionSource, FileItem.class, true);
			onCreate(sqliteDatabase, connectionSource);
		} catch (SQLException e)
		{
			Logger.debug(DatabaseHelper.class.getName(), "Unable to upgrade database from version " + oldVer + " to new " + newVer);
		}
	}

	/**
	 * Looked up on first call, then the cached DAO is reused.
	 */
	public Dao<VideoItem, String> getUrlFileInfoDao() throws SQLException
	{
		if (urlFileInfoDao == null)
		{
			urlFileInfoDao = getDao(VideoItem.class);
		}
		return urlFileInfoDao;
	}

	public Dao<FileItem, String> getFileInfoDao() throws SQLException
	{
		if (fileInfoDao == null)
		{
			fileInfoDao = getDao(FileItem.class);
		}
		return fileInfoDao;
	}
}
