package com.alibaba.baichuan.android.trade;

import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shopping SDK's page opener. No page can open here: it prints a line of what it
 * would open, keeps it for tests, and answers that the trade ended unpaid.
 */
public class AlibcTrade {
	public static AlibcBasePage page;
	public static AlibcShowParams showParams;
	public static AlibcTaokeParams taokeParams;
	public static Map<String, String> exParams;
	/** The ids of the orders that a trade answers as paid: empty unless a test puts some in. */
	public static List<String> paidOrders = new ArrayList<String>();

	public static void show(Context context, AlibcBasePage page, AlibcShowParams showParams,
			AlibcTaokeParams taokeParams, Map<String, String> exParams,
			AlibcTradeCallback callback) {
		AlibcTrade.page = page;
		AlibcTrade.showParams = showParams;
		AlibcTrade.taokeParams = taokeParams;
		AlibcTrade.exParams = exParams;
		System.out.println("opens " + page + ", " + showParams.openType + ", taoke pid "
				+ (taokeParams == null ? "none" : taokeParams.pid) + ", exParams " + exParams);
		TradeResult result = new TradeResult();
		result.payResult.paySuccessOrders.addAll(paidOrders);
		callback.onTradeSuccess(result);
	}
}
