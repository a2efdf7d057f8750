/*
 * Game listener for pay outcomes; every callback carries the game's cpOrderID.
 */
package com.brinolio.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String trace);
}
