/*
 * Reads file rows from the Android MediaStore into FileData lists. Both public methods go through
 * queryFiles, which picks the content Uri. Each then walks the returned cursor, newest-modified
 * first, and copies name, path, MIME type and size into one FileData per row. getImgAndVideoByDir
 * narrows the external Files collection to JPEG and MP4 entries with a SQL selection, while
 * getFileListByDir applies no selection. A null cursor yields an empty list rather than null.
 */
package com.welvaria.common.widget.album;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class FileManagerUtils {
    /**
     * Columns requested by both list methods; rows are read back by column name through
     * getColumnIndex, so the order here does not matter.
     */
    private static String[] FILE_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE
    };


    public static ArrayList<FileData> getFileListByDir(Context context, String filePath) {
        // The path argument is handed to queryFiles as its type string, so it only chooses which
        // collection Uri is queried (a value containing "video" picks the video table); no
        // selection narrows the rows and the volume name is null.
        Cursor cursor = queryFiles(context, FILE_PROJECTION, null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC", filePath, null);

        ArrayList<FileData> files = new ArrayList<>();
        // A null cursor gives an empty list, so callers never receive null.
        if (cursor == null) {
            return files;
        }
        while (cursor.moveToNext()) {
            FileData fileData = new FileData();
            fileData.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)));
            fileData.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)));
            fileData.setType(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)));
            fileData.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)));
            files.add(fileData);
        }
        cursor.close();
        return files;
    }

    public static ArrayList<FileData> getImgAndVideoByDir(Context context) {
        // The four placeholders are filled in order from selectionArgs: JPEG or MP4 MIME type, and
        // the DATA path must match neither exclusion pattern.
        String selection = "(" +
                MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " +
                MediaStore.Files.FileColumns.MIME_TYPE + "=?) AND " +
                MediaStore.Files.FileColumns.DATA + " NOT LIKE ? AND " +
                MediaStore.Files.FileColumns.DATA + " NOT LIKE ?";
        String mimeTypeJpeg = "image/jpeg";
        String mimeTypeMP4 = "video/mp4";
        // 不查询 /data 目录下的路径
        String androidDataDir = Environment.getDataDirectory().getPath() + "%";
        //不查询缩略图
        String thumbnail = "%/.thumbnails/%";
        // Argument order must match the placeholders above; for example
        // "/storage/emulated/0/DCIM/.thumbnails/1.jpg" matches "%/.thumbnails/%" and is excluded.
        String[] selectionArgs = new String[]{mimeTypeJpeg, mimeTypeMP4, androidDataDir, thumbnail};
        Cursor cursor = queryFiles(context, FILE_PROJECTION, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC", null, MediaStore.VOLUME_EXTERNAL);
        ArrayList<FileData> files = new ArrayList<>();
        if (cursor == null) {
            return files;
        }
        while (cursor.moveToNext()) {
            FileData fileData = new FileData();
            fileData.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)));
            fileData.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)));
            fileData.setType(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)));
            fileData.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)));
            files.add(fileData);
        }
        cursor.close();
        return files;
    }

    /**
     * 按类型选择查询的 Uri
     */
    private static Cursor queryFiles(Context context, @Nullable String[] projections, @Nullable String selection, @Nullable String[] selectionArgs,
                                     @Nullable String sortOrder, String mineType, String volumeName) {
        Uri uri;
        // The substring checks run in order image, audio, video, so "video/mp4" reaches the third
        // branch and gets the video Uri; an empty or unmatched string falls back to the Files
        // collection on volumeName.
        if (TextUtils.isEmpty(mineType)) {
            uri = MediaStore.Files.getContentUri(volumeName);
        } else if (mineType.indexOf("image") >= 0) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mineType.indexOf("audio") >= 0) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else if (mineType.indexOf("video") >= 0) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            uri = MediaStore.Files.getContentUri(volumeName);
        }
        return context.getContentResolver().query(uri, projections, selection, selectionArgs, sortOrder);
    }


}
