package pl.renlenia.angryball.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class NetworkUtil {

	/**
	 * Opens this app's page in the store app, or in the browser where no store app is installed.
	 */
	public static void showGooglePlay(Activity activity) {
		// The market: scheme needs a store app. Without one, startActivity throws
		// ActivityNotFoundException and the web page is opened instead.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
		}
	}
}
