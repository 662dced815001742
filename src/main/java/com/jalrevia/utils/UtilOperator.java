/*
 * Static lookups of the phone's network operator and active connection, each fetching its system
 * service anew on every call and keeping no state.
 */
package com.jalrevia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class UtilOperator {

    /**
     * The numeric code (MCC+MNC) of the registered network operator.
     */
    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperator();
    }

    /**
     * Returns the operator's display name, as opposed to the numeric code above.
     */
    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName();
    }

    /**
     * The active network's type name, such as "WIFI" or "MOBILE", or "none" without one.
     */
    public static String getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Unlike the NETWORK_CLASS key of AdUtils.getDeviceInfo, which gives null, a missing
        // active network yields the string "none" here.
        return netInfo == null ? "none" : netInfo.getTypeName();
    }
}
