// Stand-in for the offer-wall SDK's notice that points were earned.
package com.datouniao.AdPublisher;

public interface ReceiveNotifier {

	void GetReceiveResponse(String currencyName, float amount, float unSpendAmount, String serverOrderID);
}
