/*
 * Wires the launcher activity to the app's helpers: onCreate starts the ads through
 * AdProviderConfig, runs an IsActullyOnline check whose only effect is a log line, and calls
 * MyUtils.getOperator; the back key opens MyUtils.exitDialog.
 */
package com.jalrevia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.jalrevia.callback.StatusCallback;
import com.jalrevia.utils.IsActullyOnline;
import com.jalrevia.utils.Keys;
import com.jalrevia.utils.MyUtils;

import CyraTo.AdProviderConfig;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdProviderConfig adProviderConfig = new AdProviderConfig(this, this);
        adProviderConfig.initAds();
        adProviderConfig.showBanners();

        new IsActullyOnline(this, new StatusCallback() {
            @Override
            public void onStatusChanged(boolean isOnline) {
                MyUtils.log("isOnline: " + isOnline);
            }
        }).execute();

        // Any value this call returns is ignored.
        MyUtils.getOperator(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so pressing back does not finish the activity by
        // itself; the dialog gets a Keys constant, two colors and two fixed strings.
        new MyUtils(this, this).exitDialog(Keys.CAFEBAZAAR, getResources().getColor(R.color.black), Color.BLUE,
                "\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647",
                "\u0622\u06cc\u0627 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f");
    }
}
