/*
 * Turns a path into a readable size string. A directory sums every file below it, hidden ones
 * included, and a file uses File.length. Any exception is logged and leaves the size at 0, giving
 * "0B".
 */
package com.rendalia.filetransfer.modules.files;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileSizeUtils {

     public static String formatFileSize(String filePath){
        String fileSize = "";
        long size=0;

        File f=new File(filePath);
        try {
            if(f.isDirectory()) {
                size=getDirectorySize(f);
            }
            else{
                size=getFileLength(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
         fileSize = formatSize(size);
        return fileSize;
    }

    private static long getFileLength(File file) throws IOException {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            // The stream is opened only to read the length and is closed in finally. An unopenable
            // file throws and makes formatFileSize return "0B".
            fis = new FileInputStream(file);
            try {
                size = file.length();
            } finally {
                fis.close();
            }
        }
        else{
            // A missing file counts as 0 bytes.
            Log.e("获取文件大小","文件不存在!");
        }
        return size;
    }

    private static long getDirectorySize(File file) throws IOException {
        long size =0;
        File flist[] = file.listFiles();
        // An unreadable directory adds nothing.
        if (flist == null) {
            return size;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size =size + getFileLength(flist[i]);
            }
        }
        return size;
    }

    public static String formatSize(long size) {

        // Thresholds are powers of 1024 with two decimals: 512 gives "512.00B" and 1536 gives
        // "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0) {
            fileSizeString = "0B";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format(size/1024.00) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format(size/1048576.00) + "MB";
        } else {
            fileSizeString = df.format(size/1073741824.00) + "GB";
        }
        return fileSizeString;
    }

}
