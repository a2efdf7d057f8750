/*
 * Game listener for logout; User.logout reports both outcomes here, inside its own call.
 */
package com.brinolio.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
