// Stand-in for the analytics service: logs what it would report.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TCAgent {

	public static void init(Context context) {
		Log.i("TCAgent", "init");
	}

	/**
	 * Only logs; the real SDK would report uncaught crashes.
	 */
	public static void setReportUncaughtExceptions(boolean report) {
		Log.i("TCAgent", "setReportUncaughtExceptions " + report);
	}

	public static void onResume(Activity activity) {
		Log.i("TCAgent", "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i("TCAgent", "onPause");
	}
}
