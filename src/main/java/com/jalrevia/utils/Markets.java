/*
 * Sends the user into app-store apps by launching an Intent whose data URI names the target: this
 * app's listing, its review page, or a developer's collection. In most methods that URI is built
 * from this app's package name. Each launching method first stores context.getPackageName() in
 * PAKAGE_NAME, then calls startActivity inside a try. Any exception, including the one thrown when
 * no installed app handles the intent, is caught and shown as a short toast instead. Methods that
 * pin the intent to one store with setPackage or setComponent fall into that toast when the store
 * is missing, while the rest let the system pick any handler.
 */
package com.jalrevia.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class Markets {

	/**
	 * Base that avalMarketApps appends the package name to; being public, static and not final, a
	 * change made anywhere affects every instance.
	 */
	public static String LINK_AVVALMARKET = "https://www.avvalmarket.ir/frontpage/";
	private Context context;

	private String DEVELOPER_ID_CAFEBAZAR = "example_developer";
	/**
	 * Scratch field overwritten at the start of each method before it is read, so no method
	 * depends on a value left by an earlier call.
	 */
	private String PAKAGE_NAME;

	public Markets(Context context) {
		this.context = context;
	}


	/**
	 * Opens the store's by-author collection for the given developer id, which goes into the aid
	 * query parameter exactly as passed; PAKAGE_NAME is set but not used here.
	 */
	public void cafeebazarApps(String developer) {
		PAKAGE_NAME = context.getPackageName();
			try {
				Intent i = new Intent(Intent.ACTION_EDIT);
				i.setData(Uri.parse("bazaar://collection?slug=by_author&aid=" +  developer));
				// Restricting the intent to the store's package means a missing store throws
				// ActivityNotFoundException into the catch rather than falling back to another
				// app.
				i.setPackage("com.farsitel.bazaar");
				context.startActivity(i);
			} catch (Exception e) {
				Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT)
						.show();
			}
	}
	public void cafeebazarThisApp() {
		PAKAGE_NAME = context.getPackageName();
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				// Although this is an https page, setPackage keeps a browser from taking it, so
				// only the store app opens it; for package com.example.app the path ends in
				// /app/com.example.app/ with l=fa as the query.
				i.setData(Uri.parse("https://cafebazaar.ir/app/" + PAKAGE_NAME + "/?l=fa"));
				i.setPackage("com.farsitel.bazaar");
				context.startActivity(i);
			} catch (Exception e) {
				Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT)
						.show();
			}

	}
	public void cafeebazarComment() {
		PAKAGE_NAME = context.getPackageName();
			try {
				Intent goToMarket = new Intent(Intent.ACTION_EDIT);
				// Same target as cafeebazarThisApp, but through the store's own scheme and
				// ACTION_EDIT, e.g. details?id=com.example.app.
				goToMarket.setData(Uri.parse("bazaar://details?id=" + PAKAGE_NAME));
				goToMarket.setPackage("com.farsitel.bazaar");
				context.startActivity(goToMarket);
			} catch (Exception e) {
				Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT)
						.show();
			}
	}
	public void myketComment() {
		PAKAGE_NAME = context.getPackageName();
		try {
			// The whole string, including its #Intent;...;end part, is parsed as a plain data URI,
			// and no package is set, so any app registered for this scheme may receive it.
			String uri = "myket://comment/#Intent;scheme=comment;package=" + PAKAGE_NAME + ";end";
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			context.startActivity(intent);

			    	} catch (Exception e) {
				Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u0645\u0627\u064a\u06a9\u062a \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT).show();
			}

	}
	public void myketMyApps() {
		PAKAGE_NAME = context.getPackageName();
		try {

			// A plain http page with no package set, so a browser can open it when the store app
			// is absent, and the toast appears only if nothing can view the URL.
			String url = "http://myket.ir/DeveloperApps.aspx?Packagename=" + PAKAGE_NAME;
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			context.startActivity(intent);

		} catch (Exception e) {

			Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u0645\u0627\u064a\u06a9\u062a \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT).show();

		}

	}
	public void myketThisApp() {
		PAKAGE_NAME = context.getPackageName();
		try {

			// Same fallback as myketMyApps: an https page that any browser may open.
			String uri = "https://myket.ir/app/" + PAKAGE_NAME;
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(uri));
			context.startActivity(intent);

		} catch (Exception e) {

			Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u0645\u0627\u06cc\u06a9\u062a \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT).show();

		}

	}
	public void iranappsComments() {
		PAKAGE_NAME = context.getPackageName();
		try {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.setPackage("ir.tgbs.android.iranapp");
			// The package name goes into the path while the query parameters are fixed; setPackage
			// limits handling to the store app.
			i.setData(Uri.parse("http://iranapps.ir/app/" + PAKAGE_NAME + "?a=comment&r=5"));
			context.startActivity(i);
		} catch (Exception e) {

			Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u0627\u064a\u0631\u0627\u0646 \u0622\u067e\u0633 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT)
					.show();
		}
	}
	public void iranAppsThisApp() {
		PAKAGE_NAME = context.getPackageName();
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// A custom scheme, so only an app registered for it can open this; otherwise
			// startActivity throws and the toast is shown.
			intent.setData(Uri.parse("iranapps://app/" + PAKAGE_NAME));
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u0627\u06cc\u0631\u0627\u0646 \u0627\u067e\u0633 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT)
					.show();
		}
	}
	public void iranApps() {
		PAKAGE_NAME = context.getPackageName();
			try {
				Intent i = new Intent(Intent.ACTION_EDIT);
				i.setPackage("ir.tgbs.android.iranapp");
				// A fixed, already percent-encoded user page that does not depend on PAKAGE_NAME.
				i.setData(Uri.parse("http://iranapps.ir/user/%DA%A9%D8%A7%D8%B2%DB%8C%D9%88%D9%87%20%D8%B3%D8%A7%D9%81%D8%AA"));
				context.startActivity(i);
			} catch (Exception e) {
				Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u0627\u064a\u0631\u0627\u0646 \u0622\u067e\u0633 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT)
						.show();
			}
	}
	public void candooApps() {
		PAKAGE_NAME = context.getPackageName();

		try{

			Intent i = new Intent(Intent.ACTION_VIEW);
			// Custom scheme as in iranAppsThisApp, so a missing app ends in the toast.
			i.setData(Uri.parse("cando://details?id="+PAKAGE_NAME));
			context.startActivity(i);

		}catch (Exception e) {
			Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u06a9\u0646\u062f\u0648 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT).show();
		}

	}
	public void candooComments() {
		PAKAGE_NAME = context.getPackageName();

		try{

			Intent i = new Intent(Intent.ACTION_VIEW);
			// Same scheme as candooApps with the leave-review host, e.g.
			// leave-review?id=com.example.app.
			i.setData(Uri.parse("cando://leave-review?id="+PAKAGE_NAME));
			context.startActivity(i);

		}catch (Exception e) {
			Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u06a9\u0646\u062f\u0648 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT).show();
		}

	}
	public void pursehubApss() {
		// PAKAGE_NAME is assigned but the collection opened below is fixed.
		PAKAGE_NAME = context.getPackageName();
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// Opens app collection 12098 in ParsHub
			i.setData(Uri.parse("parshub://collection?type=APP&id=12098"));
			context.startActivity(i);

		} catch (Exception e) {
			Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u067e\u0627\u0631\u0633 \u0647\u0627\u0628 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT)
					.show();
		}

	}
	public void pursehubComment() {
		PAKAGE_NAME = context.getPackageName();
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// The package name is wrapped in literal angle brackets, e.g. q=<com.example.app>.
			i.setData(Uri.parse("parshub://comment?q=<"+PAKAGE_NAME+">"));
			context.startActivity(i);

		} catch (Exception e) {
			Toast.makeText(context, " \u0627\u0628\u062a\u062f\u0627 \u067e\u0627\u0631\u0633 \u0647\u0627\u0628 \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u064a\u064a\u062f", Toast.LENGTH_SHORT)
					.show();
		}
	}
	public void avalMarketComment() {
		PAKAGE_NAME = context.getPackageName();
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// FLAG_ACTIVITY_NEW_TASK lets the launch proceed when context is an application or
			// service context rather than an Activity; only the two methods for this store set it.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The explicit component names the rating activity directly, so if that package or
			// activity class is absent, startActivity throws and the toast is shown.
			i.setComponent(new ComponentName("com.hrm.android.market", "com.hrm.android.market.main.view.RateActivity"));
			Uri uri = Uri.parse("market://rate?id=" + PAKAGE_NAME);
			i.setData(uri);
			context.startActivity(i);
		} catch (Exception e) {
			Toast.makeText(context, "\u0627\u0628\u062a\u062f\u0627 \u0627\u0648\u0644 \u0645\u0627\u0631\u06a9\u062a \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
		}
	}

	public void avalMarketApps() {
		PAKAGE_NAME = context.getPackageName();
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// No separator is added because the base already ends in a slash, so the result is the
			// base followed by, for example, com.example.app.
			browserIntent.setData(Uri.parse(LINK_AVVALMARKET  +PAKAGE_NAME));
			context.startActivity(browserIntent);
		} catch (Exception e) {
			Toast.makeText(context, "\u0627\u0628\u062a\u062f\u0627 \u0627\u0648\u0644 \u0645\u0627\u0631\u06a9\u062a \u0631\u0627 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
		}

	}



}
