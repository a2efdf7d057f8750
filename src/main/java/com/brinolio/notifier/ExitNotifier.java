/*
 * Game listener for exit: onSuccess, or onFailed with a message and a trace string.
 */
package com.brinolio.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
