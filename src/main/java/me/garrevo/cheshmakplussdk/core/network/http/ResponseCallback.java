/*
 * Callback through which the SDK's HTTP code hands back a request's result, one method per
 * outcome.
 */
package me.garrevo.cheshmakplussdk.core.network.http;

/**
 * The outcome of one HTTP request: a 2xx body, another status's body, or the exception that
 * stopped it.
 */
public interface ResponseCallback {
    void onSuccess(String body);

    void onFailure(String body);

    void onError(Exception exception);
}
