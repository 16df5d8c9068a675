/*
 * Each directory has one shared instance, which get() returns. Every key maps to a single file,
 * through file(). Text is stored as UTF-8 bytes and other values as Java serialization bytes, and
 * both kinds go through write() and read(), which lock the instance. I/O failures print a stack
 * trace or give null instead of throwing.
 */
package com.tb.cx.basis;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Small key/value cache kept as one file per key in the app's cache dir ("ACache"); the popups and
 * lists use it to remember their last filter and sort choices between screens.
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * The map is keyed by absolute path, so callers that name the same directory share one object
     * and therefore one lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        return get(new File(ctx.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File dir) {
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        // A null string is stored as an empty file. getAsString then returns "" rather than null,
        // whereas the Serializable overload removes the key.
        write(key, value == null ? new byte[0] : value.getBytes(UTF8));
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF8);
    }

    /**
     * Stores a serializable value (lists, arrays, boxed numbers); a null value removes the key.
     */
    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            write(key, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored object, or null when the key is missing or was stored as a string.
     */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Bytes that do not deserialize, such as text stored by put(String, String), give null
            // here.
            return null;
        }
    }

    public boolean remove(String key) {
        synchronized (this) {
            // This returns false when no file exists for the key.
            return file(key).delete();
        }
    }

    public void clear() {
        synchronized (this) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    private File file(String key) {
        // The key's hash is put in front of the sanitized key. For example, "a b" and "a-b" both
        // sanitize to "a_b" but keep different prefixes.
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", "_"));
    }

    private synchronized void write(String key, byte[] data) {
        // The folder is recreated because CleanMessageUtil.clearAllCache deletes everything inside
        // the cache dir, including this folder.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File f = file(key);
        // A missing file means the key was never stored or has been removed.
        if (!f.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(f);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                // The whole file is read in 4 KB chunks, since a single read may return only part
                // of it.
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
