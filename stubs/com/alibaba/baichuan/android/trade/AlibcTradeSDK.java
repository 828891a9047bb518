package com.alibaba.baichuan.android.trade;

import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Stand-in for the shopping SDK's entry point: there is no service to reach here, so init always
 * succeeds.
 */
public class AlibcTradeSDK {
	public static void asyncInit(Context context, AlibcTradeInitCallback callback) {
		callback.onSuccess();
	}
}
