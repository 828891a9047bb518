package com.alibaba.baichuan.android.trade.callback;

/** Stand-in for the shopping SDK's answer to init. */
public interface AlibcTradeInitCallback {
	void onSuccess();

	void onFailure(int code, String msg);
}
