package pl.renlenia.angryball.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

	/**
	 * Minutes wrap every hour, and SS shows whole milliseconds, not hundredths; 61234 ms gives
	 * "01:01:234".
	 */
	private static final DateFormat FORMATTER = new SimpleDateFormat("mm:ss:SS");
	static {
		// A level time is a duration, so it is formatted in UTC and not in the device's zone.
		FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	/**
	 * The shared Date and formatter are mutated per call, so this is not thread-safe.
	 */
	private static final Date DATE = new Date();

	public static String getTimeFromMiliseconds(long mseconds) {
		String result = "";
		try {
			DATE.setTime(mseconds);
			result = FORMATTER.format(DATE);
		} catch (NumberFormatException e) {
			Log.d("TimeUtils", e.getMessage());
		}
		return result;
	}
}
