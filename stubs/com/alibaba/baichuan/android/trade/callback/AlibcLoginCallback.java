package com.alibaba.baichuan.android.trade.callback;

/** Stand-in for the sign-in service's answer to a sign-in. */
public interface AlibcLoginCallback {
	void onSuccess();

	void onFailure(int code, String msg);
}
