// Stand-in for YImagePicker (not served by any registry; picking needs a device gallery): only the members this app calls.
package com.ypx.imagepicker.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the picker.
 */
public class PFileUtil {

    /**
     * Writes bitmap as a JPEG to the file at path, making its folders as needed.
     *
     * @return the file's absolute path, or null when it could not be written
     */
    public static String saveBitmapToLocalWithJPEG(Bitmap bitmap, String path) {
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
