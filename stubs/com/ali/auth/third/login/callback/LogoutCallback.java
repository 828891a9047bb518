package com.ali.auth.third.login.callback;

/** Stand-in for the sign-in service's answer to a sign-out. */
public interface LogoutCallback {
	void onSuccess();

	void onFailure(int code, String msg);
}
