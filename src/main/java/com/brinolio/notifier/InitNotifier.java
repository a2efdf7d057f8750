/*
 * Game listener for init. Sdk.init calls onFailed with an empty trace when the product code or key
 * is blank.
 */
package com.brinolio.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
