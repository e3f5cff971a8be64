package com.garvivik.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PrefStore {

    private static File file(String name) {
        return new File(Environment.getExternalStorageDirectory(), "antforest/" + name);
    }

    public static String getString(String key, String defaultValue) {
        return (String) readObject(key, defaultValue);
    }

    public static void putString(String key, String value) {
        writeObject(value, key);
    }

    public static Object readObject(String name, Object defaultValue) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(name)))) {
            return in.readObject();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void writeObject(Object object, String name) {
        File file = file(name);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (Exception e) {
        }
    }
}
