package com.welvaria.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Serialized objects cached as files in the app's cache dir, one file per key, plus asset reads.
 */
public class FileUtil {

    /**
     * Writes the object under the key, replacing what was there. A failed write is only logged.
     */
    public static void saveObject(Context context, Serializable obj, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cacheFile(context, key)))) {
            out.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The object saved under the key, or null when there is none or it cannot be read back.
     */
    public static Object readObject(Context context, String key) {
        File file = cacheFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void delCache(Context context, String key) {
        cacheFile(context, key).delete();
    }

    /**
     * The whole text of an asset file, read as UTF-8.
     */
    public static String getFromAssert(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static File cacheFile(Context context, String key) {
        return new File(context.getCacheDir(), key);
    }
}
