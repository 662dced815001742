/*
 * Collects static helpers and one instance-based dialog. The static part logs to fixed tags,
 * converts between dp and px with the system display density, and reads device and network facts
 * while turning failures into fallback strings. It also checks whether a package is installed and
 * subscribes to push topics named after the operator, connection type and brand. The instance part
 * keeps a Context, an optional Activity and a Markets built from that Context. exitDialog uses all
 * three, so it needs the two-argument constructor: the others leave activity null, and the
 * no-argument one also leaves context and markets null.
 */
package com.jalrevia.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUtils {
	public static final String LOGTAG = "EXPLORECA";
	public static final String LOGTAG2 = "Exe";
	public static final String LOGTAG3 = "tagThree";
	public static final String LOGTAG4 = "tagFour";
	public static final String LOGTAG5 = "dbDownload";
	public static final String LOGTAG6 = "tagSix";
	public static final String LOGTAG7 = "tagSeven";
	public static final String LOGTAG8 = "lion";
	SharedPreferences.Editor editor;
private Activity activity ;
	public HashMap<String, String> hashMap;
	 public static boolean oneItemDrawer = true ;
	private static final Pattern DIR_SEPORATOR = Pattern.compile("/");
	private static final int MENU_ITEMS = 5;
	private final ArrayList<View> mMenuItems = new ArrayList<>(MENU_ITEMS);
	SharedPreferences shp;
	private Markets markets;
	private Context context;
	private Typeface iransansLight ;
	private Typeface iransansBold  ;
	private Typeface iransans  ;

	public MyUtils(Context context) {
		this.context = context;
		markets = new Markets(context);
		hashMap = new HashMap<>();


	}

	/**
	 * Only constructor that sets activity, which the exit button of exitDialog finishes.
	 */
	public MyUtils(Context context, Activity activity) {
		this.activity = activity ;
		this.context = context;
		markets = new Markets(context);
		hashMap = new HashMap<>();
	}
	public MyUtils() {
	}


	public static void log(String text) {
		Log.i(LOGTAG, text);
	}


	 /**
	  * Uses the system display density, not the context's, and the cast truncates: at density 1.5,
	  * 3 dp gives 4.5 and returns 4, while at 2.0, 16 dp returns 32.
	  */
	 public static int dpToPx(int dp) {
		 return (int) (dp*Resources.getSystem().getDisplayMetrics().density);
	 }

    /**
     * Truncates as well: at density 2.0, 5 px gives 2.5 and returns 2.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

	/**
	 * Returns the operator's display name when the numeric MCC+MNC code is present, "No sim" when
	 * that code is null or empty (as when not registered on a network), and "err 404" when
	 * anything throws.
	 */
	public static String getNetworkOperator(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm.getNetworkOperator() != null && !tm.getNetworkOperator().isEmpty()) {

				return tm.getNetworkOperatorName();
			} else
				return "No sim";
		} catch (Exception e) {
			return "err 404";
		}
	}

public static String getDeviceModel() {
	try {
		return Build.MODEL;
	} catch (Exception e) {
		return "";
	}
}
    public static String getDeviceSdkVersion() {
        try {
            // Build.VERSION.SDK is the API level as a string, e.g. "30"; the empty string is
            // returned only if reading it throws.
            return Build.VERSION.SDK;
        } catch (Exception e) {
            return "";
        }
    }
	public static String getDeviceBrand() {
		try {
			return Build.BRAND;
		} catch (Exception e) {
			return "";
		}
	}
	/**
	 * Returns ANDROID_ID from secure settings; an empty string means the lookup threw.
	 */
	public static String getDeviceID(Context context) {
		try {
			return	Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			return "";
		}
	}
    /**
     * True while a network is merely connecting as well as connected, and says nothing about
     * whether the internet answers, which is why IsActullyOnline follows it with an HTTP request.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * Returns the label the package manager shows for the package; an unknown package name prints
     * the stack trace and returns the fixed fallback string below instead.
     */
    public static String getAppNameFromPkgName(Context context, String Packagename) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(Packagename, PackageManager.GET_META_DATA);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "\u062c\u0627\u0633\u0648\u0633\u06cc";
    }

/**
 * False for a null name or when getPackageInfo throws, such as NameNotFoundException for an
 * uninstalled package; true only when the lookup succeeds.
 */
public static boolean isPackageInstalled(String pkgName,Context context)
{

  if(pkgName!=null) {
    try {
        PackageManager pm = context.getPackageManager();
        pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        return true;
    } catch (Exception e) {
         e.printStackTrace();
         return false;

    }
  }
  return false;
}


	public static void log2(String text) {
		Log.i(LOGTAG2, text);
	}

	public static void log3(String text) {
		Log.i(LOGTAG3, text);
	}

	public static void log4(String text) {
		Log.i(LOGTAG4, text);
	}

	public static void log5(String text) {
		Log.i(LOGTAG5, text);
	}

	public static void log6(String text) {
		Log.i(LOGTAG6, text);
	}

	public static void log7(String text) {
		Log.i(LOGTAG7, text);
	}

	public static void log8(String text) {
		Log.i(LOGTAG8, text);
	}

    /**
     * Despite the name, this returns nothing: it logs brand, model and three UtilOperator values
     * and subscribes this device to Firebase Cloud Messaging topics built from them.
     */
    public static void getOperator(Context context) {
        JSONObject mainJsonObject = new JSONObject();
        log("Build.BRAND " + Build.BRAND);
        log("Build.MODEL " + Build.MODEL);
        log("UtilOperator.getNetworkOperator(context) " + UtilOperator.getNetworkOperator(context));
        log(" UtilOperator.getNetworkOperatorName(context)= " + UtilOperator.getNetworkOperatorName(context));
        log(" UtilOperator.getConnectionType(context) = " + UtilOperator.getConnectionType(context));
        try {
            mainJsonObject.put("brand", Build.BRAND);
            mainJsonObject.put("model", Build.MODEL);
            mainJsonObject.put("operator", "" + UtilOperator.getNetworkOperator(context));
            mainJsonObject.put("operator_name", "" + UtilOperator.getNetworkOperatorName(context));
            mainJsonObject.put("connection_type", "" + UtilOperator.getConnectionType(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each value becomes a topic name as is, so every device reporting the same operator code,
        // operator name, connection type or brand shares a topic and receives messages sent to it.
        FirebaseMessaging.getInstance().subscribeToTopic(UtilOperator.getNetworkOperator(context));
        FirebaseMessaging.getInstance().subscribeToTopic(UtilOperator.getNetworkOperatorName(context));
        FirebaseMessaging.getInstance().subscribeToTopic(UtilOperator.getConnectionType(context));

        FirebaseMessaging.getInstance().subscribeToTopic(Build.BRAND);
    }

	// Exit dialog: one button finishes the activity, the other opens the comment page
	// of the market named by marketKey (Keys.CAFEBAZAAR, Keys.MYKET or Keys.IRANAPPS).
	public void exitDialog(String marketKey, int txtColor, int selectedColor, String exitTitle, String exitMsg) {

		// The builder takes context while the exit button finishes activity; both come from the
		// two-argument constructor.
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.title(exitTitle);
		builder.content(exitMsg);
		builder.positiveText("\u062e\u0631\u0648\u062c");
		builder.negativeText("\u0646\u0638\u0631 \u062f\u0627\u062f\u0646!");
		builder.typeface(iransansBold, iransans);
		builder.titleColor(txtColor);
		builder.negativeColor(selectedColor);
		builder.contentColor(txtColor);
		builder.positiveColor(txtColor);
		builder.onPositive(new MaterialDialog.SingleButtonCallback() { // Exit
			@Override
			public void onClick(MaterialDialog dlg, DialogAction which) {
				activity.finish();

			}
		});
		builder.onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dlg, DialogAction which) {

				// A marketKey that matches none of the Keys cases leaves this button with no store
				// to open.
				switch (marketKey) {
					case Keys.CAFEBAZAAR:
						markets.cafeebazarComment();
						break;
					case Keys.MYKET:
						markets.myketComment();
						break;
					case Keys.IRANAPPS:
						markets.iranappsComments();
						break;
				}
			}
		});
		// From API 17, content is end-aligned only for a right-to-left layout; below 17, where
		// layout direction cannot be read, title and buttons are always end-aligned instead.
		if (isBiggerThan17()) {
			if (isRTL())
				builder.contentGravity(GravityEnum.END);
		} else {
			builder.titleGravity(GravityEnum.END);
			builder.buttonsGravity(GravityEnum.END);
		}
		builder.show();
	}


    public boolean isBiggerThan17() {
        // Check if the Android version is at least 17, which has layout direction support.
        return (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1);
    }

    /**
     * TargetApi only silences the lint check; getLayoutDirection needs API 17, so callers must
     * check isBiggerThan17 first, as exitDialog does.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isRTL() {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
