/*
 * A Unity game activity that adds a bottom banner ad, lets the game show or hide it and share a
 * message, and turns offer-wall currency into in-game coins. Public entry points post Runnables to
 * a Handler, so the view and intent work runs on the thread that built the activity. Received
 * currency flows through spendMoney; the spend callbacks then forward the stored moneySpent to
 * Unity and reset it. isAdshow and moneySpent are the shared state.
 */
package com.obvadex.cherryBird;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.datouniao.AdPublisher.AppConfig;
import com.datouniao.AdPublisher.AppConnect;
import com.datouniao.AdPublisher.ReceiveNotifier;
import com.datouniao.AdPublisher.SpendNotifier;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tendcloud.tenddata.TCAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class CherryBirdChineseActivity extends UnityPlayerActivity implements SpendNotifier {

	private final Handler handler = new Handler();

	private boolean isAdSetup;

	/**
	 * True once setup has been posted, since the banner starts visible; showAd only acts after
	 * hideAd has cleared it.
	 */
	private boolean isAdshow;

	private AdView adView;

	private AppConnect appConnectInstance;
	/**
	 * Amount waiting for a spend confirmation. The spend callbacks read it because their own float
	 * argument is not used.
	 */
	private float moneySpent;

	final Runnable showAds1Runnable = new Runnable() {
		@Override
		public void run() {
			showAd(1);
		}
	};
	final Runnable openAdsRun = new Runnable() {
		@Override
		public void run() {
			appConnectInstance.ShowAdsOffers();
		}
	};

	final Runnable showAds2Runnable = new Runnable() {
		@Override
		public void run() {
			showAd(2);
		}
	};

	final Runnable showAds3Runnable = new Runnable() {
		@Override
		public void run() {
			showAd(3);
		}
	};

	final Runnable UnShowAdsRunnable = new Runnable() {
		@Override
		public void run() {
			hideAd();
		}
	};

	final Runnable setupRun = new Runnable() {
		@Override
		public void run() {
			setupAds();
		}
	};

	final Runnable spendMoneyRun = new Runnable() {
		@Override
		public void run() {
		}
	};

	final Runnable shareRun = new Runnable() {
		@Override
		public void run() {
			share();
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TCAgent.init(this);
		TCAgent.setReportUncaughtExceptions(false);
		isAdSetup = false;
		// Posting defers banner creation until after onCreate returns, so the layout is added over
		// Unity's content view.
		firstSetAds();
		AppConfig appconfig = new AppConfig();
		appconfig.setAppID("YOUR_APP_ID");
		appconfig.setSecretKey("YOUR_SECRET_KEY");
		appconfig.setCtx(this);

		moneySpent = 0;

		// Any unspent balance is spent right away and credited to the game once the spend succeeds
		appconfig.setReceiveNotifier(new ReceiveNotifier() {
			public void GetReceiveResponse(String currencyName, float amount,
					float unSpendAmount, String serverOrderID) {
				if (unSpendAmount > 0) {
					spendMoney(unSpendAmount);
					// Recorded so GetSpendResponse can credit exactly this amount. For example,
					// 50.0 unspent becomes 50.0 coins.
					moneySpent = unSpendAmount;
					
				}
			}
		});

		appConnectInstance = AppConnect.getInstance(appconfig);
	}

	private void setupAds() {
		// 创建一个广告容器布局
		LinearLayout activityLayout = new LinearLayout(this);
		activityLayout.setOrientation(LinearLayout.VERTICAL);
		// MATCH_PARENT表示layout占满整个屏幕。
		addContentView(activityLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		adView = new AdView(this, AdSize.BANNER, // Ad size
				"YOUR_ADMOB_PUBLISHER_ID"); // Banner id
		activityLayout.addView(adView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 设置广告出现位置
		activityLayout.setGravity(Gravity.BOTTOM);

		// 发起ad请求
		AdRequest request = new AdRequest();
		adView.loadAd(request);
	}

	private void firstSetAds() {
		// Guards against adding a second layout and banner if called again.
		if (isAdSetup == false) {
			handler.post(setupRun);
			isAdshow = true;
			isAdSetup = true;
		}

	}

	private void openAds() {
		handler.post(openAdsRun);
	}

	private void spendMoney(float amount) {
		appConnectInstance.SpendAmount(amount, this);
	}

	/**
	 * Makes the existing banner visible and requests a fresh ad only when it is hidden, so
	 * repeated calls do not reload it.
	 */
	public void showAd(int type) {
		if (isAdshow == false) {
			adView.setVisibility(View.VISIBLE);
			adView.setEnabled(true);
			AdRequest request = new AdRequest();

			// 开始载入广告
			adView.loadAd(request);
			isAdshow = true;
		}
	}

	public void hideAd() {
		if (isAdshow == true) {
			// Hiding keeps the same AdView in its layout so showAd can reuse it.
			adView.setVisibility(View.INVISIBLE);
			adView.setEnabled(false);
			isAdshow = false;
		}
	}

	public void showAdvertisement(int type) {
		// Types other than 1, 2 and 3 post nothing.
		switch (type) {
		case 1:
			handler.post(showAds1Runnable);
			break;
		case 2:
			handler.post(showAds2Runnable);
			break;
		case 3:
			handler.post(showAds3Runnable);
			break;
		}
	}

	public void hideAdvertisement() {
		handler.post(UnShowAdsRunnable);
	}

	public void share() {
		shareToOthers("我在玩吃樱桃的小鸟，很好玩噢. 跟我一起玩吧:https://play.google.com/store/apps/details?id=com.obvadex.cherryBird");
	}

	private void shareToOthers(String content) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, content);
		// The chooser lists apps that accept plain-text sends.
		startActivity(shareIntent);
	}

	public void postShareRun() {
		handler.post(shareRun);
	}

	public void SendMessageToUnity(float amount) {
		// Calls addCoin on the MenuController object with the amount as text, for example 50.0
		// becomes "50.0".
		UnityPlayer.UnitySendMessage("MenuController", "addCoin",
				Float.toString(amount));
	}

	@Override
	public void GetSpendResponse(String s, float f) {
		SendMessageToUnity(moneySpent);
		// Zeroed after forwarding so the same amount cannot be credited twice.
		moneySpent=0;
	}

	@Override
	public void GetSpendResponseFailed(String s) {
		// On failure nothing is credited and the pending amount is dropped.
		moneySpent=0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session tracking follows the activity lifecycle; onPause below closes it.
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

}
