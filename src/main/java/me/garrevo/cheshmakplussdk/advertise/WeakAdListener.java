/*
 * Forwards HTTP ResponseCallback events to an AdResponseListener that is reachable only through a
 * WeakReference, dropping each event once that listener has been collected. It also builds the
 * JSON request bodies for interstitial and banner ads. Both builders share the device and app
 * fields from putDeviceInfo and differ only in adsType.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;

import java.lang.ref.WeakReference;

import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.core.network.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class WeakAdListener implements ResponseCallback {

    /**
     * Weak, so a pending request does not keep its listener reachable; something else must hold
     * the listener strongly for responses to be delivered.
     */
    private WeakReference<AdResponseListener> callbackRef;

    WeakAdListener(AdRequestClient client, WeakReference<AdResponseListener> callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public final void onSuccess(String str) {
        AdResponseListener callback = this.callbackRef.get();
        if (callback != null) {
            callback.onResponse(str);
        }
    }

    /**
     * The failure body goes through onResponse, the same entry point as a success body; only
     * onError reaches the listener's error path.
     */
    @Override
    public final void onFailure(String str) {
        AdResponseListener callback = this.callbackRef.get();
        if (callback != null) {
            callback.onResponse(str);
        }
    }

    @Override
    public final void onError(Exception exception) {
        AdResponseListener callback = this.callbackRef.get();
        if (callback != null) {
            callback.onError(exception);
        }
    }

    static String buildInterstitialJson(Context context) {
        JSONObject json = new JSONObject();
        // Any exception thrown while filling the object is ignored. The JSON returned then holds
        // only the fields put before the throw and lacks adsType.
        try {
            putDeviceInfo(context, json);
            json.put("adsType", "interstitial");
        } catch (Exception e) { }
        return json.toString();
    }

    static String buildBannerJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            putDeviceInfo(context, json);
            json.put("adsType", "banner");
        } catch (Exception e) { }
        return json.toString();
    }

    private static void putDeviceInfo(Context context, JSONObject json) throws JSONException {
        // Appending "" turns each value into a string, so a null from getDeviceInfo is sent as the
        // text "null".
        json.put("deviceId", AdUtils.getDeviceInfo(context, "ANDROID_ID") + "");
        json.put("deviceScreenWidth", AdUtils.getDeviceInfo(context, "DISPLAY_WIDTH_PIXELS") + "");
        json.put("deviceScreenHeight", AdUtils.getDeviceInfo(context, "DISPLAY_HEIGHT_PIXELS") + "");
        json.put("deviceDpi", AdUtils.getDeviceInfo(context, "DPI") + "");
        json.put("deviceModel", AdUtils.getDeviceInfo(context, "MODEL") + "");
        json.put("deviceAndroidSDKVersion", AdUtils.getDeviceInfo(context, "ANDROID_VERSION") + "");
        json.put("deviceAndroidAPILevel", AdUtils.getDeviceInfo(context, "ANDROID") + "");
        json.put("deviceLang", AdUtils.getDeviceInfo(context, "LANGUAGE") + "");
        json.put("deviceOrientation", AdUtils.getDeviceInfo(context, "SCREEN_ORIENTATION") + "");
        json.put("deviceNetwork", AdUtils.getDeviceInfo(context, "NETWORK_CLASS") + "");
        json.put("devicePackage", AdUtils.getDeviceInfo(context, "PACKAGE_NAME") + "");
        json.put("deviceDisplayDensity", AdUtils.getDeviceInfo(context, "DISPLAY_DENSITY") + "");
        json.put("deviceBrand", AdUtils.getDeviceInfo(context, "BRAND") + "");
        json.put("deviceOperator", AdUtils.getDeviceInfo(context, "NETWORK_OPERATOR_NAME") + "");
        // Put without string conversion, so a null app key leaves the field out. If no
        // GarrevoConfig instance exists this line throws, and the builders' catch keeps the fields
        // added so far.
        json.put("appKey", me.garrevo.cheshmakplussdk.core.GarrevoConfig.getInstance().getAppKey());
        json.put("sdkVersionNumber", AdUtils.getDeviceInfo(context, "CHES_SDK_VERSION") + "");
        json.put("plusVersionNumber", AdUtils.getDeviceInfo(context, "CHES_PLUS_SDK_VERSION") + "");
        // Sent as the string "true" or "false" rather than a JSON boolean.
        json.put("testMode", Boolean.toString(GarrevoPlus.isTestMode()));
        // Taken straight from the context, separately from the devicePackage value that comes from
        // getDeviceInfo.
        json.put("packageName", "" + context.getPackageName());
    }

}
