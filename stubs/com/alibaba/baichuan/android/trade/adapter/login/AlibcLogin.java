package com.alibaba.baichuan.android.trade.adapter.login;

import android.content.Context;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

/**
 * Stand-in for the sign-in service. Nobody can type an account here, so showLogin signs in the
 * account that a test put on it beforehand, and fails when there is none.
 */
public class AlibcLogin {
	public static final int NOBODY_SIGNED_IN = 1;
	private static final AlibcLogin instance = new AlibcLogin();
	private Session account;
	private Session session;

	public static AlibcLogin getInstance() {
		return instance;
	}

	/** Puts the account that the next showLogin signs in; null puts none. */
	public void putAccount(Session account) {
		this.account = account;
	}

	public void showLogin(Context context, AlibcLoginCallback callback) {
		if (account == null) {
			callback.onFailure(NOBODY_SIGNED_IN, "nobody signed in");
			return;
		}
		session = account;
		callback.onSuccess();
	}

	public Session getSession() {
		return session;
	}

	public void logout(Context context, LogoutCallback callback) {
		session = null;
		callback.onSuccess();
	}
}
