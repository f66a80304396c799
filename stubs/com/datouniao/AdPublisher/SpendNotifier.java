// Stand-in for the offer-wall SDK's answer to a spend.
package com.datouniao.AdPublisher;

public interface SpendNotifier {

	void GetSpendResponse(String currencyName, float balance);

	void GetSpendResponseFailed(String reason);
}
