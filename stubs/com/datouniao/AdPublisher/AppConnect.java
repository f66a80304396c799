// Stand-in for the offer-wall SDK and its server: it keeps the unspent points, and answers a spend later.
package com.datouniao.AdPublisher;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppConnect {

	private static final String TAG = "AppConnect";
	private static final String CURRENCY = "points";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final AppConfig config;
	private float unSpendAmount;
	private int orders;

	private AppConnect(AppConfig config) {
		this.config = config;
	}

	public static AppConnect getInstance(AppConfig config) {
		Log.i(TAG, "getInstance " + config.appID);
		return new AppConnect(config);
	}

	public void ShowAdsOffers() {
		Log.i(TAG, "ShowAdsOffers");
	}

	/** Plays the server's notice of points earned on the offer wall. */
	public void award(float amount) {
		unSpendAmount += amount;
		config.receiveNotifier.GetReceiveResponse(CURRENCY, amount, unSpendAmount, "order" + ++orders);
	}

	public void SpendAmount(final float amount, final SpendNotifier notifier) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (amount <= unSpendAmount) {
					unSpendAmount -= amount;
					Log.i(TAG, "spent " + amount);
					notifier.GetSpendResponse(CURRENCY, unSpendAmount);
				} else {
					Log.i(TAG, "spend of " + amount + " refused");
					notifier.GetSpendResponseFailed("only " + unSpendAmount + " unspent");
				}
			}
		});
	}
}
