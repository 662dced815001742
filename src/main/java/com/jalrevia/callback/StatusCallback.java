/*
 * MainActivity implements it anonymously and only logs the value.
 */
package com.jalrevia.callback;

/**
 * Hears the one reachability result of IsActullyOnline.
 */
public interface StatusCallback {
    void onStatusChanged(boolean isOnline);
}
