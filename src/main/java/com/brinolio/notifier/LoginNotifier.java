/*
 * Game listener for login. User.onLoginSuccess passes the UserInfo it just stored to onSuccess.
 */
package com.brinolio.notifier;

import com.brinolio.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
