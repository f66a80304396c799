// Stand-in for the offer-wall SDK's settings.
package com.datouniao.AdPublisher;

import android.content.Context;

public class AppConfig {

	String appID;
	String secretKey;
	Context ctx;
	ReceiveNotifier receiveNotifier;

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public void setReceiveNotifier(ReceiveNotifier receiveNotifier) {
		this.receiveNotifier = receiveNotifier;
	}
}
