package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the shopping SDK's page of the user's orders, of one type or all. */
public class AlibcMyOrdersPage extends AlibcBasePage {
	public final int orderType;
	public final boolean allOrder;

	public AlibcMyOrdersPage(int orderType, boolean allOrder) {
		this.orderType = orderType;
		this.allOrder = allOrder;
	}

	@Override
	public String toString() {
		return "AlibcMyOrdersPage orderType=" + orderType + " allOrder=" + allOrder;
	}
}
