/*
 * Small file helpers: a readable size string, recreating or deleting a file, making folders, and
 * timestamp strings with a five-digit random suffix.
 */
package com.elnodor.image.nten.data;

import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class FileUtils {
    /**
     * The unit is chosen by comparing against 1024, 1024² and 1024³, and two decimals are printed.
     * For example, 1536 is below 1048576, so it becomes 1536/1024 = 1.5 and prints as "1.50KB".
     * Zero short-circuits to "0B".
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        double value = (double) size;
        if (value == 0) {
            return "0B";
        } else if (value < 1024) {
            fileSizeString = df.format(value) + "B";
        } else if (value < 1048576) {
            value = (double) size/1024;
            fileSizeString = df.format(value) + "KB";
        } else if (value < 1073741824) {
            value = (double) size/1048576;
            fileSizeString = df.format(value) + "MB";
        } else {
            value = (double) size/1073741824;
            fileSizeString = df.format(value) + "GB";
        }
        return fileSizeString;
    }

    /**
     * An existing file is deleted first, so the returned file is new and empty. Failures of delete
     * or create are only printed, and the File object is returned either way.
     */
    public static File createFile(String filePath){
        File file = new File(filePath);
        if (file.exists()) {
            boolean delete = file.delete();
            System.out.println("createFile: exists-delete=" + delete);
        }
        try {
            boolean createNewFile = file.createNewFile();
            System.out.println("createFile: create=" + createNewFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Returns true only when mkdirs actually created something; an existing directory yields
     * false.
     */
    public static boolean makeDirs(String filePath){
        File folder= new File(filePath);
        if (!folder.exists()){
            return folder.mkdirs();
        } else if (folder.isFile()){
            return folder.mkdirs();
        } else {
            return false;
        }
    }

    /**
     * A null or empty path, or a file that is not there, counts as success; only a failed delete
     * returns false.
     */
    public static boolean deleteFile(String path){
        if (TextUtils.isEmpty(path)) return true;
        File file=new File(path);
        if (file.exists()){
            return file.delete();
        }
        return true;
    }

    public static String getDefaultTimestamp(){
        return formatTimestamp("yyyyMMdd_HHmmss");
    }

    /**
     * A null or empty pattern falls back to "yyyyMMdd" before formatting the current time.
     */
    public static String formatTimestamp(String pattern){
        if (TextUtils.isEmpty(pattern)){
            pattern="yyyyMMdd";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        String date = format.format(Calendar.getInstance().getTime());
        // nextDouble lies in [0,1), so the product with 90000 plus 10000 truncates to a whole
        // number from 10000 to 99999, always five digits.
        int randomNum = (int)((new Random().nextDouble() * (99999 - 10000 + 1)) + 10000);
        date+="_"+randomNum;
        return date;
    }
}
