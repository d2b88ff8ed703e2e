/*
 * Creates a directory path, including missing parents, when it does not already exist.
 */
package com.cytalor.common;

import java.io.File;

public class FileUtil {
	/**
	 * 确保文件夹存在，如果不存在，则创建
	 * @param strDirPath 文件夹路径
	 * @return 文件夹存在，或者创建成功，返回true。文件夹不存在，并且文件夹创建失败，则返回false
	 */
	public static boolean ensureDirectory(String strDirPath) {
		if(strDirPath == null) {
			return false;
		}

		File fileDir = new File(strDirPath);
		if (!fileDir.exists()) {
			return fileDir.mkdirs();
		}

		return true;
	}
}
