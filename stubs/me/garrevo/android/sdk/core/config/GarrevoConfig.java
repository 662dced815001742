// Stand-in for the base SDK's remote config service: holds the values the config server delivered;
// put(key, value) stands in for that delivery, and a null value removes the key.
package me.garrevo.android.sdk.core.config;

import java.util.concurrent.ConcurrentHashMap;

public final class GarrevoConfig {
    private static final ConcurrentHashMap<String, Object> VALUES = new ConcurrentHashMap<>();

    private GarrevoConfig() {
    }

    public static void put(String key, Object value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static String getString(String key, String defaultValue) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }
}
