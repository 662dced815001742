/*
 * Passed to AdRequestClient.request, which keeps it only through a WeakReference.
 */
package me.garrevo.cheshmakplussdk.advertise;

interface AdResponseListener {
    void onResponse(String response);

    void onError(Exception exception);
}
