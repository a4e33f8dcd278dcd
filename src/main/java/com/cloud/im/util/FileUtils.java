package com.cloud.im.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cloud.im.IMSApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Files of the IM SDK: ids of media files, and the directories for images, gift effects and logs.
 */
public class FileUtils {

    /**
     * The MD5 of the file's bytes, so the same file always gets the same id.
     */
    public static String getFileId(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return IdGenerator.generateId();
        }
    }

    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /**
     * A gift effect may come with a sound, stored beside it.
     */
    public static String getAttachedFilePath(String path) {
        return path + ".mp3";
    }

    public static boolean hasAttachedFile(String path) {
        return exists(getAttachedFilePath(path));
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    public static String getEffectDir() {
        return dir("effect");
    }

    public static String getImageDir() {
        return dir("image");
    }

    /**
     * Where IMSApplication's log appender writes.
     */
    public static String getLogDir() {
        return dir("log");
    }

    public static String getLogZipDir() {
        return dir("logzip");
    }

    /**
     * The file path behind a picked image's content uri.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static String dir(String name) {
        File dir = new File(IMSApplication.getInstance().getFilesDir(), name);
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
