/*
 * Maps each SDK log level to its android.util.Log priority; only VERBOSE exists.
 */
package me.garrevo.cheshmakplussdk.core.log;

import android.util.Log;

/**
 * The android.util.Log priority an SDK event is logged at.
 */
public enum LogLevel {
    VERBOSE(Log.VERBOSE);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
