/*
 * FileFilter accepting only files that FileTypeChecker.isVideoFile reports as video, for use with
 * File.listFiles.
 */
package com.cyrerex.video;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;

import com.media.player.util.FileTypeChecker;

public class VideoFileFilter implements FileFilter, Serializable {

	@Override
	public boolean accept(File pathname) {
		return FileTypeChecker.isVideoFile(pathname);
	}

}
