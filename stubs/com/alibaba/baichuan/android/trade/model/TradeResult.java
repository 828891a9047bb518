package com.alibaba.baichuan.android.trade.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the shopping SDK's result of a trade: the ids of the orders that were paid. */
public class TradeResult {
	public final PayResult payResult = new PayResult();

	public static class PayResult {
		public final List<String> paySuccessOrders = new ArrayList<String>();
	}
}
