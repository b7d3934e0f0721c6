package com.ixlevex.webdevelopment;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/**
 * The app's store: the SharedPreferences of the given name. read's type says what is stored under
 * the key: 1 an int, which reads 1 until one is written, and 5 a boolean, which reads false.
 */
public class DataStorage {
    private SharedPreferences preferences;

    public DataStorage(String name, Context ctx) {
        preferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Object read(String key, int type) {
        if (type == 5) {
            return preferences.getBoolean(key, false);
        }
        return preferences.getInt(key, 1);
    }

    public void write(String key, Object value) {
        if (value instanceof Boolean) {
            preferences.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            preferences.edit().putInt(key, (Integer) value).apply();
        }
    }

    /**
     * A copy the caller may change; the stored set changes only through writeSet.
     */
    public HashSet<String> readSet(String key) {
        return new HashSet<>(preferences.getStringSet(key, new HashSet<String>()));
    }

    public void writeSet(String key, HashSet<String> set) {
        preferences.edit().putStringSet(key, set).apply();
    }
}
